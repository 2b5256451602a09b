package androidx.fragment.app;

import android.app.Dialog;

/** Stand-in for androidx.fragment's DialogFragment: its view shown in a platform Dialog. */
public class DialogFragment extends Fragment {
    public Dialog dialog;

    /** show: onAttach, dialog and view, onStart (shows it), view owner started. */
    public void show(FragmentManager manager, String tag) {
        // This runs at once, unlike androidx, which commits a transaction that runs later.
        activity = manager.activity;
        onAttach(activity);
        dialog = new Dialog(activity);
        viewLifecycleOwner = new FragmentViewLifecycleOwner();
        dialog.setContentView(onCreateView(dialog.getLayoutInflater(), null));
        dialog.setOnDismissListener(d -> dismissInternal(true, true));
        onStart();
        viewLifecycleOwner.moveTo(FragmentViewLifecycleOwner.STARTED);
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    /** dismiss: closes the dialog, destroys the view owner (its observers drop). */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            this.dialog = null;
            dialog.dismiss();
            viewLifecycleOwner.moveTo(FragmentViewLifecycleOwner.DESTROYED);
            viewLifecycleOwner = null;
        }
    }
}
