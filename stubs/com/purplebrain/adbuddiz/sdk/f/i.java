// Stand-in for the ad SDK's impression tracker: sends an ad's impression once, at once or after
// the settings' delay.
package com.purplebrain.adbuddiz.sdk.f;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.purplebrain.adbuddiz.sdk.a.e;
import com.purplebrain.adbuddiz.sdk.e.a.a_2;

public final class i {

    private final a_2 a;
    private final String b;
    private final e.ImpressionReporter c;
    public boolean f; // the impression is still to be sent
    public final long j; // ms before it is sent

    public i(a_2 ad, String publisherId, e.ImpressionReporter reporter, Bundle savedInstanceState) {
        this.a = ad;
        this.b = publisherId;
        this.c = reporter;
        this.f = savedInstanceState == null
                || savedInstanceState.getBoolean("MRAID_shouldSendImpression", true);
        com.purplebrain.adbuddiz.sdk.e.b settings = com.purplebrain.adbuddiz.sdk.d.h.a().b();
        this.j = Math.max(settings.v, settings.w);
    }

    public void a(boolean now, long delay) {
        if (!this.f) {
            return;
        }
        if (now) {
            this.f = false;
            this.c.a(this.a, this.b, false);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    a(true, 0);
                }
            }, delay);
        }
    }
}
