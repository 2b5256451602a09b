/*
 * Runs the game with one repeating disc animator, one 100 ms flight animator per tapped pin, and a
 * list of stuck pin angles that is checked on each arrival. reloadLevel builds a level from
 * LevelManager's row (pins to shoot, preset pins, ms per turn). onTouchEvent starts a flight, and
 * arrive either stops the game through hideButtons or, once every pin is in, advances the level,
 * calls resetButtons and reloads. onDraw renders the spinning pins, the flights and the waiting
 * pins from the same shared fields. The listener from setOnGameFinishedListener must be set before
 * restart or any arrival, since both call it directly.
 */
package com.torrero.aagame.aalib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import anim.AnimationState;
import anim.AnimationTask;
import app.task.LevelManager;
import callbacks.AdFlowListener;
import callbacks.ValueMapper;
import settings.AdSettings;

import com.torrero.aagame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The game "aa": a tap shoots the next pin up into the spinning disc. A pin that touches another
 * fails the level; all pins in pass it and the next level loads.
 */
public class AAView extends View {
    /** Smallest angle between two stuck pins, in degrees: closer, their heads touch. */
    public static final float GAP = 12f;
    /**
     * Length of one pin's flight; onDraw moves the pin 4 head radii upward over this time.
     */
    public static final long FLIGHT_MS = 100;

