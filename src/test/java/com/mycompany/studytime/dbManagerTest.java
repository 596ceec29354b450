/*
 * Checks dbManager's per-email subject store: lookups, insertion order, and deleting one email's
 * subjects while the others stay.
 */
package com.mycompany.studytime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class dbManagerTest {

    @Test
    public void storesSubjectsPerEmailUntilDeleted() {
        dbManager db = new dbManager(RuntimeEnvironment.getApplication());
        // The lookup gives null, not an empty array, when nothing is stored; MainActivity relies
        // on that null to send the user to ProfileSetUp.
        assertNull(db.getSubjectNames("jo@school.org"));
        assertNull(db.getCodeOrShort("jo@school.org"));
        db.insertSubject("jo@school.org", "Mathematics", "Math");
        db.insertSubject("al@school.org", "Art", "Art");
        db.insertSubject("jo@school.org", "Physics", "Phys");

        // Rows come back in insertion order and only for the given email, with names and short
        // codes at matching positions.
        assertArrayEquals(new String[]{"Mathematics", "Physics"}, db.getSubjectNames("jo@school.org"));
        assertArrayEquals(new String[]{"Math", "Phys"}, db.getCodeOrShort("jo@school.org"));
        db.deleteSubjects("jo@school.org");
        assertNull(db.getSubjectNames("jo@school.org"));
        assertArrayEquals(new String[]{"Art"}, db.getSubjectNames("al@school.org"));
    }
}
