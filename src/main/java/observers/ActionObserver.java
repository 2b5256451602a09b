package observers;

import androidx.lifecycle.Observer;

import app.billing.SubscriptionDialogFragment;

/** The offer dialog's CLOSE_DIALOG observer (kind 15, the only kind): dismisses the dialog. */
public final class ActionObserver implements Observer {
    public final SubscriptionDialogFragment fragment;

    /**
     * kind is not stored, so every instance behaves the same.
     */
    public ActionObserver(SubscriptionDialogFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // Any value dismisses; the payload itself is ignored.
        fragment.dismissInternal(false, false);
    }
}
