// Stand-in for the ad SDK's MRAID states.
package com.purplebrain.adbuddiz.sdk.f;

public enum l {
    LOADING, DEFAULT, HIDDEN
}
