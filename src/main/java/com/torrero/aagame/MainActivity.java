/*
 * Sets up the game's main screen. onCreate configures edge-to-edge drawing by API level, inflates
 * the layout and checks every required child into a binding. It then creates the billing client on
 * the BillingManager singleton, starts its connection, shows the dialog and wires the game and
 * button listeners. Every later step reads views back from the binding field, so the binding must
 * be filled before those steps run. addPointsAndRefresh is a static helper that grants 10 points
 * and repaints the game view.
 */
package com.torrero.aagame;

import keyboard.InputController;

import callbacks.AdCallbackListener;

import app.ui.ActivityTask;
import app.ui.ClearLevelListener;
import app.ui.ClickHandler;
import app.ui.CursorMapper;
import app.ui.TaskRunner;

import views.InsetsControllerApi26;
import views.InsetsControllerApi30;
import views.InsetsControllerBase;
import views.ViewInsets;

import databinding.ActivityBinding;

import billing.BillingListener;
import billing.BillingManager;

import settings.AdSettings;

import dialogs.DialogManager;

import kotlin.jvm.internal.Intrinsics;

import functions.UnaryFunction;

import compat.BaseActivity;
import compat.ContextListener;
import compat.StateProvider;

import lookup.ViewLookup;

import windows.WindowHelper;

import common.ClickGuard;

import store.ClientBuilder;
import store.ExtendedStoreClient;
import store.StoreClient;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.DetectDarkMode;
import androidx.activity.EdgeToEdge;
import androidx.activity.EdgeToEdgeApi21;
import androidx.activity.EdgeToEdgeApi26;
import androidx.activity.EdgeToEdgeApi28;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeApi30;
import androidx.activity.SystemBarStyle;

import com.torrero.aagame.aalib.AAView;

/**
 * The clear-level callbacks arrive through ClearLevelListener.
 */
public final class MainActivity extends BaseActivity implements ClearLevelListener {
    /**
     * Used as the ClickHandler mode for the start button; the other buttons use 1, 2 and 3.
     */
    public static final int DEFAULT_ZERO = 0;

    /**
     * Filled once in onCreate. Each later use re-reads it and throws
     * UninitializedPropertyAccessException("binding") if it is null.
     */
    public ActivityBinding binding;
    public BillingManager billingManager;
    public boolean firstLaunch;

    public MainActivity() {
        // Both registrations happen in the constructor so they are in place before onCreate
        // restores saved state and before the context-available callbacks fire.
        savedStateRegistryController.savedStateRegistry.registerProvider("androidx:appcompat", new StateProvider(this));
        addOnContextAvailableListener(new ContextListener(this));
        firstLaunch = true;
    }

    /**
     * Reads the stored total, adds 10 and writes it back. For example, 35 points becomes 45. A
     * "+10" toast follows, and invalidate makes the game view redraw with the new total.
     */
    public static final void addPointsAndRefresh(MainActivity activity) {
        int currentPoints = AdSettings.getPoints() + 10;
        AdSettings.getPrefs().putInt(currentPoints, AdSettings.pointsKey);

        String plusText = "+10" + activity.getString(R.string.points);
        Toast.makeText(activity, plusText, Toast.LENGTH_SHORT).show();

        ((AAView) activity.binding.gameView).invalidate();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This function maps Resources to a Boolean dark-mode flag, and both bar styles share it.
        UnaryFunction func = DetectDarkMode.INSTANCE;
        // The first style uses 0 for both its light and dark colour. The second uses the default
        // light and dark scrims from EdgeToEdge.
        SystemBarStyle transparentScrim = new SystemBarStyle(0, 0, func);

        SystemBarStyle scrimWithContrast = new SystemBarStyle(EdgeToEdge.DEFAULT_LIGHT_SCRIM, EdgeToEdge.DEFAULT_DARK_SCRIM, func);

        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");

        // The dark flag is computed twice from the decor view's resources, and setUp receives one
        // value per style.
        boolean isDark = (Boolean) func.apply(decorView.getResources());

        View view = decorView;
        Resources res = view.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "view.resources");
        boolean isDark1 = (Boolean) func.apply(res);

