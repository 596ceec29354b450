// Stand-in for the ad SDK's MRAID events, with the names the ad's script knows them by.
package com.purplebrain.adbuddiz.sdk.f;

public enum h {
    READY("ready"), SIZE_CHANGE("sizeChange"), VIEWABLE_CHANGE("viewableChange");

    final String d;

    h(String name) {
        this.d = name;
    }
}
