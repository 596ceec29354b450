// Stand-in for the ad SDK's MRAID ad.
package com.purplebrain.adbuddiz.sdk.e.a;

public class i extends a_2 {

    public Integer h_3; // declared width in dp, or null
    public Integer g; // declared height in dp, or null
    public String f; // URL of the ad's HTML template
}
