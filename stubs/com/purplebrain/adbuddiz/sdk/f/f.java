// Stand-in for the ad SDK's MRAID state listener: takes the ad's close request.
package com.purplebrain.adbuddiz.sdk.f;

public interface f {
    void a();
}
