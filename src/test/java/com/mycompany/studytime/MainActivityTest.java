/*
 * Opens MainActivity with the same name and email extras in each test and checks its three paths:
 * the redirect when no subjects are stored, the Create and Profile tabs built from stored
 * subjects, and the settings menu item. Each test starts from an empty database, so which path
 * runs depends only on the subjects the test inserts before open().
 */
package com.mycompany.studytime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The name and email extras are what onCreate reads; setup() runs the activity through create,
     * start and resume.
     */
    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra("personName", "Jo").putExtra("personEmail", "jo@school.org"))
                .setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutSubjectsSendsToProfileSetUp() {
        MainActivity activity = open();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileSetUp.class.getName(), started.getComponent().getClassName());
        assertEquals("Jo", started.getStringExtra("personName"));
        assertEquals("jo@school.org", started.getStringExtra("personEmail"));
        // The activity is finishing because onCreate called finish() after starting ProfileSetUp.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsShowCreateFieldsAndProfile() {
        dbManager db = new dbManager(RuntimeEnvironment.getApplication());
        db.insertSubject("jo@school.org", "Mathematics", "Math");
        db.insertSubject("jo@school.org", "Physics", "Phys");
        MainActivity activity = open();
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, actionBar.getNavigationMode());
        assertEquals("Create", actionBar.getTabAt(0).getText());

        // With two subjects, slot 2 shows Physics and its hours field, while the slots after it,
        // up to 10, stay invisible.
        assertEquals("Physics", text(activity, R.id.lab_sub_2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.spin_sub_2).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.spin_sub_3).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lab_sub_10).getVisibility());
        EditText monday = (EditText) activity.findViewById(R.id.spin_mon);
        // Typing three digits keeps only two, so the daily field takes at most two characters.
        monday.setText("123");
        assertEquals("12", monday.getText().toString());

        assertEquals("Profile", actionBar.getTabAt(1).getText());
        actionBar.selectTab(actionBar.getTabAt(1));
        // Selecting a tab commits its fragment transaction on the main looper, so the looper is
        // idled before Profile's views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jo", text(activity, R.id.profile_name));
        assertEquals("jo@school.org", text(activity, R.id.profile_email));
        assertEquals("Physics", text(activity, R.id.sub_p_name_2));
        assertEquals("Phys", text(activity, R.id.sub_p_short_2));
        // Unused subject slots on Profile hold empty text.
        assertEquals("", text(activity, R.id.sub_p_name_3));
    }

    @Test
    public void menuOpensSettingsWithTheSubjects() {
        new dbManager(RuntimeEnvironment.getApplication()).insertSubject("jo@school.org", "Art", "Art");
        MainActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        // The extra holds exactly the stored subject names, here the single one inserted.
        assertArrayEquals(new String[]{"Art"}, started.getStringArrayExtra("subjects"));
    }
}
