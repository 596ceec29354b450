// Stand-in for the ad SDK's ad: what the SDK's host hands a displayer.
package com.purplebrain.adbuddiz.sdk.e.a;

public class a_2 {
}
