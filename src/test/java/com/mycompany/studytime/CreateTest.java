/*
 * Drives the Create tab end to end. The @Before step stores two subjects for one email, opens
 * MainActivity so the Create tab shows, and types subject hours and free hours per day. assertPlan
 * then checks the same expected plan in the tab's table and in StudyTimeTable's full-screen copy.
 * The week count comes from the default or from the pref_num_weeks preference.
 */
package com.mycompany.studytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateTest {

    private MainActivity activity;

    // Mathematics 4 h and Physics 2 h; Monday 2 h and Tuesday 3 h free
    @Before
    public void typeHours() {
        // Subjects must be stored before the activity is built, since MainActivity otherwise sends
        // the user to ProfileSetUp and never shows Create.
        dbManager db = new dbManager(RuntimeEnvironment.getApplication());
        db.insertSubject("jo@school.org", "Mathematics", "Math");
        db.insertSubject("jo@school.org", "Physics", "Phys");
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra("personName", "Jo").putExtra("personEmail", "jo@school.org"))
                .setup().get();
        ((EditText) activity.findViewById(R.id.spin_sub_1)).setText("4");
        ((EditText) activity.findViewById(R.id.spin_sub_2)).setText("2");
        ((EditText) activity.findViewById(R.id.spin_mon)).setText("2");
        ((EditText) activity.findViewById(R.id.spin_tue)).setText("3");
    }

    /**
     * Returns the text of the EditText at a given row and column; row 0 and column 0 hold the
     * headers.
     */
    private static String cell(TableLayout table, int row, int column) {
        return ((EditText) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    private static void assertPlan(TableLayout table, int weeks) {
        // The table has one header row plus one row per week, so 3 weeks give 4 rows.
        assertEquals(weeks + 1, table.getChildCount());
        assertEquals("Week", cell(table, 0, 0));
        assertEquals("Sun", cell(table, 0, 7));
        for (int week = 1; week <= weeks; week++) {
            assertEquals("Week " + week, cell(table, week, 0));
            for (int day = 1; day < 8; day++) {
                // Subjects take free hours in turn. Monday's 2 hours give Math 1 and Phys 1.
                // Tuesday's 3 hours go Math, Phys, Math, shown as Math 2 and Phys 1. That leaves 1
                // of Math's 4 hours for Monday of week 2 and none of Physics' 2 hours. Every other
                // cell is empty.
                String expected = week == 1 && day == 1 ? "Math 1\nPhys 1"
                        : week == 1 && day == 2 ? "Math 2\nPhys 1"
                        : week == 2 && day == 1 ? "Math 1" : "";
                assertEquals(expected, cell(table, week, day));
            }
        }
    }

    @Test
    public void generateSharesOutEachSubjectsHoursInTurn() {
        activity.findViewById(R.id.studyTT_ref_but).performClick();
        // Three weeks are expected when nothing sets pref_num_weeks.
        assertPlan((TableLayout) activity.findViewById(R.id.table), 3);
    }

    @Test
    public void fullScreenShowsTheSamePlanReadOnly() {
        // The click sends the plan to StudyTimeTable through extras; the test takes that intent
        // and builds the full-screen activity from it.
        activity.findViewById(R.id.Full_But).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        StudyTimeTable full = Robolectric.buildActivity(StudyTimeTable.class, intent).setup().get();
        TableLayout table = (TableLayout) full.findViewById(R.id.table1);
        assertPlan(table, 3);
        EditText header = (EditText) ((TableRow) table.getChildAt(0)).getChildAt(1);
        EditText day = (EditText) ((TableRow) table.getChildAt(1)).getChildAt(1);
        // Header cells show one line and day cells two. Day cells have no key listener, so they
        // cannot be typed into, and the action bar is hidden.
        assertEquals(1, header.getMaxLines());
        assertEquals(2, day.getMaxLines());
        assertEquals(null, day.getKeyListener());
        assertFalse(full.getSupportActionBar().isShowing());
    }

    @Test
    public void weeksComeFromSettings() {
        // commit writes at once. The plan generated after the next click has 2 weeks, so the count
        // is read from preferences when generating, not when the activity opened.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_num_weeks", "2").commit();
        activity.findViewById(R.id.studyTT_ref_but).performClick();
        assertPlan((TableLayout) activity.findViewById(R.id.table), 2);
    }
}
