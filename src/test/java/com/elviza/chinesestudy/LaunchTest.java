/*
 * Tests for the first launch through SplashActivity. Robolectric gives each test a fresh
 * application with empty stored settings, so the privacy dialog shows on each test's first launch.
 * Agreeing stores the consent and moves to MainActivity; exiting only closes the splash.
 */
package com.elviza.chinesestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.elviza.chinesestudy.activity.MainActivity;
import com.elviza.chinesestudy.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher's splash, its privacy dialog and the way on to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void consentOpensMainAndIsAskedOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing starts while the dialog waits for an answer.
        assertNull(shadowOf(app).getNextStartedActivity());

        dialog.findViewById(R.id.btn_enter).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Consent both starts MainActivity and finishes the splash.
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(SplashActivity.class).setup();
        // The second launch finds the stored consent, so no new dialog is shown and MainActivity
        // starts directly.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void exitClosesSplashWithoutMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(splash.isFinishing());
        // Exit finishes the splash and starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
