// Stand-in for the ad SDK's request builder: an MRAID ad's media is its HTML template.
package com.purplebrain.adbuddiz.sdk.h;

import com.purplebrain.adbuddiz.sdk.e.a.a.a;
import com.purplebrain.adbuddiz.sdk.e.a.a.c;
import com.purplebrain.adbuddiz.sdk.e.a.i;
import com.purplebrain.adbuddiz.sdk.h.a.d;

public final class a_2 {

    public static a a(i ad, c piece, d device) {
        return new a(ad.f);
    }
}
