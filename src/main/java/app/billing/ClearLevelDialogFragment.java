/*
 * Shows the clear-level dialog with three buttons, each wired to an OptionClickListener with its
 * own mode: 0 for clear level, 1 for remove ads and 2 for resume game. The host activity must
 * implement ClearLevelListener, and onAttach stores it so the clear-level option can reach the
 * activity. The remove-ads button is hidden when the player is already ad-free or when the billing
 * manager holds no product data yet. The view also observes the shared CLOSE_DIALOG live data for
 * as long as its view lifecycle lasts.
 */
package app.billing;

import app.ui.ClearLevelListener;

import app.ui.TaskRunner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torrero.aagame.R;

import java.util.HashMap;

import events.ViewModelCache;

import settings.AdSettings;

import billing.BillingManager;

public class ClearLevelDialogFragment extends DialogFragment {

    /**
     * Set only in onAttach; OptionClickListener reads it and skips the level reset when it is
     * null.
     */
    public ClearLevelListener listener;

    @Override
    public final void onAttach(Activity activity) {
        this.called = true;
        // Attaching to an activity that does not implement ClearLevelListener fails at once with
        // ClassCastException instead of leaving listener null.
        if (activity instanceof ClearLevelListener) {
            this.listener = (ClearLevelListener) activity;
        } else {
            throw new ClassCastException(activity.toString() + " must implement OnClearLevelListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.dialog_clear_level, container, false);

        Button clearLevelButton = inflate.findViewById(R.id.clear_level);

        Button removeAdsButton = inflate.findViewById(R.id.remove_ads);

        Button resumeGameButton = inflate.findViewById(R.id.resume_game);


        clearLevelButton.setOnClickListener(new OptionClickListener(this, 0));

        if (!AdSettings.isAdFree()) {
            BillingManager billingManager = BillingManager.getInstance();
            // billingManager.second is the same product-list live data that
            // SubscriptionDialogFragment reads, so the button stays visible only once some value
            // has been posted there.
            Object current = ((MutableLiveData) billingManager.second).value;
            // The MutableLiveData.NOT_SET marker means no value has been set yet, so it is treated
            // the same as null.
            Object value = (current == MutableLiveData.NOT_SET) ? null : current;
            boolean isUnavailable = (value == null);
            if (isUnavailable) {
                removeAdsButton.setVisibility(View.GONE);
            }
        } else {
           removeAdsButton.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is GONE; a hidden view receives no clicks,
        // so it only matters while the button is shown.
        removeAdsButton.setOnClickListener(new OptionClickListener(this, 1));

        resumeGameButton.setOnClickListener(new OptionClickListener(this, 2));

        // The CLOSE_DIALOG entry is created on first use in the shared map, so whichever dialog
        // runs first creates it and later dialogs observe that same instance.
        HashMap hashMap = ViewModelCache.getInstance().liveDataMap;
        if (!hashMap.containsKey("CLOSE_DIALOG")) {
            hashMap.put("CLOSE_DIALOG", new MutableLiveData());
        }
        MutableLiveData closeDialogEvent = (MutableLiveData) hashMap.get("CLOSE_DIALOG");

        FragmentViewLifecycleOwner owner = this.viewLifecycleOwner;
        if (owner != null) {
            // Observing with the view lifecycle owner ties the subscription to this view, so it
            // ends at onDestroyView and is not stacked when the view is recreated.
            closeDialogEvent.observe(owner, new TaskRunner(this, 2));
            return inflate;
        }
        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }

}
