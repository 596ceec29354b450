// Stand-in for the ad SDK's state listener of m: the ad's close request ends the ad.
package com.purplebrain.adbuddiz.sdk.a;

final class o implements com.purplebrain.adbuddiz.sdk.f.f {

    private final m a;

    o(m displayer) {
        this.a = displayer;
    }

    @Override
    public void a() {
        this.a.g();
    }
}
