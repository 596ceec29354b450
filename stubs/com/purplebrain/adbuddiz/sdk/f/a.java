// Stand-in for the ad SDK's bridge to the ad's script: runs each call in the WebView as JavaScript
// on the page's mraid object.
package com.purplebrain.adbuddiz.sdk.f;

import android.graphics.Color;
import android.webkit.WebView;

import org.json.JSONObject;

public final class a {

    private final WebView a;

    public a(WebView webView) {
        this.a = webView;
    }

    // the page shows over the ad's frame
    public static void a(WebView webView) {
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void a(String name, Object... args) {
        StringBuilder js = new StringBuilder("javascript:mraid.").append(name).append('(');
        for (int k = 0; k < args.length; k++) {
            js.append(k > 0 ? "," : "").append(args[k] instanceof String
                    ? JSONObject.quote((String) args[k]) : String.valueOf(args[k]));
        }
        this.a.loadUrl(js.append(')').toString());
    }

    public void a(h event, Object... args) {
        Object[] all = new Object[args.length + 1];
        all[0] = event.d;
        System.arraycopy(args, 0, all, 1, args.length);
        a("_fireEvent", all);
    }
}
