/*
 * Signs in through the launcher activity, ApiClientError, by typing a name and an email and
 * pressing its Continue button. A valid pair opens MainActivity with both values as extras.
 * Otherwise nothing is started and a toast asks for the data.
 */
package com.mycompany.studytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    // opens the app from its launcher and presses Continue with the given name and email
    private Intent signIn(String name, String email) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must be ApiClientError, or the helper would look up views
        // that are not there.
        assertEquals(ApiClientError.class.getName(), launch.getComponent().getClassName());
        ApiClientError activity = Robolectric.buildActivity(ApiClientError.class, launch).setup().get();
        EditText nameField = (EditText) activity.findViewById(R.id.error_name);
        nameField.setText(name);
        ((EditText) activity.findViewById(R.id.error_email)).setText(email);
        ((ViewGroup) nameField.getParent()).getChildAt(2).performClick();
        // This is null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void nameAndEmailOpenTheMainScreen() {
        Intent started = signIn("Jo", "jo@school.org");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Jo", started.getStringExtra("personName"));
        assertEquals("jo@school.org", started.getStringExtra("personEmail"));
    }

    @Test
    public void oneLetterNameOrEmailWithoutAtOnlyShowsToast() {
        assertNull(signIn("J", "jo@school.org"));
        // The toast text ends with a space, and the test matches it exactly.
        assertEquals("Enter name and email address ", ShadowToast.getTextOfLatestToast());
        assertNull(signIn("Jo", "jo.school.org"));
    }
}
