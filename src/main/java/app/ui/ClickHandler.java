/*
 * Handles the main activity's button clicks, with one listener class serving four actions picked
 * by kind. Kind 0 starts a round: after debouncing, it restarts the game view on first launch,
 * spends one stored chance if any remain, or otherwise shows a dialog whose follow-up is
 * ActivityTask kind 2. Kind 1 pauses by saving each animator's play time and cancelling it, and
 * kind 2 resumes by restarting each animator at that saved time. A pause must therefore come
 * before a resume for the saved times to hold anything. Any other kind opens a new
 * ClearLevelDialogFragment.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import anim.AnimationState;
import anim.AnimationTask;
import kotlin.jvm.internal.Intrinsics;
import clicks.ClickGuard;
import dialogs.DialogManager;
import settings.AdSettings;
import app.billing.ClearLevelDialogFragment;
import databinding.ActivityBinding;

import com.torrero.aagame.MainActivity;
import com.torrero.aagame.aalib.AAView;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ClickHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index for the secondary-task loops in kinds 1 and 2; one variable serves both because
        // each call runs only one case.
        int i = 0;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    long currentTimeMillis = System.currentTimeMillis();
                    // ignore clicks within one second of the previous one
                    if (currentTimeMillis - ClickGuard.lastClickTime >= 1000L) {
                        // Recorded only when a click is accepted, so dropped clicks do not extend
                        // the window; the time is static, so every kind-0 handler shares it.
                        // Example: clicks at 0, 600 and 1100 ms drop the second and accept the
                        // third, since 1100 - 0 >= 1000.
                        ClickGuard.lastClickTime = currentTimeMillis;
                        // On the first launch the game starts at once and no chance is used.
                        if (activity.firstLaunch) {
                            activity.firstLaunch = false;
                            ActivityBinding activityBinding = activity.binding;
                            if (activityBinding != null) {
                                ((AAView) activityBinding.gameView).restart();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else if (AdSettings.getChances() > 0) {
                            // Example: with 3 chances stored, 2 is written back under CHANCES_KEY
                            // before the game view restarts.
                            int last = AdSettings.getChances() - 1;
                            AdSettings.getPrefs().putInt(last, AdSettings.CHANCES_KEY);
                            ActivityBinding activityBinding2 = activity.binding;
                            if (activityBinding2 != null) {
                                ((AAView) activityBinding2.gameView).restart();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            // With no chances left, the game is not restarted here; ActivityTask
                            // kind 2 handles what follows the dialog.
                            DialogManager.getInstance(activity).show(activity, false, new ActivityTask(activity, 2));
                        }
                        return;
                    }
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityBinding activityBinding3 = activity.binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AAView aAView = (AAView) activityBinding3.gameView;
                    // running goes false first, then every animator in both task lists is stopped.
                    aAView.running = false;
                    int size = aAView.primaryTasks.size();
                    int i3 = 0;
                    while (i3 < size) {
                        AnimationTask animationTask = (AnimationTask) aAView.primaryTasks.get(i3);
                        AnimationState animationState = animationTask.state;
                        // Tasks without a state are skipped here and are skipped again on resume.
                        if (animationState != null) {
                            // The play time is read before cancel, so the resume path can seek
                            // back to this point.
                            animationState.playTime = ((ValueAnimator) animationState.animator).getCurrentPlayTime();
                            ((ValueAnimator) animationTask.state.animator).cancel();
                        }
                        i3++;
                    }
                    int size2 = aAView.secondaryTasks.size();
                    while (i < size2) {
                        AnimationTask animationTask2 = (AnimationTask) aAView.secondaryTasks.get(i);
                        AnimationState animationState2 = animationTask2.state;
                        if (animationState2 != null) {
                            animationState2.playTime = ((ValueAnimator) animationState2.animator).getCurrentPlayTime();
                            ((ValueAnimator) animationTask2.state.animator).cancel();
                        }
                        i++;
                    }
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityBinding activityBinding4 = activity.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AAView aAView = (AAView) activityBinding4.gameView;
                    aAView.running = true;
                    int size = aAView.primaryTasks.size();
                    int i3 = 0;
                    while (i3 < size) {
                        AnimationTask animationTask = (AnimationTask) aAView.primaryTasks.get(i3);
                        AnimationState animationState = animationTask.state;
                        if (animationState != null) {
                            ((ValueAnimator) animationState.animator).start();
                            AnimationState resumedState = animationTask.state;
                            ((ValueAnimator) resumedState.animator).setCurrentPlayTime(resumedState.playTime);
                        }
                        i3++;
                    }
                    int size2 = aAView.secondaryTasks.size();
                    while (i < size2) {
                        AnimationTask animationTask2 = (AnimationTask) aAView.secondaryTasks.get(i);
                        AnimationState animationState2 = animationTask2.state;
                        if (animationState2 != null) {
                            ((ValueAnimator) animationState2.animator).start();
                            AnimationState resumedState2 = animationTask2.state;
                            ((ValueAnimator) resumedState2.animator).setCurrentPlayTime(resumedState2.playTime);
                        }
                        i++;
                    }
                    ActivityBinding activityBinding5 = activity.binding;
                    if (activityBinding5 != null) {
                        // Resuming also hides the left button.
                        activityBinding5.leftButton.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Log.i("狸花猫", "settings");
                    // Each click creates and shows a new dialog instance.
                    new ClearLevelDialogFragment().show(activity.fragments.host.fragmentManager, "SettingsDialogFragment");
                    return;
                }
        }
    }
}
