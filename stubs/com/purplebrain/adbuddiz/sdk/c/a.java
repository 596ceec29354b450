// Stand-in for the ad SDK's ad frame: a FrameLayout that keeps the width/height ratio e when set.
package com.purplebrain.adbuddiz.sdk.c;

import android.content.Context;
import android.widget.FrameLayout;

public class a extends FrameLayout {

    public Double e; // width / height; null: fill the space given

    public a(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.e != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (width > height * this.e) {
                width = (int) Math.round(height * this.e);
            } else {
                height = (int) Math.round(width / this.e);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
