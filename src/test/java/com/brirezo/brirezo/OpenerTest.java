/*
 * Checks that Opener passes its link extra to an ACTION_VIEW intent when it is set up, and that it
 * finishes itself once it is paused.
 */
package com.brirezo.brirezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OpenerTest {

    @Test
    public void opensTheLinkAndFinishesWhenPaused() {
        Intent intent = new Intent().putExtra("link", "https://example.com/vip");
        ActivityController<Opener> controller = Robolectric.buildActivity(Opener.class, intent).setup();

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/vip", started.getDataString());
        // NEW_TASK is masked out, so any other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Once the view intent has been started, pausing the activity is expected to leave it
        // finishing.
        controller.pause();
        assertTrue(controller.get().isFinishing());
    }
}
