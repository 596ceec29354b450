// Stand-in for the ad SDK's open/playVideo listener of m: hands the ad's requests to m.
package com.purplebrain.adbuddiz.sdk.a;

import android.net.Uri;

final class n implements com.purplebrain.adbuddiz.sdk.f.g {

    private final m a;

    n(m displayer) {
        this.a = displayer;
    }

    @Override
    public void a(Uri uri) {
        m.access$4800(this.a, uri);
    }

    @Override
    public void b(Uri uri) {
        m.access$6400(this.a, uri);
    }
}
