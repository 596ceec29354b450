// Stand-in for the ad SDK's request for a piece of an ad.
package com.purplebrain.adbuddiz.sdk.e.a.a;

public final class a {

    public final String a; // the piece's URL

    public a(String url) {
        this.a = url;
    }
}
