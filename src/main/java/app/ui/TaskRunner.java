/*
 * One runner class serves several roles, picked by kind and by the interface it is called through:
 * a guarded task over an event store, a window-insets listener for the main activity, a lifecycle
 * observer for a dialog, and an IME content handler. run() executes one database job inside a
 * transaction. The jobs are reading dropped-event metrics, running CleanupOperation with a cutoff
 * of now minus retention, clearing dropped counts and stamping the upload time, or scheduling each
 * transport context that still has events. The target field is cast to whatever each path expects,
 * so a runner built with the wrong target type throws ClassCastException.
 */
package app.ui;

import views.ContentBuilder;
import views.ContentBuilderImpl;
import views.InsetsListener;
import views.ReceivedContent;
import views.ViewHelper;
import views.WindowInsetsWrapper;

import uploads.EventContext;
import uploads.LogUploader;

import storage.CleanupOperation;
import storage.EventStore;

import guard.GuardedTask;
import insets.InsetValues;
import input.ContentInfoWrapper;
import requests.RequestBuilder;
import metrics.LogMetrics;
import clock.ClockFactory;
import scheduling.MetricsRowReader;
import runtime.BackendContext;
import contexts.ContextBuilder;
import priorities.Priorities;
import databinding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import app.billing.ClearLevelDialogFragment;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.torrero.aagame.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class TaskRunner implements InsetsListener, Observer, GuardedTask {
    /**
     * Selects the branch in run(): 4, 5 and 6 each have a case, and any other value runs the
     * transport-context scan; the other methods ignore it.
     */
    public final int kind;
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public boolean commitContent(RequestBuilder request, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Example: SDK 30 with flags 1 requests permission and copies the bundle; SDK 24, or flags
        // 0, goes straight to building the clip.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoWrapper) request.payload).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request returns false without offering the content to the
                // view.
                return handled;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoWrapper) request.payload).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied, so the added key does not alter it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoWrapper inputContent = (ContentInfoWrapper) request.payload;
        ClipData data = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        ContentBuilder builder;
        // From SDK 31 the RequestBuilder path is used; older versions fill the compat builder's
        // fields directly, with source 2 in both cases.
        if (sdkInt >= 31) {
            builder = new RequestBuilder(data, 2);
        } else {
            ContentBuilderImpl compatBuilder = new ContentBuilderImpl();
            builder = compatBuilder;
            compatBuilder.clip = data;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(bundle);
        ReceivedContent content = builder.build();
        // Only a null result from performReceiveContent counts as handled.
        if (ViewHelper.performReceiveContent((View) this.target, content) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public Object run() {
        Object target = this.target;
        switch (this.kind) {
            case 4:
                {
                    EventStore eventStore = (EventStore) target;
                    eventStore.getClass();
                    ClockFactory clockFactory = new ClockFactory(2);
                    HashMap hashMap = new HashMap<>();
                    SQLiteDatabase database = eventStore.getDatabase();
                    database.beginTransaction();
                    LogMetrics logMetrics;
                    try {
                        // The cursor over every dropped-event row goes to MetricsRowReader,
                        // together with an empty map and the clock factory, and its result is
                        // returned as LogMetrics.
                        logMetrics = (LogMetrics) EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                new String[0]), new MetricsRowReader(eventStore, hashMap, clockFactory, 3));
                        // Marked successful only after the read completes; endTransaction in the
                        // finally block then commits, or rolls back if the read threw.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return logMetrics;
                }
            case 5:
                {
                    EventStore eventStore2 = (EventStore) target;
                    // Example: with the clock at 1,000,000 ms and a retention of 600,000 ms, the
                    // cutoff is 400,000 ms.
                    long cutoff = eventStore2.clock.getTime() - eventStore2.config.retentionMs;
                    Integer num = (Integer) eventStore2.inTransaction(new CleanupOperation(eventStore2, cutoff));
                    // getClass() throws NullPointerException if the operation returned null, so
                    // callers receive a non-null count.
                    num.getClass();
                    return num;
                }
            case 6:
                {
                    EventStore eventStore4 = (EventStore) ((LogUploader) target).eventStore;
                    SQLiteDatabase database = eventStore4.getDatabase();
                    database.beginTransaction();
                    try {
                        // Both statements share one transaction, so the dropped counts are cleared
                        // and the upload time is stamped together or not at all.
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore4.clock.getTime())
                                .execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            default:
                {
                    EventContext eventContext = (EventContext) target;
                    SQLiteDatabase database = ((EventStore) eventContext.store).getDatabase();
                    database.beginTransaction();
                    ArrayList arrayList;
                    try {
                        // DISTINCT keeps one row per context even when it has many events, and the
                        // join leaves out contexts that have no events.
                        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                new String[0]);
                        try {
                            arrayList = new ArrayList<>();
                            while (cursor.moveToNext()) {
                                ContextBuilder contextBuilder = BackendContext.builder();
                                contextBuilder.setBackendName(cursor.getString(1));
                                contextBuilder.priority = Priorities.fromValue(cursor.getInt(2));
                                String extras = cursor.getString(3);
                                // Extras are stored as Base64 text and decoded with flag 0, which
                                // is Base64.DEFAULT; a null column stays null.
                                contextBuilder.extras = extras == null ? null : Base64.decode(extras, 0);
                                arrayList.add(contextBuilder.build());
                            }
                        } finally {
                            // The cursor is closed before the transaction ends, even when reading
                            // a row throws.
                            cursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Scheduling runs after the transaction has ended, so the database is not held
                    // in a transaction while each context is scheduled.
                    for (BackendContext backendContext : (ArrayList<BackendContext>) arrayList) {
                        eventContext.scheduler.schedule(backendContext, 1, false);
                    }
                    return null;
                }
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        // Fails at once if the runner was built without an activity as its target.
        Intrinsics.checkNotNullParameter((MainActivity) this.target, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        InsetValues insetValues = windowInsets.impl.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insetValues, "getInsets(...)");
        ActivityBinding activityBinding = ((MainActivity) this.target).binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The bottom inset is negated, so each view moves up by that many pixels; example: a
        // 48-pixel bottom inset gives a translation of -48.
        float f = -(float) insetValues.bottom;
        ((ImageView) activityBinding.fullscreenImage).setTranslationY(f);
        ActivityBinding activityBinding2 = ((MainActivity) this.target).binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) activityBinding2.rightButton).setTranslationY(f);
        ActivityBinding activityBinding3 = ((MainActivity) this.target).binding;
        if (activityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) activityBinding3.leftButton).setTranslationY(f);
        ActivityBinding activityBinding4 = ((MainActivity) this.target).binding;
        if (activityBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) activityBinding4.descButton).setTranslationY(f);
        // The same insets object is returned unchanged.
        return windowInsets;
    }

    /**
     * Dismisses the settings dialog with both flags false.
     */
    @Override
    public void onChanged(Object obj) {
        ((ClearLevelDialogFragment) this.target).dismissInternal(false, false);
    }
}
