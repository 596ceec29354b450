// Stand-in for the ad SDK's loader: opens the URL of a request for a piece of an ad.
package com.purplebrain.adbuddiz.sdk.d;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class j {

    public static InputStream a(com.purplebrain.adbuddiz.sdk.e.a.a.a request) throws IOException {
        return new URL(request.a).openStream();
    }
}
