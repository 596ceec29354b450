// Stand-in for the ad SDK's base ad displayer (the SDK is not to be had): it puts the view that a
// subclass makes into the ad's frame, and holds what the SDK's host hands it.
package com.purplebrain.adbuddiz.sdk.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.purplebrain.adbuddiz.sdk.e.a.a_2;

import java.io.IOException;

public abstract class e {

    // allows or forbids closing the ad
    public interface CloseControl {
        void a(boolean canClose);
    }

    // reports that an ad was shown; shownAtOnce is false when it was sent after a delay
    public interface ImpressionReporter {
        void a(a_2 ad, String publisherId, boolean shownAtOnce);
    }

    // takes an error that stops the ad
    public interface ErrorHandler {
        void a(IOException e);
    }

    // set by the SDK's host before a(Activity, ...)
    public CloseControl h_3;
    public ImpressionReporter i;
    public ErrorHandler l_2;

    protected Activity b_3;
    protected a_2 c_3;
    private com.purplebrain.adbuddiz.sdk.c.a frame;
    private boolean shown;

    public View a(Activity activity, Bundle savedInstanceState, a_2 adContent, String publisherId) {
        this.b_3 = activity;
        this.c_3 = adContent;
        this.shown = true;
        this.frame = new com.purplebrain.adbuddiz.sdk.c.a(activity);
        View adView = b();
        this.frame.addView(adView, a(adView));
        return m();
    }

    protected abstract ViewGroup.LayoutParams a(View adView);

    protected abstract View b();

    // saves the displayer's state
    public void a(Bundle state) {
    }

    // the ad is still shown
    boolean f() {
        return this.shown;
    }

    // the ad was used: it ends, and the host activity with it
    void g() {
        this.shown = false;
        l();
        this.b_3.finish();
    }

    // the ad is hidden
    protected void j() {
    }

    // stops watching the activity
    public void l() {
    }

    protected com.purplebrain.adbuddiz.sdk.c.a m() {
        return this.frame;
    }
}
