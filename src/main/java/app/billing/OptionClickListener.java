/*
 * Handles clicks on the clear-level dialog's options, chosen by the mode given at construction.
 * Mode 0 resets the game to the first level, stores that index in the LevelManagerPrefs shared
 * preferences, reloads the level and dismisses the dialog. Mode 1 opens the subscription dialog
 * for no_ads, and any other mode opens it for resume_play.
 */
package app.billing;

import app.ui.ClearLevelListener;

import app.task.LevelManager;

import databinding.ActivityBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.torrero.aagame.MainActivity;
import com.torrero.aagame.aalib.AAView;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {

    public final ClearLevelDialogFragment fragment;
    public final int mode;

    public OptionClickListener(ClearLevelDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ClearLevelDialogFragment dialogFragment = this.fragment;
                // With no listener attached the reset is skipped, but the dialog is still
                // dismissed below.
                ClearLevelListener listener = dialogFragment.listener;

                if (listener != null) {
                    // The listener is assumed to be MainActivity; any other ClearLevelListener
                    // fails here with ClassCastException.
                    ActivityBinding binding = ((MainActivity) listener).binding;

                    // binding is a late-initialised property, so reading it before the activity
                    // sets it raises the uninitialised-property error naming binding.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AAView view2 = (AAView) binding.gameView;

                    LevelManager levelManager = view2.levelManager;
                    levelManager.currentLevelIndex = 0;

                    Context context = view2.getContext();
                    SharedPreferences sharedPref = context.getSharedPreferences("LevelManagerPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    // The saved value is written under the same name as the field, keeping the
                    // stored index in step with levelManager; apply() writes asynchronously, so
                    // the click does not wait on disk.
                    editor.putInt("currentLevelIndex", levelManager.currentLevelIndex);
                    editor.apply();

                    // The reload comes after the index is set, so any read of currentLevelIndex
                    // during the reload sees 0.
                    view2.reloadLevel();
                }
                dialogFragment.dismissInternal(false, false);
                return;
            }
            case 1: {
                // Modes 1 and 2 leave this dialog open, and the subscription sheet is shown over
                // it.
                SubscriptionDialogFragment.show(this.fragment.requireActivity(), "no_ads");
                return;

            }
            default: {
                SubscriptionDialogFragment.show(this.fragment.requireActivity(), "resume_play");
                return;
            }
        }
    }

}
