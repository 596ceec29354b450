// Stand-in for the ad SDK's MRAID request listener: takes the ad's open (a) and playVideo (b).
package com.purplebrain.adbuddiz.sdk.f;

import android.net.Uri;

public interface g {
    void a(Uri uri);

    void b(Uri uri);
}
