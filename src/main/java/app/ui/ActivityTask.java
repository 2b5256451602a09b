/*
 * Resets the main activity's game buttons after ad-flow events, with behaviour chosen by the kind
 * given at construction. Kind 0 shows the right button, and shows the left one only when
 * AdSettings.canResume allows it. Every other kind hides the left button; in hideButtons it also
 * clears the first-launch flag and restarts the game view. In both branches, resetButtons first
 * calls MainActivity.addPointsAndRefresh. Each read of the activity's binding throws when the
 * binding is unset, so these callbacks must run only after the activity has assigned it.
 */
package app.ui;

import android.view.View;

import callbacks.AdFlowListener;
import kotlin.jvm.internal.Intrinsics;
import settings.AdSettings;
import databinding.ActivityBinding;

import com.torrero.aagame.MainActivity;
import com.torrero.aagame.aalib.AAView;

public final class ActivityTask implements AdFlowListener {
    /**
     * Kind 0 selects the show-buttons branch; any other value, such as the 2 passed by
     * ClickHandler, takes the default branches.
     */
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
                    // Throws UninitializedPropertyAccessException naming binding; the throw null
                    // after it is never reached and only ends the branch.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding.rightButton.setVisibility(View.VISIBLE);
                ActivityBinding activityBinding2 = mainActivity.binding;
                if (activityBinding2 != null) {
                    // Example: canResume() false gives INVISIBLE and true gives VISIBLE; either
                    // way the button keeps its layout space.
                    activityBinding2.leftButton.setVisibility(!AdSettings.canResume() ? View.INVISIBLE : View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                MainActivity mainActivity2 = this.activity;
                // Cleared before the restart, so a later start click in ClickHandler is not
                // treated as a first launch and instead spends a chance.
                mainActivity2.firstLaunch = false;
                ActivityBinding activityBinding3 = mainActivity2.binding;
                if (activityBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AAView) activityBinding3.gameView).restart();
                ActivityBinding activityBinding4 = mainActivity2.binding;
                if (activityBinding4 != null) {
                    activityBinding4.leftButton.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public void resetButtons() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                // Called before the flag and the buttons change, in both branches.
                MainActivity.addPointsAndRefresh(mainActivity);
                mainActivity.firstLaunch = false;
                ActivityBinding activityBinding = mainActivity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding.rightButton.setVisibility(View.VISIBLE);
                ActivityBinding activityBinding2 = mainActivity.binding;
                if (activityBinding2 != null) {
                    activityBinding2.leftButton.setVisibility(!AdSettings.canResume() ? View.INVISIBLE : View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                MainActivity mainActivity2 = this.activity;
                MainActivity.addPointsAndRefresh(mainActivity2);
                mainActivity2.firstLaunch = false;
                ActivityBinding activityBinding3 = mainActivity2.binding;
                if (activityBinding3 != null) {
                    // Unlike the default branch of hideButtons, this one does not restart the game
                    // view.
                    activityBinding3.leftButton.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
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
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding.rightButton.setVisibility(View.VISIBLE);
                ActivityBinding activityBinding2 = mainActivity.binding;
                if (activityBinding2 != null) {
                    activityBinding2.leftButton.setVisibility(!AdSettings.canResume() ? View.INVISIBLE : View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // For any kind other than 0, the buttons are left untouched.
                return;
        }
    }
}
