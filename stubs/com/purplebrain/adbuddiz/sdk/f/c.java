// Stand-in for the ad SDK's MRAID state of one ad: what its displayer and WebView clients share.
package com.purplebrain.adbuddiz.sdk.f;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;
import android.webkit.WebView;

public final class c {

    public final com.purplebrain.adbuddiz.sdk.e.a.i a; // the ad
    public WebView b;
    public com.purplebrain.adbuddiz.sdk.f.a c; // the bridge to the ad's script
    public l d; // the MRAID state
    public boolean e; // READY was sent
    public boolean f; // the WebView is visible
    public Point g = new Point(); // the size last told to the script, in dp
    public f h_3; // takes the ad's close request
    public g i; // takes the ad's open and playVideo requests

    public c(com.purplebrain.adbuddiz.sdk.e.a.i ad) {
        this.a = ad;
    }

    // lets the ad's script run
    public static void a(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    // ads may keep cookies
    public static void a() {
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public void a(l state) {
        this.d = state;
        this.c.a("_setState", state.name().toLowerCase());
    }

    public DisplayMetrics b() {
        return this.b.getResources().getDisplayMetrics();
    }
}
