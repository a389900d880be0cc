/*
 * Robolectric tests that start MainActivity through the manifest's launcher intent and check what
 * the user sees and where each action leads. The helpers cover the common steps: launch() starts a
 * fresh activity, label() reads the selected-sign text, submittedKey() clicks submit and reads the
 * key handed to Pageplayer, drag() turns the wheel with synthetic touches, and pressBack() opens
 * the exit dialog. The tests check the home screen, the key chosen before and after the wheel
 * turns, and the yes, no and cancel outcomes of the exit dialog.
 */
package com.melbeza.Horoscrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher, as Android would. */
    private MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is some other activity, so every test below runs
        // the screen a user would actually open.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and the first layout, so the
        // views have real sizes for drag().
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private String label(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.selected_position_text)).getText().toString();
    }

    /** Clicks the submit button and returns the key that the page it starts is given. */
    private String submittedKey(MainActivity activity) {
        activity.findViewById(R.id.submitbtn).performClick();
        // Takes the intent off Robolectric's queue of started activities, so each call sees only
        // the intent its own click produced.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Pageplayer.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("tslhoro");
    }

    /** Drags a finger around the wheel's centre from one angle to another (degrees, clockwise from the right). */
    private void drag(View wheel, float fromDegrees, float toDegrees) {
        // Touches stay at half the half-width from the centre, inside the view; with screen y
        // growing downward, positive angles run clockwise.
        float cx = wheel.getWidth() / 2f, cy = wheel.getHeight() / 2f, radius = cx / 2;
        long time = SystemClock.uptimeMillis();
        // Each move covers at most 10 degrees; a 130-degree drag gives 13 steps and 14 events.
        int steps = (int) Math.ceil(Math.abs(toDegrees - fromDegrees) / 10);
        for (int i = 0; i <= steps; i++) {
            // Only the final ACTION_UP makes WheelMenu snap to a slice and call its listener, so
            // the label changes once per drag.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            double angle = Math.toRadians(fromDegrees + (toDegrees - fromDegrees) * i / steps);
            // All events share one down time, and each later event is 1 ms after the one before
            // it.
            wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action,
                    cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle), 0));
        }
    }

    @Test
    public void opensHomeScreenWithFirstSignAndBanner() {
        MainActivity activity = launch();

        assertEquals("ราศีของคุณคือ ราศีมังกร", label(activity));
        ViewGroup adViewContainer = activity.findViewById(R.id.adViewContainer);
        // The banner is expected as the container's first child.
        assertTrue(adViewContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void submitBeforeTheWheelMovesOpensFirstSign() {
        // Position 0 gives key thoro1, so keys number positions from one.
        assertEquals("thoro1", submittedKey(launch()));
    }

    @Test
    public void turningTheWheelSettlesOnNearestSliceAndPicksItsSign() {
        MainActivity activity = launch();
        View wheel = activity.findViewById(R.id.wheelMenu);

        // Four slices and a little counter-clockwise from the top, across the left side: slice 4.
        drag(wheel, -90, -90 - 4 * 30 - 10);
        // With 30-degree slices, a -130 degree turn is -4.33 slices and rounds to -4. floorMod(4,
        // 12) = 4, so the key is thoro5.
        assertEquals("ราศีของคุณคือ ราศีพฤษภ", label(activity));
        assertEquals("thoro5", submittedKey(activity));

        // Then seven slices less a little clockwise: three slices clockwise from the start, slice 9.
        drag(wheel, 0, 7 * 30 - 10);
        // Rotation is now -120 + 200 = 80 degrees, which is 2.67 slices and rounds to 3.
        // floorMod(-3, 12) = 9, so the key is thoro10.
        assertEquals("ราศีของคุณคือ ราศีตุลย์", label(activity));
        assertEquals("thoro10", submittedKey(activity));
    }

    private Dialog pressBack(MainActivity activity) {
        activity.onBackPressed();
        // Takes the most recently shown dialog and fails unless it is still on screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitDialogYesOpensStorePageAndFinishes() {
        MainActivity activity = launch();
        pressBack(activity).findViewById(R.id.btnyes).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(R.string.start_dialog_url), started.getDataString());
        assertTrue(activity.isFinishing());

        // With no app that can open the link, yes still closes the screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A new launch is needed because the first activity is already finishing.
        activity = launch();
        pressBack(activity).findViewById(R.id.btnyes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogNoFinishesWithoutStartingAnything() {
        MainActivity activity = launch();
        pressBack(activity).findViewById(R.id.btnno).performClick();

        // Null means "no" starts no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingExitDialogKeepsHomeScreen() {
        MainActivity activity = launch();
        Dialog dialog = pressBack(activity);
        // Back on the dialog cancels it instead of answering, so the activity must stay open.
        dialog.onBackPressed();

        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
