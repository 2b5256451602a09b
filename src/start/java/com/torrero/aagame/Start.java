/*
 * Plays MainActivity without a device. main puts the command-line actions in a system property and
 * runs the run test under JUnit, whose Robolectric runner hosts the app with native graphics. run
 * sets up the activity, then performs each action in turn: a tap at the game view's centre, a
 * click on a view found by its id name (the dialog first, then the activity), back, or a move to
 * the background or foreground. After each step, idle lets 400 ms of looper time pass, and show
 * prints the visible texts, the toast, points and level, and writes a PNG.
 */
package com.torrero.aagame;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.torrero.aagame.aalib.AAView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import settings.AdSettings;

/**
 * The start: runs the game in its host, Robolectric, and plays the user's actions given on the
 * command line (tap, click:ID_NAME, back, background, foreground). After each it prints what the
 * screen shows and saves a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Passed through a property because JUnit creates the test class itself and gives it no
        // arguments.
        System.setProperty("aa.actions", String.join(" ", args));
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only when the run test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Robolectric creates no manifest provider: this is the host's step.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Frames follow the clock, as on a device, so the disc spins while time passes.
        ShadowChoreographer.setPaused(true);
        // setup takes the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        show(controller.get(), 0, "start");
        int step = 0;
        // Splits on runs of whitespace; with no actions the trimmed empty string yields one empty
        // entry, which is skipped below.
        for (String action : System.getProperty("aa.actions").trim().split("\\s+")) {
            if (action.isEmpty()) {
                continue;
            }
            MainActivity activity = controller.get();
            // Found before the action, so click and back go to the dialog that was open when the
            // step began.
            Dialog dialog = openDialog();
            if (action.equals("tap")) {
                AAView game = activity.binding.gameView;
                float x = game.getWidth() / 2f;
                float y = game.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                // Both a down and an up are sent at the centre; only the down shoots a pin, and
                // the up completes the gesture.
                game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            } else if (action.startsWith("click:")) {
                // getIdentifier returns 0 for an unknown name; that finds no view and ends in the
                // exception below.
                int id = activity.getResources().getIdentifier(action.substring(6), "id", activity.getPackageName());
                View view = dialog != null ? dialog.findViewById(id) : null;
                if (view == null) {
                    view = activity.findViewById(id);
                }
                if (view == null) {
                    throw new IllegalArgumentException("No view " + action.substring(6) + " on the screen");
                }
                view.performClick();
            } else if (action.equals("back")) {
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
            } else if (action.equals("background")) {
                // Pause then stop, as when the user leaves the app; restart then resume brings the
                // activity back.
                controller.pause().stop();
            } else if (action.equals("foreground")) {
                controller.restart().resume();
            } else {
                throw new IllegalArgumentException("Unknown action " + action);
            }
            idle();
            show(activity, ++step, action);
        }
    }

    /** Lets 400 ms pass, one frame each 10 ms. */
    private static void idle() {
        // Small slices let each animator update see intermediate times, so a 100 ms pin flight
        // spans about ten of them.
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it is dismissed, so only one that is
        // showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void show(MainActivity activity, int step, String action) throws Exception {
        System.out.println("== " + step + " " + action + (activity.isFinishing() ? " (activity finished)" : "") + " ==");
        View decor = activity.getWindow().getDecorView();
        print(decor, "  ");
        Dialog dialog = openDialog();
        if (dialog != null) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        AAView game = activity.binding.gameView;
        System.out.println("  points: " + AdSettings.getPoints() + "  level: " + (game.levelManager.currentLevelIndex + 1)
                + (game.running ? "  (running)" : ""));

        // At least 1 by 1, because createBitmap rejects zero sizes when the decor has not been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog has its own window, so it is drawn onto the same bitmap: centred
            // horizontally, and placed at the bottom or centred vertically according to its
            // gravity.
            boolean bottom = (dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f,
                    bottom ? bitmap.getHeight() - dialogView.getHeight() : (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // Named by a two-digit step and the action with ':' replaced by '_', for example step 3
        // "back" gives 03-back.png.
        File file = new File("target/screens", String.format("%02d-%s.png", step, action.replace(':', '_')));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: " + file);
    }

    private static void print(View view, String indent) {
        // Hidden views are skipped together with all their children.
        if (!view.isShown()) {
            return;
        }
        // Ids with 0x7f in the top byte belong to the app's own resources and have entry names;
        // other ids print without one.
        String id = view.getId() >>> 24 == 0x7f ? " (" + view.getResources().getResourceEntryName(view.getId()) + ")" : "";
        // Prints only text views that have text and image views with an app id; children keep the
        // same indent, so the output is a flat list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"" + id);
        } else if (view instanceof ImageView && !id.isEmpty()) {
            System.out.println(indent + "ImageView" + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
