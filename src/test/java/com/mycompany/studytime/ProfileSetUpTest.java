/*
 * Opens ProfileSetUp for one name and email and fills its ten subject name and short-code fields
 * directly through the activity's arrays. It then presses Save or Clear. Save is checked by
 * reading dbManager back and by the MainActivity intent that follows.
 */
package com.mycompany.studytime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileSetUpTest {

    /**
     * This is a field initializer, and JUnit makes a new test-class instance per test, so each
     * test gets a fresh activity.
     */
    private ProfileSetUp activity = Robolectric.buildActivity(ProfileSetUp.class,
            new Intent(RuntimeEnvironment.getApplication(), ProfileSetUp.class)
                    .putExtra("personName", "Jo").putExtra("personEmail", "jo@school.org"))
            .setup().get();

    // button 0 is Clear, button 1 is Save
    private void press(int button) {
        // Buttons are found by position: the last child of the form that holds the welcome text is
        // the button row.
        ViewGroup form = (ViewGroup) activity.findViewById(R.id.setup_welcome).getParent();
        ((ViewGroup) form.getChildAt(form.getChildCount() - 1)).getChildAt(button).performClick();
    }

    @Test
    public void saveStoresCompletePairsAndOpensMainScreen() {
        assertEquals("Welcome to Study Time, Jo!",
                ((TextView) activity.findViewById(R.id.setup_welcome_name)).getText().toString());
        activity.subjectNames[0].setText("Mathematics and Further Statistics");
        // The name is cut to its first 20 characters, "Mathematics and Furt". The short code loses
        // its spaces and is cut to 4 characters, giving Math. Physics has no short code, while Art
        // fills slot 5 completely. So only complete pairs are stored, in slot order.
        activity.subjectShort[0].setText(" Ma th s");
        activity.subjectNames[1].setText("Physics");
        activity.subjectNames[4].setText("Art");
        activity.subjectShort[4].setText("Art");
        press(1);

        dbManager db = new dbManager(activity);
        assertArrayEquals(new String[]{"Mathematics and Furt", "Art"}, db.getSubjectNames("jo@school.org"));
        assertArrayEquals(new String[]{"Math", "Art"}, db.getCodeOrShort("jo@school.org"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Jo", started.getStringExtra("personName"));
        assertEquals("jo@school.org", started.getStringExtra("personEmail"));
    }

    @Test
    public void clearEmptiesEveryPair() {
        activity.subjectNames[0].setText("Physics");
        activity.subjectShort[9].setText("Phys");
        press(0);
        // Clear empties all ten pairs, including a pair where only one of the two fields was
        // typed.
        for (int i = 0; i < 10; i++) {
            assertEquals("", activity.subjectNames[i].getText().toString());
            assertEquals("", activity.subjectShort[i].getText().toString());
        }
    }
}
