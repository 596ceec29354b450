// Stand-in for the ad SDK's settings.
package com.purplebrain.adbuddiz.sdk.e;

public final class b {

    public long v; // ms that an ad must show before its impression is sent
    public long w; // the same for a rich-media ad
    public Long t; // ms before an ad may be closed; null: at once
}
