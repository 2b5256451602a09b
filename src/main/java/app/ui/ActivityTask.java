package app.ui;

import android.widget.Button;

import callbacks.AdFlowListener;
import checks.NullChecks;
import prefs.AdSettings;
import viewbinding.ActivityBinding;

import com.torrero.aagame.MainActivity;
import com.torrero.aagame.aalib.AAView;

/**
 * Ad-flow listener; kind 0 shows the start button and sets resume visibility from settings, other
 * kinds restart or hide resume.
 */
public final class ActivityTask implements AdFlowListener {
    public final int kind;
    public final MainActivity activity;

    public ActivityTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void idle() {}

    public void hideButtons() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                ActivityBinding activityBinding = mainActivity.binding;
                if (activityBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((Button) activityBinding.startButton).setVisibility(0);
                ActivityBinding activityBinding2 = mainActivity.binding;
                if (activityBinding2 != null) {
                    ((Button) activityBinding2.resumeButton).setVisibility(!AdSettings.canResume() ? 4 : 0);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            // After the flow the game restarts from scratch, so resume is hidden.
            default:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.firstLaunch = false;
                ActivityBinding activityBinding3 = mainActivity2.binding;
                if (activityBinding3 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((AAView) activityBinding3.gameView).restart();
                ActivityBinding activityBinding4 = mainActivity2.binding;
                if (activityBinding4 != null) {
                    ((Button) activityBinding4.resumeButton).setVisibility(4);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
        }
    }

    public void resetButtons() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                // Points are updated before the buttons change.
                MainActivity.updatePoints(mainActivity);
                mainActivity.firstLaunch = false;
                ActivityBinding activityBinding = mainActivity.binding;
                if (activityBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((Button) activityBinding.startButton).setVisibility(0);
                ActivityBinding activityBinding2 = mainActivity.binding;
                if (activityBinding2 != null) {
                    ((Button) activityBinding2.resumeButton).setVisibility(!AdSettings.canResume() ? 4 : 0);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            default:
                MainActivity mainActivity2 = this.activity;
                MainActivity.updatePoints(mainActivity2);
                mainActivity2.firstLaunch = false;
                ActivityBinding activityBinding3 = mainActivity2.binding;
                if (activityBinding3 != null) {
                    ((Button) activityBinding3.resumeButton).setVisibility(4);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
        }
    }

    public void updateButtons() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                ActivityBinding activityBinding = mainActivity.binding;
                if (activityBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((Button) activityBinding.startButton).setVisibility(0);
                ActivityBinding activityBinding2 = mainActivity.binding;
                if (activityBinding2 != null) {
                    ((Button) activityBinding2.resumeButton).setVisibility(!AdSettings.canResume() ? 4 : 0);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            // Only kind 0 has work for this event.
            default:
                return;
        }
    }
}
