/*
 * Builds SettingsActivity with three subject names and checks it through its own preference
 * screen: one test-date entry per subject, the week count, and the mode summary.
 */
package com.mycompany.studytime;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                    .putExtra("subjects", new String[]{"Mathematics", "Physics", "Art"}))
            .setup().get();
    /**
     * These are the same SharedPreferences the screen's preferences use, so the activity sees what
     * the test commits while it runs.
     */
    private SharedPreferences stored = settings.getPreferenceScreen().getSharedPreferences();

    @Test
    public void oneTestDateEntryPerSubject() {
        PreferenceCategory dates = (PreferenceCategory) settings.findPreference("pref_test_dates");
        assertEquals(3, dates.getPreferenceCount());
        // Keys number the subjects from 1. The third entry, at index 2, is pref_date-sub_3, and it
        // is titled with the third name.
        assertEquals("pref_date-sub_3", dates.getPreference(2).getKey());
        assertEquals("Art", dates.getPreference(2).getTitle());
    }

    @Test
    public void weekCountOfTwoDigitsIsResetToThree() {
        stored.edit().putString("pref_num_weeks", "12").commit();
        // A two-digit count such as "12" is replaced by "3", both in storage and in the summary,
        // while "5" is kept. The activity reacts on commit, with no screen action.
        assertEquals("3", stored.getString("pref_num_weeks", null));
        assertEquals("3", settings.findPreference("pref_num_weeks").getSummary());
        stored.edit().putString("pref_num_weeks", "5").commit();
        assertEquals("5", stored.getString("pref_num_weeks", null));
        assertEquals("5", settings.findPreference("pref_num_weeks").getSummary());
    }

    @Test
    public void modeShowsAsSummary() {
        stored.edit().putString("pref_mode", "Term").commit();
        assertEquals("Term", settings.findPreference("pref_mode").getSummary());
    }
}
