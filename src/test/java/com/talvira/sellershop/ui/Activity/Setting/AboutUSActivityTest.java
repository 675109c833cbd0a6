/*
 * Drives the about screen in Robolectric against the backend started once for the class. With a
 * retail seller seeded, it checks the prefix of the version label, then taps the version-notes row
 * and builds the notes screen, which must show the server's note text.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class AboutUSActivityTest {

    @BeforeClass
    public static void server() {
        // @BeforeClass runs this once before any test in the class, so every test here talks to
        // the same backend.
        BackendProcess.start();
    }

    @Test
    public void showsVersionAndServerVersionNotes() {
        SeedSession.retailSeller();
        AboutUSActivity about = Robolectric.buildActivity(AboutUSActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("版本号:"));
        ShopFlow.click(about, R.id.ll_versions_explain);
        assertNotNull(ShopFlow.started(VersionExplainActivity.class));
        // Robolectric records started activities rather than launching them, so the notes screen
        // is built here by hand.
        VersionExplainActivity notes = Robolectric.buildActivity(VersionExplainActivity.class).setup().get();
        TextView explain = notes.findViewById(R.id.tv_explain);
        // The result of this wait is not checked. The assertEquals below is what fails if the note
        // never arrives.
        ShopFlow.waitFor(() -> "首个版本".contentEquals(explain.getText()));
        assertEquals("首个版本", explain.getText().toString());
    }
}
