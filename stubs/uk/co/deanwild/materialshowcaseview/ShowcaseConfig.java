// Stand-in for the guided-tour library's ShowcaseConfig (the library is served by no registry):
// a small working replacement with only what Create calls.
package uk.co.deanwild.materialshowcaseview;

import android.graphics.Color;

public class ShowcaseConfig {

    int maskColor = Color.DKGRAY;
    long delay;

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    // milliseconds between one step's dismissal and the next step
    public void setDelay(long delay) {
        this.delay = delay;
    }
}
