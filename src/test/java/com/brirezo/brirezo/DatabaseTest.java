/*
 * Checks Database's credit and analysis tables through its public calls, on a fresh Robolectric
 * application in each test.
 */
package com.brirezo.brirezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Database db = new Database(RuntimeEnvironment.getApplication());

    @Test
    public void keepsCredits() {
        db.createCredit(5);
        db.createCredit(7);
        assertEquals(2, db.getRowCount());
        // Ids start at 1, so id 1 is the first credit, 5. An id with no row gives an empty map,
        // not null.
        assertEquals(Integer.valueOf(5), db.creditDetails(1).get("credits"));
        assertTrue(db.creditDetails(9).isEmpty());

        // creditUpdate takes the new value first and the id second, so here credit 1 becomes 9.
        db.creditUpdate(9, 1);
        ArrayList<HashMap<String, String>> credits = db.credits();
        // credits() gives every value as a string, in id order, while creditDetails gives the
        // credit as an Integer.
        assertEquals("1", credits.get(0).get("id"));
        assertEquals("9", credits.get(0).get("credits"));
        assertEquals("7", credits.get(1).get("credits"));

        db.removeCredit(2);
        assertEquals(1, db.getRowCount());
        db.resetTables();
        assertEquals(0, db.getRowCount());
        // AUTOINCREMENT goes on counting after the table is emptied.
        db.createCredit(3);
        assertEquals("3", db.credits().get(0).get("id"));
    }

    @Test
    public void keepsAnalysisApartFromCredits() {
        // The same value twice makes two rows. analysisDetails finds a row by its stored value 42,
        // not by row id, which is why id 1 finds nothing.
        db.createAnalysis(42);
        db.createAnalysis(42);
        db.createCredit(1);
        assertEquals(Integer.valueOf(42), db.analysisDetails(42).get("analysises"));
        assertTrue(db.analysisDetails(1).isEmpty());
        assertEquals(2, db.analysis().size());
        assertEquals("42", db.analysis().get(1).get("analysises"));
        db.resetTables();
        // resetTables leaves the analysis table as it was, with both rows still there.
        assertEquals(2, db.analysis().size());
    }
}
