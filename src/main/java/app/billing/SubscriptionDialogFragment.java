/*
 * Shows a bottom-anchored offer sheet for one product, whose id, such as no_ads or resume_play,
 * reaches it through the fragment arguments set by show. onCreateView looks up that id in the
 * product list held by the shared BillingManager. It puts the matching one-time offer's label on
 * the offer view, with a PurchaseClickListener, and picks the detail and action strings for the
 * two known ids. Like the clear-level dialog, it observes the shared CLOSE_DIALOG live data for
 * the life of its view.
 */
package app.billing;

import app.task.ProductItem;

import app.task.ProductDetailsOffer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torrero.aagame.R;

import host.HostActivity;

import java.util.HashMap;
import java.util.List;

import events.ViewModelCache;

import observers.ActionObserver;

import billing.BillingManager;

public class SubscriptionDialogFragment extends DialogFragment {
    /**
     * Product id copied from the arguments; the lookup loop compares against it, so it must be set
     * before that loop runs.
     */
    public String dialogId;

    /**
     * context must be a HostActivity, or the cast throws ClassCastException; the id travels in a
     * Bundle so the fragment gets it back through its arguments.
     */
    public static void show(Context context, String id) {
        SubscriptionDialogFragment dialog = new SubscriptionDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        dialog.setArguments(bundle);

        HostActivity hostActivity = (HostActivity) context;

        dialog.show(hostActivity.fragments.host.fragmentManager, "SubscriptionDialogFragment");
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        // The dialog can be null when the fragment is not shown as a dialog, and the window setup
        // is then skipped.
        if (dialog == null) return;

        Window window = dialog.getWindow();
        // Sets full width, wrap-content height and bottom gravity. The dialog must already exist,
        // so this runs after super.onStart().
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.dialog_offer, container, false);

        TextView desc = inflate.findViewById(R.id.offer_label);
        TextView detail = inflate.findViewById(R.id.offer_detail);
        TextView action = inflate.findViewById(R.id.offer_action);

        // show always sets arguments; without them dialogId stays null, and the equals call below
        // throws NullPointerException once a product list is loaded.
        if (this.arguments != null) {
            this.dialogId = this.arguments.getString("id");
        }

        BillingManager billingManager = BillingManager.getInstance();
        // Current product details list, or null while it has not been loaded
        Object current = ((MutableLiveData) billingManager.second).value;
        // While products are unloaded, the MutableLiveData.NOT_SET marker gives null and all three
        // views keep their layout defaults.
        List<ProductItem> productDetailList = (List<ProductItem>) ((current == MutableLiveData.NOT_SET) ? null : current);

        if (productDetailList != null) {
            // The loop does not stop at the first match, so with duplicate ids the last matching
            // product that has an offer sets the texts and the listener.
            for (ProductItem productDetail : productDetailList) {
                if (this.dialogId.equals(productDetail.productId)) {
                    ProductDetailsOffer offer = productDetail.getOneTimeOffer();
                    // A product with no one-time offer leaves all three views at their layout
                    // defaults, with no purchase listener.
                    if (offer != null) {
                        desc.setText(offer.label);
                        desc.setOnClickListener(
                                new PurchaseClickListener(this, productDetail)
                        );

                        // Only the two known ids get detail and action text; any other id shows
                        // the offer label beside the layout's default detail and action.
                        if ("no_ads".equals(this.dialogId)) {
                            detail.setText(getString(R.string.no_ads_detail));
                            action.setText(getString(R.string.no_ads_action));

                        } else if ("resume_play".equals(this.dialogId)) {
                            detail.setText(getString(R.string.resume_play_detail));
                            action.setText(getString(R.string.resume_play_action));
                        }
                    }
                }
            }
        }
        HashMap hashMap = ViewModelCache.getInstance().liveDataMap;
        if (!hashMap.containsKey("CLOSE_DIALOG")) hashMap.put("CLOSE_DIALOG", new MutableLiveData());

        MutableLiveData closeDialogEvent = (MutableLiveData) hashMap.get("CLOSE_DIALOG");
        FragmentViewLifecycleOwner owner = this.viewLifecycleOwner;

        if (owner != null) {
            // Bound to the view lifecycle, so the observer is removed at onDestroyView.
            closeDialogEvent.observe(owner, new ActionObserver(this, 15));
            return inflate;

        }
        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }

}