        // Checks run from the highest API level down, so the first match wins. For example, SDK 29
        // picks Api29, SDK 27 picks Api26 and SDK 23 falls through to Api21.
        int currentSdk = Build.VERSION.SDK_INT;
        ClickGuard impl;
        if (currentSdk >= 30) { // 30
            impl = new EdgeToEdgeApi30();
        } else if (currentSdk >= 29) { // 29
            impl = new EdgeToEdgeApi29();
        } else if (currentSdk >= 28) { // 28
            impl = new EdgeToEdgeApi28();
        } else if (currentSdk >= 26) { // 26
            impl = new EdgeToEdgeApi26();
        } else {
            impl = new EdgeToEdgeApi21();
        }

        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");

        impl.setUp(
                transparentScrim,
                scrimWithContrast,
                window,
                decorView,
                isDark,
                isDark1
        );

        Window window1 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window1, "window");

        // After the implementation adjusts the window, fitsSystemWindows is turned off so content
        // can draw behind the system bars. The status bar colour 0 makes that bar fully
        // transparent.
        impl.adjustLayout(window1);
        WindowHelper.setFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(0);

        Window window2 = getWindow();
        View view2 = getWindow().getDecorView();

        // The InputController wraps the decor view and is handed to whichever insets controller is
        // chosen below.
        InputController controller = new InputController(view2);
        int currentSdk1 = Build.VERSION.SDK_INT;
        Object controllerImpl;
        // API 30 and up wrap the window's own WindowInsetsController and also keep the window on
        // the wrapper. API 26 to 29 and older levels use window-based variants instead.
        if (currentSdk1 >= 30) {
            WindowInsetsController windowInsetsController = window2.getInsetsController();
            InsetsControllerApi30 api30Controller = new InsetsControllerApi30(windowInsetsController, controller);
            api30Controller.window = window2;
            controllerImpl = api30Controller;
        } else if (currentSdk1 >= 26) {
            controllerImpl = new InsetsControllerApi26(window2, controller);
        } else {
            controllerImpl = new InsetsControllerBase(window2, controller);
        }

        ClickGuard impl1 = (ClickGuard) controllerImpl;
        // Requests light-status-bar appearance, meaning dark icons, through the chosen controller.
        impl1.setLightStatusBars(true);

        // The layout is inflated without a parent. viewId always holds the ID currently being
        // looked up, so a failed lookup falls out of the nested ifs to the final throw, which
        // names that ID. For example, if the start button is absent, viewId is R.id.start when the
        // chain stops.
        View inflated = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int viewId = R.id.ingameview;
        AAView gameView = (AAView) ViewLookup.findChild(inflated, R.id.ingameview);
        if (gameView != null) {
            viewId = R.id.desc;
            Button button = (Button) ViewLookup.findChild(inflated, R.id.desc);
            if (button != null) {
                viewId = R.id.start;
                Button rightButton = (Button) ViewLookup.findChild(inflated, R.id.start);
                if (rightButton != null) {
                    viewId = R.id.resume;
                    Button leftButton = (Button) ViewLookup.findChild(inflated, R.id.resume);
                    if (leftButton != null) {
                        viewId = R.id.imgFullscreen;
                        ImageView imgFullscreen = (ImageView) ViewLookup.findChild(inflated, R.id.imgFullscreen);
                        if (imgFullscreen != null) {
                            // The layout's root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            RelativeLayout rootView = (RelativeLayout) inflated;
                            this.binding = new ActivityBinding();
                            ActivityBinding binding = this.binding;
                            // Each else branch below throws UninitializedPropertyAccessException
                            // naming the field, in the style of a Kotlin lateinit check.
                            if (binding != null) {
                                binding.root = rootView;
                                binding.gameView = gameView;
                                binding.descButton = button;
                                binding.rightButton = rightButton;
                                binding.leftButton = leftButton;
                                binding.fullscreenImage = imgFullscreen;
                                // The content view is set before the insets listener is attached
                                // to the same root.
                                this.setContentView(rootView);

                                ActivityBinding binding1 = this.binding;
                                if (binding1 != null) {
                                    RelativeLayout rootView1 = (RelativeLayout) binding1.root;
                                    // TaskRunner with mode 0 receives the window insets applied to
                                    // the root view.
                                    TaskRunner adapter = new TaskRunner(this, 0);

                                    ViewInsets.setOnApplyListener(rootView1, adapter);

                                    // The singleton is kept in a field because the connection step
                                    // further down reads the manager back from that field, not
                                    // from this local.
                                    BillingManager instance = BillingManager.getInstance();
                                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                                    this.billingManager = instance;

                                    // The AdCallbackListener with mode 9 serves as the
                                    // pending-purchases callback for the client.
                                    AdCallbackListener logic = new AdCallbackListener(9);
                                    ClientBuilder bm = new ClientBuilder(this);
                                    bm.purchasesListener = new BillingListener(instance);
                                    bm.pendingCallback = logic;
                                    // Both values must be non-null, or IllegalArgumentException is
                                    // thrown with one of these messages. They were assigned just
                                    // above, so the checks pass here.
                                    if ((BillingListener) bm.purchasesListener == null) {
                                        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                                    } else if ((AdCallbackListener) bm.pendingCallback == null) {
                                        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                                    } else {
                                        ((AdCallbackListener) bm.pendingCallback).getClass();
                                        // A non-null purchases listener is passed into the
                                        // client's constructor. In both branches,
                                        // useExtendedClient chooses between ExtendedStoreClient
                                        // and StoreClient.
                                        if ((BillingListener) bm.purchasesListener != null) {
                                            AdCallbackListener l = (AdCallbackListener) bm.pendingCallback;
                                            BillingListener purchasesUpdateListener = (BillingListener) bm.purchasesListener;
                                            if (bm.useExtendedClient()) {
                                                StoreClient client;
                                                client = new ExtendedStoreClient(l, this, purchasesUpdateListener, bm);
                                                // The new client is stored on the shared
                                                // BillingManager, replacing whatever client it held
                                                // before.
                                                instance.client = client;
                                            } else {
                                                StoreClient client;
                                                client = new StoreClient(l, this, purchasesUpdateListener, bm);
                                                instance.client = client;
                                            }
                                        } else {
                                            AdCallbackListener l = (AdCallbackListener) bm.pendingCallback;
                                            StoreClient client;
                                            if (bm.useExtendedClient()) {
                                                client = new ExtendedStoreClient(l, this, bm);

                                            } else {
                                                client = new StoreClient(l, this, bm);

                                            }
                                            instance.client = client;
                                        }
                                        BillingManager manager = this.billingManager;
                                        if (manager != null) {
                                            // The connection reports to a fresh BillingListener
                                            // over the same manager.
                                            StoreClient connection2 = (StoreClient) manager.client;
                                            BillingListener listener2 = new BillingListener(manager);
                                            connection2.startConnection(listener2);
                                            // The dialog is shown right after the connection
                                            // starts, without waiting for the connection to
                                            // finish.
                                            DialogManager.getInstance(this).show(this, true, null);

                                            ActivityBinding binding2 = this.binding;
                                            if (binding2 != null) {
                                                ((AAView) binding2.gameView).setOnGameFinishedListener(new ActivityTask(this, 1));

                                                ActivityBinding binding3 = this.binding;
                                                if (binding3 != null) {
                                                    ((AAView) binding3.gameView).setOnPointBiuFinishedListener(new CursorMapper(0));
                                                    ActivityBinding binding4 = this.binding;
                                                    if (binding4 != null) {
                                                        Button button1 = (Button) binding4.rightButton;

                                                        // Each control gets a ClickHandler on this activity
                                                        // with its own mode: 0 for start, 1 for description,
                                                        // 2 for resume and 3 for the fullscreen image. The
                                                        // handler tells the controls apart by this number.
                                                        ClickHandler rightClick = new ClickHandler(this, DEFAULT_ZERO);
                                                        button1.setOnClickListener(rightClick);

                                                        ActivityBinding binding5 = this.binding;
                                                        if (binding5 != null) {
                                                            Button button2 = (Button) binding5.descButton;

                                                            ClickHandler descClick = new ClickHandler(this, 1);
                                                            button2.setOnClickListener(descClick);

                                                            ActivityBinding binding6 = this.binding;
                                                            if (binding6 != null) {
                                                                Button button3 = (Button) binding6.leftButton;

                                                                ClickHandler leftClick = new ClickHandler(this, 2);
                                                                button3.setOnClickListener(leftClick);

                                                                ActivityBinding binding7 = this.binding;
                                                                if (binding7 != null) {
                                                                    ImageView imageView = (ImageView) binding7.fullscreenImage;

                                                                    ClickHandler fullscreenClick = new ClickHandler(this, 3);
                                                                    imageView.setOnClickListener(fullscreenClick);
                                                                    // This return is the only successful exit. Every
                                                                    // other path ends in a throw.
                                                                    return;

                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The message appends the resource name of the
        // ID that failed, and the error is raised as NullPointerException.
        String missingId = "Missing required view with ID: ";
        missingId = missingId.concat(inflated.getResources().getResourceName(viewId));
        throw new NullPointerException(missingId);
    }
}
