// Stand-in for the guided-tour library's MaterialShowcaseSequence (the library is served by no
// registry): a small working replacement with only what Create calls. Each step is an overlay on
// the activity's window in the mask colour, its text beside its target and a dismiss button; a
// finished tour is recorded under its id and does not show again.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    private final Activity activity;
    private final String sequenceId;
    private final SharedPreferences shown;
    private ShowcaseConfig config = new ShowcaseConfig();
    private final List<View> targets = new ArrayList<View>();
    private final List<String> contents = new ArrayList<String>();
    private final List<String> dismissTexts = new ArrayList<String>();

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
        this.shown = activity.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE);
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(View target, String content, String dismissText) {
        targets.add(target);
        contents.add(content);
        dismissTexts.add(dismissText);
        return this;
    }

    public void start() {
        if (!shown.getBoolean(sequenceId, false)) {
            show(0);
        }
    }

    private void show(final int step) {
        if (step == targets.size()) {
            shown.edit().putBoolean(sequenceId, true).apply();
            return;
        }
        final ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout overlay = new FrameLayout(activity);
        // The overlay dims the whole window, the target included, and cuts no shape around the
        // target, unlike the library, which leaves a circle around the target clear of the mask.
        int mask = config.maskColor;
        // translucent, so that the target shows through
        overlay.setBackgroundColor(Color.argb(200, Color.red(mask), Color.green(mask), Color.blue(mask)));
        overlay.setClickable(true);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(32, 32, 32, 32);
        TextView content = new TextView(activity);
        content.setText(contents.get(step));
        content.setTextColor(Color.WHITE);
        box.addView(content);
        Button dismiss = new Button(activity);
        dismiss.setText(dismissTexts.get(step));
        box.addView(dismiss);

        final View target = targets.get(step);
        final FrameLayout.LayoutParams place = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        overlay.addView(box, place);
        // once laid out: below the target, or above it when the target is in the window's lower half
        overlay.post(new Runnable() {
            @Override
            public void run() {
                int[] at = new int[2];
                target.getLocationInWindow(at);
                if (at[1] + target.getHeight() / 2 < window.getHeight() / 2) {
                    place.topMargin = at[1] + target.getHeight();
                } else {
                    place.gravity = Gravity.BOTTOM;
                    place.bottomMargin = Math.max(0, window.getHeight() - at[1]);
                }
                overlay.requestLayout();
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.removeView(overlay);
                window.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        show(step + 1);
                    }
                }, config.delay);
            }
        });
        window.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