    public LevelManager levelManager;
    /**
     * True while taps shoot pins: restart sets it and a collision clears it. The constructor
     * leaves it false, so the first level's disc is built but does not spin.
     */
    public boolean running;
    /** The disc's rotation. */
    public List<AnimationTask> primaryTasks = new ArrayList<>();
    /** The pins in flight; a task's state turns null when its pin arrives. */
    public List<AnimationTask> secondaryTasks = new ArrayList<>();
    /** Angles of the stuck pins on the disc, in degrees. */
    public List<Float> stuck = new ArrayList<>();
    /**
     * Pins still to shoot in this level, decremented once per accepted tap; the first level takes
     * exactly four taps.
     */
    public int pinsLeft;
    /**
     * Disc rotation in degrees from 0 to 360, written by the spin animator and read by arrive and
     * onDraw.
     */
    public float angle;
    private AdFlowListener gameFinishedListener;
    private ValueMapper pointListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        levelManager = new LevelManager(context);
        // Builds the saved level at once, so onDraw has a disc and preset pins before the game
        // starts.
        reloadLevel();
    }

    public void setOnGameFinishedListener(AdFlowListener listener) {
        gameFinishedListener = listener;
    }

    public void setOnPointBiuFinishedListener(ValueMapper listener) {
        pointListener = listener;
    }

    /** Starts the current level from scratch. */
    public void restart() {
        // Must come before reloadLevel, which starts the new spin only when running is true.
        running = true;
        reloadLevel();
        gameFinishedListener.updateButtons();
    }

    /** Sets up the current level again; the disc spins only while the game runs. */
    public void reloadLevel() {
        // Disc tasks always keep their state, so they are cancelled directly; flight tasks whose
        // pin has arrived have a null state and are skipped.
        for (AnimationTask task : primaryTasks) {
            task.state.animator.cancel();
        }
        for (AnimationTask task : secondaryTasks) {
            if (task.state != null) {
                task.state.animator.cancel();
            }
        }
        primaryTasks.clear();
        secondaryTasks.clear();
        stuck.clear();
        int[] level = levelManager.level();
        pinsLeft = level[0];
        for (int i = 0; i < level[1]; i++) {
            // Spreads the preset pins evenly: with 3 preset pins they sit at 0, 120 and 240
            // degrees.
            stuck.add(i * 360f / level[1]);
        }
        angle = 0;
        ValueAnimator spin = ValueAnimator.ofFloat(0f, 360f);
        spin.setDuration(level[2]);
        // One full turn every level[2] ms (4000 ms on the first level), repeated until the next
        // reloadLevel cancels it.
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        add(primaryTasks, spin);
        if (running) {
            spin.start();
        }
        // Redraws even when the game is not running, so the fresh layout shows after a failure or
        // before the start.
        invalidate();
    }

    private static AnimationTask add(List<AnimationTask> tasks, ValueAnimator animator) {
        // Keeps the disc at constant speed and makes a flight's fraction grow in step with time.
        animator.setInterpolator(new LinearInterpolator());
        AnimationTask task = new AnimationTask();
        task.state = new AnimationState(animator);
        tasks.add(task);
        return task;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press, only while running and only with pins left shoots a pin; every event is
        // still consumed by returning true.
        if (event.getAction() == MotionEvent.ACTION_DOWN && running && pinsLeft > 0) {
            pinsLeft--;
            ValueAnimator flight = ValueAnimator.ofFloat(0f, 1f);
            flight.setDuration(FLIGHT_MS);
            AnimationTask task = add(secondaryTasks, flight);
            flight.addUpdateListener(a -> {
                invalidate();
                // The last update reports fraction 1. Clearing state first hides the pin in onDraw
                // and lets reloadLevel skip its animator if arrive reloads the level.
                if (a.getAnimatedFraction() == 1f) {
                    task.state = null;
                    arrive();
                }
            });
            flight.start();
        }
        return true;
    }

    /** A pin reaches the disc at its bottom (90 degrees on screen). */
    private void arrive() {
        // Maps the screen bottom into disc coordinates in 0..360: with angle 100, (90 - 100) % 360
        // is -10, and adding 360 then taking % 360 again gives 350.
        float at = ((90f - angle) % 360f + 360f) % 360f;
        for (float a : stuck) {
            // Distance along the shorter arc, so 350 and 5 are 15 degrees apart, not 345; anything
            // under GAP is a collision.
            float d = Math.abs(at - a);
            if (Math.min(d, 360f - d) < GAP) {
                // Blocks further taps; the spin animator keeps running until the next reloadLevel.
                running = false;
                gameFinishedListener.hideButtons();
                return;
            }
        }
        stuck.add(at);
        int[] level = levelManager.level();
        // The level is passed once every shot pin and every preset pin is stuck, for example 4 + 2
        // = 6 angles on the first level.
        if (stuck.size() == level[0] + level[1]) {
            // next stores the new index before reloadLevel reads it, so the reload builds the next
            // level, and because running stays true its disc starts at once.
            levelManager.next();
            gameFinishedListener.resetButtons();
            reloadLevel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // Disc centre at 35% of the height, radius 12% of the shorter side, and pins reaching 2.4
        // radii out.
        float cy = getHeight() * 0.35f;
        float r = Math.min(getWidth(), getHeight()) * 0.12f;
        float reach = r * 2.4f;
        // Half the chord of a GAP-degree arc at the pin reach, so two heads exactly GAP degrees
        // apart just touch.
        float head = reach * (float) Math.sin(Math.toRadians(GAP / 2));
        // Waiting pins start 4 head radii below the lowest point of the pin circle.
        float start = cy + reach + 4 * head;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(r / 20);
        paint.setTextAlign(Paint.Align.CENTER);
        for (float a : stuck) {
            // Stuck angles are relative to the disc, so adding angle turns them with it; 90
            // degrees points straight down because screen y grows downward.
            double rad = Math.toRadians(a + angle);
            float x = cx + reach * (float) Math.cos(rad);
            float y = cy + reach * (float) Math.sin(rad);
            canvas.drawLine(cx, cy, x, y, paint);
            canvas.drawCircle(x, y, head, paint);
        }
        canvas.drawCircle(cx, cy, r, paint);
        for (AnimationTask task : secondaryTasks) {
            if (task.state != null) {
                // A flying pin rises 4 head radii and ends at cy + reach, the point that arrive
                // records.
                float y = start - 4 * head * task.state.animator.getAnimatedFraction();
                canvas.drawCircle(cx, y, head, paint);
            }
        }
        paint.setTextSize(head);
        for (int i = 0; i < pinsLeft; i++) {
            // Waiting pins are stacked 3 head radii apart, labelled from pinsLeft down to 1.
            float y = start + i * 3 * head;
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(cx, y, head, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(pinsLeft - i), cx, y + head / 3, paint);
        }
        paint.setTextSize(r * 0.6f);
        // The level number is shown one-based.
        canvas.drawText(String.valueOf(levelManager.currentLevelIndex + 1), cx, cy + r * 0.2f, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(r * 0.35f);
        paint.setTextAlign(Paint.Align.LEFT);
        // Points are read from preferences on every frame.
        String points = AdSettings.getPoints() + getContext().getString(R.string.points);
        canvas.drawText(points, r * 0.3f, getHeight() * 0.08f, paint);
    }
}
