// Stand-in for the ad SDK's instance: holds the SDK's settings.
package com.purplebrain.adbuddiz.sdk.d;

public final class h {

    private static final h instance = new h();
    private final com.purplebrain.adbuddiz.sdk.e.b settings = new com.purplebrain.adbuddiz.sdk.e.b();

    public static h a() {
        return instance;
    }

    public com.purplebrain.adbuddiz.sdk.e.b b() {
        return this.settings;
    }
}
