/*
 * Shows an ad in a WebView and reports the view's size, visibility and readiness through named
 * calls on a_4.c, such as _setMaxSize and READY. The a(Activity, ...) method builds a q object or
 * calls i.a, depending on two settings values. It then builds the view through the superclass,
 * registers this object as a global layout listener, and may start a timer p that keeps closing
 * disabled until it ends. b() creates the WebView, attaches its clients and loads an HTML
 * template. onGlobalLayout then reports size and visibility changes, and sets the initial scale
 * and sends READY while a_4.g is still zero.
 */
package com.purplebrain.adbuddiz.sdk.a;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.purplebrain.adbuddiz.sdk.e.a.a_2;
import com.purplebrain.adbuddiz.sdk.h.v;

import java.io.IOException;
import java.io.InputStream;

public final class m extends e implements
        ViewTreeObserver.OnGlobalLayoutListener {

    // Opens the uri in an external activity
    static void access$4800(m displayer, Uri uri) {
        // Nothing happens unless f() returns true. Once the intent is tried, g() runs even if
        // startActivity threw, because the exception is only logged.
        if (displayer.f()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                displayer.b_3.startActivity(intent);
            } catch (Exception e) {
                com.purplebrain.adbuddiz.sdk.h.s.a("ABMRAIDAdDisplayer.openUri()", e);
            }
            displayer.g();
        }
    }

    // Plays the uri as an mp4 video in an external activity
    static void access$6400(m displayer, Uri uri) {
        if (displayer.f()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setDataAndType sets the data again and adds the video/mp4 type, so activities are
            // matched by that MIME type.
            intent.setDataAndType(uri, "video/mp4");
            try {
                displayer.b_3.startActivity(intent);
            } catch (Exception e) {
                com.purplebrain.adbuddiz.sdk.h.s.a("ABMRAIDAdDisplayer.playVideo()", e);
            }
            displayer.g();
        }
    }

    @Override
    public final View a(Activity activity, Bundle savedInstanceState,
                        a_2 adContent, String publisherId) {

        com.purplebrain.adbuddiz.sdk.e.b settings = com.purplebrain.adbuddiz.sdk.d.h.a().b();
        // i.a is called with true only when both v and w are zero. Otherwise a q object is built
        // from the saved state and its a method is called with false.
        if (settings.v == 0L && settings.w == 0L) {
            this.i.a(adContent, publisherId, true);
        } else {
            this.q = new com.purplebrain.adbuddiz.sdk.f.i(adContent, publisherId,
                    this.i, savedInstanceState);
            this.q.a(false, this.q.j);
        }

        View adView = super.a(activity, savedInstanceState, adContent,
                publisherId);

        // add a global layout listener to detect when views change
        activity.findViewById(android.R.id.content).getViewTreeObserver()
                .addOnGlobalLayoutListener(this);

        // allow closing
        this.h_3.a(true);

        // Closing stays allowed if t is null or the saved state recorded canClose as true, so a
        // restored ad does not start the timer again.
        if ((com.purplebrain.adbuddiz.sdk.d.h.a().b().t == null)
                || ((savedInstanceState != null) && savedInstanceState.getBoolean(
                "canClose", false))) {
            return adView;
        }
        // otherwise disallow closing
        this.h_3.a(false);

        // and allow closing again when the timer ends
        this.p = com.purplebrain.adbuddiz.sdk.f.b.a(this.h_3);
        this.p.start();

        return adView;
    }

    @Override
    protected final ViewGroup.LayoutParams a(View adView) {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void a(Bundle state) {
        // canClose is true when no timer was created or p.a() returns true. a(Activity, ...) reads
        // this key back on restore.
        state.putBoolean("canClose",
                this.p == null || this.p.a());
        if (this.q != null) {
            state.putBoolean("MRAID_shouldSendImpression",
                    this.q.f);
        }
    }

    // ***** Mraid methods ************
    private com.purplebrain.adbuddiz.sdk.f.c a_4;

    @Override
    protected final View b() {
        InputStream templateStream = null;
        WebView webView = new WebView(this.b_3);

        this.a_4 = new com.purplebrain.adbuddiz.sdk.f.c((com.purplebrain.adbuddiz.sdk.e.a.i) this.c_3);
        this.a_4.h_3 = this.s_2;
        this.a_4.i = this.r;
        this.a_4.d = com.purplebrain.adbuddiz.sdk.f.l.LOADING;
        this.a_4.e = false;
        this.a_4.f = false;
        this.a_4.b = webView;
        webView.setWebViewClient(new com.purplebrain.adbuddiz.sdk.f.e(this.a_4, (byte) 0));
        webView.setWebChromeClient(new com.purplebrain.adbuddiz.sdk.f.d(this.a_4, (byte) 0));
        com.purplebrain.adbuddiz.sdk.f.c.a(webView);
        com.purplebrain.adbuddiz.sdk.f.c.a();
        this.a_4.c = new com.purplebrain.adbuddiz.sdk.f.a(webView);
        com.purplebrain.adbuddiz.sdk.f.a.a(webView);
        // _setSupportFor inlineVideo true is sent only on API 18 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.a_4.c.a("_setSupportFor", "inlineVideo", "true");
        }

        // load template
        try {
            com.purplebrain.adbuddiz.sdk.e.a.a.a request = com.purplebrain.adbuddiz.sdk.h.a_2.a(
                    this.a_4.a, com.purplebrain.adbuddiz.sdk.e.a.a.c.MEDIA,
                    com.purplebrain.adbuddiz.sdk.h.a.d.a());
            try {
                templateStream = com.purplebrain.adbuddiz.sdk.d.j.a(request);
                String html = v.a(templateStream);
                // A null or empty template is turned into an IOException, so it reaches l_2.a the
                // same way a failed read does.
                if (html == null || html.length() <= 0) {
                    throw new IOException("Cannot read ad content from resource.");
                }
                this.a_4.b.loadDataWithBaseURL(null, html, "text/html",
                        "UTF-8", null);
            } finally {
                try {
                    templateStream.close();
                } catch (Throwable e) {
                }
            }
        } catch (IOException e) {
            this.l_2.a(e);
        }

        return webView;
    }

    com.purplebrain.adbuddiz.sdk.f.b p;
    com.purplebrain.adbuddiz.sdk.f.i q = null;

    @Override
    protected final void j() {
        super.j();
        // On hide, the state goes to HIDDEN, the WebView is paused only on API 11 and up, where
        // WebView.onPause exists, and any close timer is cancelled.
        this.a_4.a(com.purplebrain.adbuddiz.sdk.f.l.HIDDEN);
        if (this.a_4.b != null && Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.HONEYCOMB)
            this.a_4.b.onPause();
        if (this.p != null) {
            this.p.cancel();
        }
    }


    private com.purplebrain.adbuddiz.sdk.f.g r = new n(this);


    @SuppressWarnings("deprecation")
    @Override
    public final void l() {
        // Removes the layout listener from b_3's content view. removeGlobalOnLayoutListener is the
        // deprecated name, and it is available on every API level.
        this.b_3.findViewById(android.R.id.content)
                .getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
    }

    @Override
    protected final com.purplebrain.adbuddiz.sdk.c.a m() {
        com.purplebrain.adbuddiz.sdk.e.a.i myMraidAdContent = (com.purplebrain.adbuddiz.sdk.e.a.i) this.c_3;
        com.purplebrain.adbuddiz.sdk.c.a adView = super.m();

        // if ad set width & height, force ratio
        if ((myMraidAdContent.h_3 != null) && (myMraidAdContent.g != null)) {
            // Multiplying by 1.0 forces floating-point division: h_3 of 320 and g of 480 give
            // about 0.667. The ratio is stored, and the view invalidated, only when it differs.
            Double ratio = (1.0 * myMraidAdContent.h_3) / myMraidAdContent.g;
            if (adView.e != ratio) {
                adView.e = ratio;
                adView.invalidate();
            }
        }
        return adView;
    }

    // ***** OnGlobalLayoutListener methods ********

    @Override
    public final void onGlobalLayout() {

        // detect changes in visibility, sizes etc
        boolean alreadyInDefaultTransition = this.a_4.g.x != 0
                || this.a_4.g.y != 0;

        // alreadyInDefaultTransition is false while a_4.g is still (0,0), so the scale-and-READY
        // block at the end runs only on passes that start that way.
        DisplayMetrics metrics = this.a_4.b();

        // detect size change
        Point screenSize = new Point();
        if (this.a_4.a.h_3 != null && this.a_4.a.g != null) {
            screenSize.x = this.a_4.a.h_3;
            screenSize.y = this.a_4.a.g;
        } else {
            // Without a declared size, the view's pixel size is converted to dp and floored: 1080
            // px at density 3 gives 360.
            screenSize.x = (int) Math.floor(this.a_4.b.getWidth()
                    / metrics.density);
            screenSize.y = (int) Math.floor(this.a_4.b.getHeight()
                    / metrics.density);
        }
        boolean screenSizeDidChange = screenSize.x != this.a_4.g.x
                || screenSize.y != this.a_4.g.y;
        // SIZE_CHANGE is sent only once e is true, which happens after READY.
        if (screenSizeDidChange) {
            this.a_4.c.a("_setMaxSize", screenSize.x,
                    screenSize.y);
            this.a_4.c.a("_setScreenSize", screenSize.x,
                    screenSize.y);
            if (this.a_4.e) {
                this.a_4.c.a(com.purplebrain.adbuddiz.sdk.f.h.SIZE_CHANGE,
                        screenSize.x, screenSize.y);
            }
            this.a_4.g = screenSize;
        }

        // detect viewable change
        boolean viewable = this.a_4.b.getVisibility() == View.VISIBLE;
        // f holds the last reported visibility, so _setVisible and VIEWABLE_CHANGE are sent only
        // when it changes.
        if (this.a_4.f != viewable) {
            this.a_4.f = viewable;
            this.a_4.c.a("_setVisible", viewable);
            if (this.a_4.e) {
                this.a_4.c.a(
                        com.purplebrain.adbuddiz.sdk.f.h.VIEWABLE_CHANGE, viewable);
            }
        }
        // detect end of default transition
        // (not on each change, because mraid event order is important)
        if (!alreadyInDefaultTransition) {
            // set webview initial scale
            if ((this.a_4.a.g != null)
                    && (this.a_4.a.h_3 != null)) {
                DisplayMetrics dm = this.a_4.b();
                int widthDP = this.a_4.a.h_3;
                int heightDP = this.a_4.a.g;
                double ratio = Math.min(
                        this.a_4.b.getWidth() / (1.0 * widthDP * dm.density),
                        this.a_4.b.getHeight() / (1.0 * heightDP * dm.density));
                // Take a 1080x1920 px view at density 3 and a 320x480 dp size. The ratios are
                // 1.125 and about 1.333, and the smaller, 1.125, is used, so the scale is
                // round(1.125*3*100) = 338.
                this.a_4.b.setInitialScale((int) Math.round(ratio * dm.density * 100));
            }

            // it's over, fire ready
            this.a_4.a(com.purplebrain.adbuddiz.sdk.f.l.DEFAULT);
            // READY is sent only while e is false, and e is set to true just before it is sent.
            if (!this.a_4.e) {
                this.a_4.e = true;
                this.a_4.c.a(com.purplebrain.adbuddiz.sdk.f.h.READY);
            }
        }
    }

    // ***** State listener ********

    private com.purplebrain.adbuddiz.sdk.f.f s_2 = new o(this);
}
