// Stand-in for the ad SDK's device that requests are made for.
package com.purplebrain.adbuddiz.sdk.h.a;

public final class d {

    public static d a() {
        return new d();
    }
}
