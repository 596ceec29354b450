// Stand-in for the ad SDK's WebViewClient: hands the ad's mraid:// requests (open, playVideo with
// a url parameter, close) to the MRAID state's listeners.
package com.purplebrain.adbuddiz.sdk.f;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class e extends WebViewClient {

    private final c a;

    public e(c state, byte unused) {
        this.a = state;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri request = Uri.parse(url);
        if (!"mraid".equals(request.getScheme())) {
            return false;
        }
        String command = request.getHost();
        if ("open".equals(command)) {
            this.a.i.a(Uri.parse(request.getQueryParameter("url")));
        } else if ("playVideo".equals(command)) {
            this.a.i.b(Uri.parse(request.getQueryParameter("url")));
        } else if ("close".equals(command)) {
            this.a.h_3.a();
        }
        return true;
    }
}
