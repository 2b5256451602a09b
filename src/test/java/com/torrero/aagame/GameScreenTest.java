/*
 * Plays the game screen through MainActivity under Robolectric with the choreographer paused, so
 * frames come only as idle(ms) advances the main looper in 10 ms steps. Taps are raw ACTION_DOWN
 * events on the game view, and buttons are clicked through the activity binding. Tests check pins
 * left, stuck pins, the disc angle, the level index and its saved copy, points and chances in
 * AdSettings, the ad dialog and inset handling. ClickGuard's shared lastClickTime is reset before
 * each test so the first click is not blocked.
 */
package com.torrero.aagame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import app.task.LevelManager;
import clicks.ClickGuard;
import com.torrero.aagame.aalib.AAView;
import databinding.ActivityBinding;
import settings.AdSettings;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The game screen, run through MainActivity as the program joins it. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private MainActivity activity;
    private ActivityBinding b;
    private AAView game;

    @Before
    public void start() {
        // Resetting lastClickTime lets the first start click through whatever earlier tests left
        // behind.
        ClickGuard.lastClickTime = 0;
        // frames come with the clock, not all at once on idle
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        b = activity.binding;
        game = b.gameView;
    }

    /** One frame every 10 ms. */
    private static void idle(long ms) {
        // The step count rounds up to a whole number of steps: idle(15) runs two steps, 20 ms, and
        // any positive value runs at least one.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private void tap() {
        // Only a down event is sent, with down time and event time both now.
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
    }

    private void play() {
        // Clicks start and lets 100 ms pass so the game is running before any tap.
        b.rightButton.performClick();
        idle(100);
    }

    @Test
    public void startShowsGameWaitingForStartButton() {
        assertSame(b.root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(activity.firstLaunch);
        assertFalse(game.running);
        // Before start a tap does nothing: after 500 ms there are still 4 pins and the angle is 0.
        tap();
        idle(500);
        assertEquals(4, game.pinsLeft);
        assertEquals(0f, game.angle, 0f);
    }

    @Test
    public void allPinsInPassesLevelAndKeepsIt() {
        int points = AdSettings.getPoints();
        play();
        // disc at about 36 degrees, then a quarter turn between taps: the pins stick 90 degrees
        // apart, 45 degrees from the two already on the disc
        idle(300);
        for (int i = 0; i < 4; i++) {
            tap();
            idle(1000);
        }
        // Four stuck pins pass level 0. The new level shows 6 pins and 3 on the disc, the game
        // keeps running, and 10 points are paid with a toast.
        assertEquals(1, game.levelManager.currentLevelIndex);
        assertEquals(6, game.pinsLeft);
        assertEquals(3, game.stuck.size());
        assertTrue(game.running);
        assertEquals(points + 10, AdSettings.getPoints());
        assertEquals("+10 points", ShadowToast.getTextOfLatestToast());
        // The new index must be saved, read back both by a fresh LevelManager and by a new
        // activity.
        assertEquals(1, new LevelManager(RuntimeEnvironment.getApplication()).currentLevelIndex);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, again.binding.gameView.levelManager.currentLevelIndex);
    }

    @Test
    public void pinHittingPinFailsAndRestartsLevel() {
        play();
        tap();
        // One tap launches one pin as a secondary task; after 400 ms it has stuck, giving 3.
        assertEquals(1, game.secondaryTasks.size());
        idle(400);
        assertEquals(3, game.stuck.size());
        // two pins at once stick at the same angle
        tap();
        tap();
        idle(400);
        // The collision keeps level 0, resets to 4 pins with 2 on the disc and restarts at once,
        // with resume hidden.
        assertEquals(0, game.levelManager.currentLevelIndex);
        assertEquals(4, game.pinsLeft);
        assertEquals(2, game.stuck.size());
        assertTrue(game.running);
        assertFalse(activity.firstLaunch);
        assertEquals(View.INVISIBLE, b.leftButton.getVisibility());
    }

    @Test
    public void startButtonGuardChancesAndAd() {
        int chances = AdSettings.getChances();
        // the first start is free
        b.rightButton.performClick();
        assertTrue(game.running);
        assertFalse(activity.firstLaunch);
        assertEquals(chances, AdSettings.getChances());
        // a later start uses a chance, but not within a second of the last click
        game.running = false;
        b.rightButton.performClick();
        assertFalse(game.running);
        // Backdating the last click by 1000 ms lets the guard accept the next click.
        ClickGuard.lastClickTime -= 1000;
        b.rightButton.performClick();
        assertTrue(game.running);
        assertEquals(chances - 1, AdSettings.getChances());
        ClickGuard.lastClickTime -= 1000;
        AdSettings.getPrefs().putInt(0, AdSettings.CHANCES_KEY);
        // no chance left: the ad shows and the game does not start until it closes
        game.running = false;
        b.rightButton.performClick();
        idle(100);
        assertFalse(game.running);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Merely dismissing the ad starts the game, and the chances stay at 0.
        ShadowDialog.getLatestDialog().dismiss();
        idle(10);
        assertTrue(game.running);
        assertEquals(0, AdSettings.getChances());
    }

    @Test
    public void pauseStopsAndResumeCarriesOn() {
        play();
        idle(500);
        tap();
        idle(40);
        // Pausing freezes the angle for 1000 ms and the tap is ignored, leaving 3 pins left and 2
        // stuck.
        b.descButton.performClick();
        float angle = game.angle;
        idle(1000);
        tap();
        assertEquals(angle, game.angle, 0f);
        assertEquals(3, game.pinsLeft);
        assertEquals(2, game.stuck.size());
        // resume shows only after a purchase
        b.leftButton.setVisibility(View.VISIBLE);
        // Resume continues from the paused angle within 1 degree and hides itself; after 300 ms
        // the disc has moved more than 5 degrees and no pin was added.
        b.leftButton.performClick();
        assertEquals(angle, game.angle, 1f);
        assertEquals(View.INVISIBLE, b.leftButton.getVisibility());
        idle(300);
        assertEquals(3, game.stuck.size());
        assertNotEquals(angle, game.angle, 5f);
    }

    @Test
    public void settingsImageOpensDialog() {
        b.fullscreenImage.performClick();
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // its "Clear level" button
        assertTrue(ShadowDialog.getLatestDialog().findViewById(0x7f08006b).isShown());
    }

    @Test
    public void bottomInsetMovesButtonsUp() {
        // A 48 px bottom system-bar inset must lift each of the four controls by exactly 48.
        b.root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 0, 0, 48)).build());
        for (View v : new View[] {b.fullscreenImage, b.rightButton, b.leftButton, b.descButton}) {
            assertEquals(-48f, v.getTranslationY(), 0f);
        }
    }
}
