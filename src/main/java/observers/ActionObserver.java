package observers;

import androidx.lifecycle.y_2;

import app.billing.SubscriptionDialogFragment;

/** The offer dialog's CLOSE_DIALOG observer (kind 15, the only kind): dismisses the dialog. */
public final class ActionObserver implements y_2 {
    public final SubscriptionDialogFragment fragment;

    public ActionObserver(SubscriptionDialogFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void r(Object value) {
        fragment.M(false, false);
    }
}
