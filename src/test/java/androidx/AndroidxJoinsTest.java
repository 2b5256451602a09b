/*
 * Checks, under Robolectric, how MainActivity and the app's components work with androidx pieces:
 * the edge-to-edge window, dialog fragments, live data observers, the process lifecycle, the
 * startup provider, multidex, saved state and keyboard content commits. start runs setup and
 * drains the main looper. settings opens a dialog by clicking the full-screen image and takes its
 * ClearLevelDialogFragment from the click listener on one of the dialog's views.
 */
package androidx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.*;
import android.view.inputmethod.InputContentInfo;
import androidx.lifecycle.MutableLiveData;
import androidx.startup.InitializationProvider;
import app.billing.*;
import app.ui.TaskRunner;
import billing.BillingManager;
import com.android.internal.inputmethod.IInputContentUriToken;
import com.torrero.aagame.MainActivity;
import com.torrero.aagame.MainApplication;
import dex.DexInstaller;
import events.ViewModelCache;
import input.ContentInfoWrapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import requests.RequestBuilder;

/** The androidx joins, as the program makes them. */
@RunWith(RobolectricTestRunner.class)
public class AndroidxJoinsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own controller and
     * activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainActivity start() {
        controller.setup();
        // Drains posted work so the activity has settled before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static ClearLevelDialogFragment settings(MainActivity activity) {
        activity.binding.fullscreenImage.performClick();
        View clear = ShadowDialog.getLatestDialog().findViewById(0x7f08006b);
        // The fragment is reached through the OptionClickListener set on the dialog view, not
        // through a fragment manager.
        return ((OptionClickListener) shadowOf(clear).getOnClickListener()).fragment;
    }

    @Test
    public void edgeToEdgeSetsUpTheWindow() {
        Window window = start().getWindow();
        assertFalse(window.decorFitsSystemWindows());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
                window.getAttributes().layoutInDisplayCutoutMode);
        assertEquals(0, window.getStatusBarColor());
        assertTrue(window.isNavigationBarContrastEnforced());
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // Masking with the light-status-bar flag keeps other appearance bits out of the
        // comparison.
        assertEquals(light, window.getInsetsController().getSystemBarsAppearance() & light);
    }

    @Test
    public void dialogFragmentsAttachShowAndDismiss() {
        MainActivity activity = start();
        ClearLevelDialogFragment fragment = settings(activity);
        Dialog dialog = fragment.dialog;
        assertTrue(fragment.called && fragment.listener == activity && dialog.isShowing());
        // A second view opens another dialog, which must be anchored at the bottom; its label's
        // PurchaseClickListener yields the resume_play SubscriptionDialogFragment.
        dialog.findViewById(0x7f08006c).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(Gravity.BOTTOM, offer.getWindow().getAttributes().gravity);
        View label = offer.findViewById(0x7f0801c5);
        SubscriptionDialogFragment sub = ((PurchaseClickListener) shadowOf(label).getOnClickListener()).fragment;
        assertEquals("resume_play", sub.dialogId);
        assertNotNull(sub.viewLifecycleOwner);
        // After the offer is dismissed and the first dialog's view is clicked again, both dialogs
        // must be closed and the fragment's view lifecycle owner cleared.
        sub.dismissInternal(false, false);
        dialog.findViewById(0x7f08006b).performClick();
        assertFalse(dialog.isShowing() || offer.isShowing());
        assertNull(fragment.viewLifecycleOwner);
    }

    @Test
    public void liveDataReachesObserversWhileTheirViewLives() {
        MainActivity activity = start();
        MutableLiveData products = (MutableLiveData) BillingManager.getInstance().second;
        // Keeps the loaded products and resets the value to NOT_SET, so the dialog opens as if
        // nothing had loaded; the saved value is put back at the end.
        Object loaded = products.value;
        products.value = MutableLiveData.NOT_SET;
        ClearLevelDialogFragment fragment = settings(activity);
        // With no products set, the view stays GONE.
        assertEquals(View.GONE, fragment.dialog.findViewById(0x7f08006a).getVisibility());
        List<Object> seen = new ArrayList<>(), fresh = new ArrayList<>();
        products.setValue(fresh);
        // The owner is active, so the observer receives the current value at once; the click below
        // closes the dialog, so the later setValue is not delivered and seen holds one entry.
        products.observe(fragment.viewLifecycleOwner, seen::add);
        fragment.dialog.findViewById(0x7f08006b).performClick();
        products.setValue(new ArrayList<>());
        assertEquals(1, seen.size());
        assertSame(fresh, seen.get(0));
        HashMap map = ViewModelCache.getInstance().liveDataMap;
        // Removes any earlier CLOSE_DIALOG entry, so only the reopened dialog's entry can be found
        // below.
        map.remove("CLOSE_DIALOG");
        ClearLevelDialogFragment again = settings(activity);
        // Once products hold a value, even an empty list, the view is shown.
        assertEquals(View.VISIBLE, again.dialog.findViewById(0x7f08006a).getVisibility());
        // The reopened dialog must have put its own CLOSE_DIALOG live data in the map, and setting
        // it must close the dialog, as BillingListener's post does after a purchase.
        Dialog dialog = again.dialog;
        ((MutableLiveData) map.remove("CLOSE_DIALOG")).setValue("CLOSE_DIALOG");
        assertFalse(dialog.isShowing());
        products.setValue(loaded);
    }

    private static long foregrounds() {
        // Counts the log lines on this tag that mention an app open ad or "Will show ad", one for
        // each time the app comes to the foreground.
        return ShadowLog.getLogsForTag("PackageManagerCompat").stream()
                .filter(log -> log.msg.matches(".*(app open ad|Will show ad).*")).count();
    }

    @Test
    public void processLifecycleStartsOnFirstActivityAndEachReturn() {
        // As in a process, the provider attaches before the app's callbacks.
        Application app = RuntimeEnvironment.getApplication();
        // Registering the application again after the provider makes the app's callbacks run
        // second.
        app.unregisterActivityLifecycleCallbacks((MainApplication) app);
        Robolectric.setupContentProvider(InitializationProvider.class);
        app.registerActivityLifecycleCallbacks((MainApplication) app);
        start();
        // One count for the first start and one more after going to the background and back.
        assertEquals(1, foregrounds());
        controller.pause().stop();
        controller.restart().resume();
        assertEquals(2, foregrounds());
    }

    @Test
    public void providerStartsTheEmojiLoader() throws InterruptedException {
        InitializationProvider provider = Robolectric.setupContentProvider(InitializationProvider.class);
        // Polls for up to about 5 s (500 × 10 ms), because the failure is recorded asynchronously.
        for (int i = 0; i < 500 && provider.emoji.failure == null; i++) {
            Thread.sleep(10);
        }
        assertTrue(provider.emoji.failure.getMessage().contains("font provider not available"));
    }

    @Test
    public void multiDexIsLeftToTheVm() {
        // Expects MultiDex to log that the VM supports multidex and to install no APKs.
        assertTrue(ShadowLog.getLogsForTag("MultiDex").stream().anyMatch(
                log -> log.msg.equals("VM has multidex support, MultiDex support library is disabled.")));
        assertTrue(DexInstaller.installedApks.isEmpty());
    }

    @Test
    public void appCompatStateIsSavedAndTakenBackBeforeOnCreate() {
        start();
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // The app compat state must be saved under the androidx:appcompat key of the registry's
        // bundle.
        Bundle states = saved.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        assertTrue(states.containsKey("androidx:appcompat"));
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        // After restoring, the key must no longer be in the restored map, meaning it was consumed
        // by the time setup finished.
        assertFalse(restored.savedStateRegistryController.savedStateRegistry.restored.containsKey("androidx:appcompat"));
    }

    @Test
    public void commitContentHandsKeyboardContentToTheView() {
        View view = new View(start());
        List<ContentInfo> received = new ArrayList<>();
        // Accepts images and returns null to mark content as consumed; add on an ArrayList always
        // returns true.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, content) -> received.add(content) ? null : content);
        Uri uri = Uri.parse("content://ime/1");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("", new String[] {"image/gif"}));
        RequestBuilder request = new RequestBuilder(0);
        request.payload = new ContentInfoWrapper(info);
        // With flags 1 the content reaches the view: its clip carries the URI, and its extras keep
        // the original InputContentInfo.
        assertTrue(new TaskRunner(view, 0).commitContent(request, 1, null));
        assertEquals(uri, received.get(0).getClip().getItemAt(0).getUri());
        assertSame(info, received.get(0).getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // A fresh view with no receive listener, given flags 0, must refuse the commit.
        assertFalse(new TaskRunner(new View(view.getContext()), 0).commitContent(request, 0, null));
        // A token whose take throws SecurityException must make the commit fail, with no further
        // content reaching the listener.
        info.setUriToken(new IInputContentUriToken.Stub() {
            public void take() {
                throw new SecurityException("revoked");
            }

            public void release() {
            }
        });
        assertFalse(new TaskRunner(view, 0).commitContent(request, 1, null));
        assertEquals(1, received.size());
    }
}
