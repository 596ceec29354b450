// Stand-in for the ad SDK's WebChromeClient: passes the ad's console messages to the log.
package com.purplebrain.adbuddiz.sdk.f;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class d extends WebChromeClient {

    public d(c state, byte unused) {
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        Log.d("AdBuddiz", message.message());
        return true;
    }
}
