package androidx.fragment.app;

import android.app.Dialog;

/** Stand-in for androidx.fragment's DialogFragment: its view shown in a platform Dialog. */
public class DialogFragment extends Fragment {
    public Dialog m0;

    /** show: onAttach, dialog and view, onStart (shows it), view owner started. */
    public void O(FragmentManager manager, String tag) {
        activity = manager.activity;
        t(activity);
        m0 = new Dialog(activity);
        V = new FragmentViewLifecycleOwner();
        m0.setContentView(w(m0.getLayoutInflater(), null));
        m0.setOnDismissListener(dialog -> M(true, true));
        D();
        V.moveTo(FragmentViewLifecycleOwner.STARTED);
    }

    @Override
    public void D() {
        m0.show();
    }

    /** dismiss: closes the dialog, destroys the view owner (its observers drop). */
    public final void M(boolean allowStateLoss, boolean fromOnDismiss) {
        Dialog dialog = m0;
        if (dialog != null) {
            m0 = null;
            dialog.dismiss();
            V.moveTo(FragmentViewLifecycleOwner.DESTROYED);
            V = null;
        }
    }
}
