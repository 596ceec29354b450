package com.purplebrain.adbuddiz.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.purplebrain.adbuddiz.sdk.e.a.i;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Config swaps in ScriptLog as the shadow of every WebView in this class, so all loadUrl calls are
 * logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = mTest.ScriptLog.class)
public class mTest {

    // keeps every script that a WebView is given, where Robolectric keeps the last only
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * The list is static, so it collects calls from every WebView instance; the test clears it
         * before each step it checks.
         */
        static final List<String> scripts = new ArrayList<String>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            scripts.add(url);
            // Passing the call on to ShadowWebView keeps its own record of the last URL working.
            super.loadUrl(url);
        }
    }

    @Test
    public void showsTemplateTellsLayoutHoldsCloseAndOpensUri() throws Exception {
        // the SDK's host part: an activity, an MRAID ad of 320 x 480 dp, a close delay of 5 s
        Activity activity = Robolectric.setupActivity(Activity.class);
        File template = new File(activity.getCacheDir(), "ad.html");
        // The template is a real file, so its file: URI can be opened like any URL.
        Files.write(template.toPath(), "<html><body>Ad</body></html>".getBytes("UTF-8"));
        i ad = new i();
        ad.f = template.toURI().toString();
        ad.h_3 = 320;
        ad.g = 480;
        // The settings object comes from a static instance, so its t outlives this test; the last
        // line sets it back to null.
        com.purplebrain.adbuddiz.sdk.d.h.a().b().t = 5000L;
        final List<Object> reported = new ArrayList<Object>();
        m displayer = new m();
        // All three callbacks append to one list. Its final content, "pub", true, false, true,
        // fixes both which callbacks ran and their order.
        displayer.h_3 = canClose -> reported.add(canClose);
        displayer.i = (shownAd, publisherId, atOnce) -> reported.add(publisherId);
        displayer.l_2 = error -> reported.add(error);
        ScriptLog.scripts.clear();

        com.purplebrain.adbuddiz.sdk.c.a frame =
                (com.purplebrain.adbuddiz.sdk.c.a) displayer.a(activity, null, ad, "pub");
        activity.setContentView(frame);
        WebView webView = (WebView) frame.getChildAt(0);
        assertEquals("<html><body>Ad</body></html>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        // The frame ratio is width over height: 320 / 480 ≈ 0.667.
        assertEquals(320.0 / 480, frame.e, 1e-9);

        // Global-layout listeners are fired by hand here. The expected MRAID calls follow in this
        // exact order and end with the ready event.
        activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(Arrays.asList("javascript:mraid._setSupportFor(\"inlineVideo\",\"true\")",
                "javascript:mraid._setMaxSize(320,480)", "javascript:mraid._setScreenSize(320,480)",
                "javascript:mraid._setVisible(true)", "javascript:mraid._setState(\"default\")",
                "javascript:mraid._fireEvent(\"ready\")"), ScriptLog.scripts);

        // the ad turns, and sizeChange tells the new size
        ad.h_3 = 480;
        ad.g = 320;
        ScriptLog.scripts.clear();
        activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnGlobalLayout();
        // After the turn, the third script call reports the new size, 480 by 320.
        assertEquals("javascript:mraid._fireEvent(\"sizeChange\",480,320)", ScriptLog.scripts.get(2));

        // Saved state gives canClose false until the main looper's clock moves 5 s and true after,
        // matching t = 5000 ms.
        Bundle state = new Bundle();
        displayer.a(state);
        assertFalse(state.getBoolean("canClose"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        displayer.a(state);
        assertTrue(state.getBoolean("canClose"));
        assertEquals(Arrays.<Object>asList("pub", true, false, true), reported);

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "mraid://open?url=" + Uri.encode("https://example.com/offer"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/offer"), opened.getData());
        assertTrue(activity.isFinishing());
        com.purplebrain.adbuddiz.sdk.d.h.a().b().t = null;
    }
}
