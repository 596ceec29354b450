// Stand-in for the ad SDK's kinds of ad pieces.
package com.purplebrain.adbuddiz.sdk.e.a.a;

public enum c {
    MEDIA
}
