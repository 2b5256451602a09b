/*
 * Starts a Google Play purchase for one product when its offer label is tapped in the subscription
 * dialog. onClick checks that the shared BillingManager's client is ready. It then builds one
 * product-params entry from the product and its one-time offer token and wraps it in FlowParams
 * with no account, profile or update data. Finally it asks the client to launch the billing flow
 * on the dialog's activity. A response code of 0 ends the click quietly; a client that is not
 * ready, or any other code, is only logged under the Billing tag.
 */
package app.billing;

import app.task.BillingResult;

import app.task.BillingClient;

import app.task.ProductDetailsParams;

import app.task.ProductItem;

import flow.Callback;

import host.HostActivity;

import purchase.FlowParams;

import billing.BillingManager;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.play_billing.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * Product picked in SubscriptionDialogFragment; its one-time offer supplies the optional offer
     * token.
     */
    public final ProductItem productDetails;
    public final SubscriptionDialogFragment fragment;

    public PurchaseClickListener(SubscriptionDialogFragment fragment, ProductItem productDetails) {
        this.fragment = fragment;
        this.productDetails = productDetails;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        fragment.getClass();
        BillingManager billingManager = BillingManager.getInstance();
        HostActivity hostActivity = fragment.getActivity();
        // The client is read from the singleton at click time, so a connection made after the
        // dialog opened is still used.
        BillingClient client = (BillingClient) billingManager.client;
        String message;
        BillingResult billingResult;
        // Ensure BillingClient is ready
        if (client != null && client.isReady()) {
            // Create ProductDetailsParams
            BillingManager paramsBuilder = new BillingManager(4, false);
            ProductItem productDetails = this.productDetails;
            paramsBuilder.first = productDetails;
            // Set offer token if available
            if (productDetails.getOneTimeOffer() != null) {
                productDetails.getOneTimeOffer().getClass();
                String offerToken = productDetails.getOneTimeOffer().offerToken;
                if (offerToken != null) {
                    paramsBuilder.second = offerToken;
                }
            }

            // Ensure required fields are present
            if ((ProductItem) paramsBuilder.first == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }

            // Build BillingFlowParams
            ProductDetailsParams[] productDetailsParamsArray = new ProductDetailsParams[] { new ProductDetailsParams(paramsBuilder) };
            ArrayList arrayList = new ArrayList(1);
            ProductDetailsParams productDetailsParams = productDetailsParamsArray[0];
            Objects.requireNonNull(productDetailsParams);
            arrayList.add(productDetailsParams);
            List unmodifiableList = Collections.unmodifiableList(arrayList);
            ArrayList arrayList2 = new ArrayList(unmodifiableList);
            // The list always holds exactly the one entry added above, so this flag is true and
            // the empty-list error cannot fire here.
            boolean isOneTimeProduct = !arrayList2.isEmpty();
            if (!isOneTimeProduct) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                ProductDetailsParams params = (ProductDetailsParams) it.next();
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
            }
            FlowParams flowParams = new FlowParams();
            // hasTag is true when the single product's tag is non-empty; getTag() is expected to
            // be non-null here.
            flowParams.hasTag = (isOneTimeProduct && !((ProductDetailsParams) arrayList2.get(0)).productDetails.getTag().isEmpty());
            flowParams.accountId = null;
            flowParams.profileId = null;
            // All three checks pass null, which TextUtils.isEmpty treats as empty, so hasOldSku is
            // true, isOfferIdAvailable is false and the error below is never thrown.
            boolean isEmptyObfuscatedProfileId = TextUtils.isEmpty(null);
            boolean isOldSkuEmpty = TextUtils.isEmpty(null);
            boolean hasOldSku = isEmptyObfuscatedProfileId && isOldSkuEmpty;
            boolean isOfferIdAvailable = !TextUtils.isEmpty(null);
            if (!hasOldSku && isOfferIdAvailable) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // The update settings are left empty: null old token, null transaction id and mode 0.
            Callback callback = new Callback();
            callback.oldToken = null;
            callback.mode = 0;
            callback.transactionId = null;
            flowParams.updateParams = callback;
            flowParams.legacyItems = new ArrayList();
            flowParams.enabled = false;
            flowParams.productParamsList = q_2.n(arrayList2);
            BillingClient billingClient = (BillingClient) billingManager.client;
            // The flow is launched on the activity hosting the dialog, and the returned result
            // tells whether the launch succeeded.
            billingResult = billingClient.launchBillingFlow(hostActivity, flowParams);

            // Check result
            if (billingResult.responseCode == 0) {
                return;
            }

            String errorDebugMessage = billingResult.debugMessage;
            message = "Error starting billing flow: " + errorDebugMessage;
        } else {
            message = "BillingClient is not ready";
        }
        // Both failure paths end here with only a log entry; no message is shown to the user.
        Log.e("Billing", message);
    }
}
