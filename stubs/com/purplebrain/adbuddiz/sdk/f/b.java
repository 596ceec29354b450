// Stand-in for the ad SDK's close timer: counts the settings' close delay down, then allows closing.
package com.purplebrain.adbuddiz.sdk.f;

import android.os.CountDownTimer;

import com.purplebrain.adbuddiz.sdk.a.e;

public final class b extends CountDownTimer {

    private final e.CloseControl a;
    private boolean ended;

    private b(long delay, e.CloseControl closeControl) {
        super(delay, delay);
        this.a = closeControl;
    }

    public static b a(e.CloseControl closeControl) {
        return new b(com.purplebrain.adbuddiz.sdk.d.h.a().b().t, closeControl);
    }

    // the delay is over
    public boolean a() {
        return this.ended;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.ended = true;
        this.a.a(true);
    }
}
