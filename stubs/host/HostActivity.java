package host;

import android.app.Activity;

import androidx.fragment.app.FragmentController;

/** Stand-in for androidx's FragmentActivity: an Activity that hosts fragments. */
public class HostActivity extends Activity {
    public final FragmentController fragments = new FragmentController(this);
}
