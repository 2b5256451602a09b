/*
 * Checks, under Robolectric, the components AppInitializer builds and the SQLite-backed EventStore
 * they share. setUp drops the shared initializer and builds a fresh component set. It then pins
 * the store's clock to NOW and keeps the store's database, so tests can seed tables with raw SQL
 * before running a TaskRunner kind against the store, an uploader or an event context. Each
 * expected value comes from the seeded rows traced through one kind. The last test checks
 * CursorMapper both as a cursor reader and as the driver of StatementWriter calls.
 */
package app.init;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Base64;

import app.ui.CursorMapper;
import app.ui.TaskRunner;
import clock.ClockFactory;
import com.google.android.gms.internal.ads.L3;
import dbhelper.Callback;
import framework.DatabaseConfig;
import metrics.LogMetrics;
import runtime.BackendContext;
import runtime.DependencyContainer;
import scheduling.WorkScheduler;
import statements.Bindable;
import statements.StatementWriter;
import storage.EventStore;
import uploads.EventContext;
import uploads.LogUploader;

import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    /**
     * Fixed clock reading; the retention cutoff and the expected upload time below are both
     * computed from it.
     */
    private static final long NOW = 1_000_000_000L;
    private Application app;
    private DependencyContainer components;
    private EventStore store;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With the holder's instance cleared, getInstance below starts from no shared initializer
        // rather than one left by an earlier test in the same JVM.
        AppInitializerHolder.INSTANCE.instance = null;
        components = AppInitializerHolder.getInstance(app).createComponents();
        store = (EventStore) components.storeProvider.get();
        // The clock is swapped after the store is built, so only reads made from here on return
        // NOW.
        store.clock = new ClockFactory(2) {
            @Override
            public long getTime() { return NOW; }
        };
        // The store's own connection, so rows written through sql() are exactly what the tasks
        // read.
        db = store.getDatabase();
    }

    /**
     * The varargs become the ? bindings in order; a statement with no placeholders gets an empty
     * array.
     */
    private void sql(String statement, Object... args) {
        db.execSQL(statement, args);
    }

    @Test
    public void createComponentsSharesOneStoreAndNeedsAContext() {
        // Index 1 must be the LogUploader and index 2 the EventContext, and both must hold the
        // very store from storeProvider, not a second instance.
        List<?> runtime = (List<?>) components.runtimeProvider.get();
        assertSame(store, ((LogUploader) runtime.get(1)).eventStore);
        assertSame(store, ((EventContext) runtime.get(2)).store);
        // Building components with no context must fail with an IllegalStateException carrying
        // exactly this message.
        assertEquals("android.content.Context must be set",
                assertThrows(IllegalStateException.class, () -> new AppInitializer(null, false).createComponents()).getMessage());
    }

    @Test
    public void databaseConfigKeepsItsPartsAndRefusesMissingOnes() {
        AppInitializer initializer = AppInitializerHolder.getInstance(app);
        Callback callback = new Callback();
        // The builder's context is null, yet the config is expected to carry app, so the context
        // is taken from the initializer.
        DatabaseConfig config = (DatabaseConfig) initializer.createDatabaseConfig(new L3(null, "e.db", callback, false));
        assertSame(app, config.context);
        assertEquals("e.db", config.name);
        assertSame(callback, config.callback);
        assertRefused(initializer, new L3(app, "e.db", null, false), "callback");
        // The builder here does carry app, but an initializer without a context is still refused.
        // The builder's own context is therefore not enough on its own.
        assertRefused(new AppInitializer(null, false), new L3(app, "e.db", callback, false), "context");
        assertRefused(initializer, new L3(app, "", callback, false), "database name");
    }

    /**
     * Matching a word of the IllegalArgumentException message, not the whole text, keeps each case
     * tied only to the missing part.
     */
    private static void assertRefused(AppInitializer initializer, L3 builder, String word) {
        assertTrue(assertThrows(IllegalArgumentException.class, () -> initializer.createDatabaseConfig(builder)).getMessage().contains(word));
    }

    @Test
    public void packageFacadeAnswersOnOneSharedInitializer() throws Exception {
        AppInitializerHolder.INSTANCE.instance = null;
        // Given a ContextWrapper, the initializer is expected to keep the application context. A
        // later getInstance with another context must return the same object.
        AppInitializer initializer = AppInitializerHolder.getInstance(new ContextWrapper(app));
        assertSame(app, initializer.context);
        assertSame(initializer, AppInitializerHolder.getInstance(app));
        String name = app.getPackageName();
        // Both lookups go through the initializer to the package manager and must resolve the
        // app's own package name.
        assertEquals(name, initializer.getApplicationInfo(name, 0).packageName);
        assertEquals(name, initializer.getPackageInfo(name, 0).packageName);
        assertFalse(initializer.isCallerInstantApp());
        // A fake package flagged PRIVATE_FLAG_INSTANT is installed and mapped to uid 4242. The
        // answer must follow the Binder calling uid: true for 4242, and false for 4343, which has
        // no name.
        PackageInfo instant = new PackageInfo();
        instant.packageName = "x.instant";
        instant.applicationInfo = new ApplicationInfo();
        instant.applicationInfo.privateFlags = ApplicationInfo.PRIVATE_FLAG_INSTANT;
        shadowOf(app.getPackageManager()).installPackage(instant);
        shadowOf(app.getPackageManager()).setNameForUid(4242, instant.packageName);
        ShadowBinder.setCallingUid(4242);
        assertTrue(initializer.isCallerInstantApp());
        ShadowBinder.setCallingUid(4343);
        assertFalse(initializer.isCallerInstantApp());
    }

    @Test
    public void kind4ReadsEveryDroppedCountIntoOneMetrics() {
        // Three rows over two names: 'a' holds (1, 5) and (2, 7), and 'b' holds (1, 3). Kind 4
        // must nest them as name to second column to count, all in one LogMetrics.
        sql("INSERT INTO log_event_dropped VALUES ('a', 1, 5), ('a', 2, 7), ('b', 1, 3)");
        assertEquals(Map.of("a", Map.of(1, 5L, 2, 7L), "b", Map.of(1, 3L)), ((LogMetrics) new TaskRunner(store, 4).run()).dropped);
    }

    @Test
    public void kind5DeletesOnlyEventsOlderThanNowLessRetention() {
        // Rows at cutoff - 1, cutoff and cutoff + 1 pin the boundary. The expected result of 1
        // means only the row strictly older than NOW - retentionMs goes, and a row exactly at the
        // cutoff stays.
        long cutoff = NOW - store.config.retentionMs;
        sql("INSERT INTO events VALUES (1, ?), (1, ?), (1, ?)", cutoff - 1, cutoff, cutoff + 1);
        assertEquals(1, new TaskRunner(store, 5).run());
    }

    @Test
    public void kind6ClearsCountsAndRecordsUploadTimeTogether() {
        // Kind 6 run on the uploader empties log_event_dropped and stamps NOW as
        // last_metrics_upload_ms.
        LogUploader uploader = new LogUploader(store);
        sql("INSERT INTO log_event_dropped VALUES ('a', 1, 5)");
        new TaskRunner(uploader, 6).run();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(NOW, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
        sql("INSERT INTO log_event_dropped VALUES ('a', 1, 5)");
        // With the state table gone the stamp cannot be written. The SQLiteException must surface
        // and the re-inserted dropped row must survive, so the clear and the stamp roll back
        // together.
        sql("DROP TABLE global_log_event_state");
        assertThrows(SQLiteException.class, () -> new TaskRunner(uploader, 6).run());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
    }

    @Test
    public void defaultKindReschedulesContextsWithEventsOnceAfterCommit() {
        // Context 1 ('cct') has null extras, and context 2 ('flg') stores the byte 7 as Base64
        // with flag 0, the DEFAULT encoding. Events exist for contexts 1 (twice) and 2 but none
        // for 'idle', so two schedules are expected, one per context.
        sql("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL), (2, 'flg', 2, ?), (3, 'idle', 1, NULL)", Base64.encodeToString(new byte[] {7}, 0));
        sql("INSERT INTO events VALUES (1, 0), (1, 0), (2, 0)");
        // The override fails if a transaction is still open, which proves scheduling happens only
        // after the read has committed.
        EventContext context = new EventContext(store, new WorkScheduler() {
            @Override
            public void schedule(BackendContext backend, int attempt, boolean force) {
                assertFalse(db.inTransaction());
                super.schedule(backend, attempt, force);
            }
        });
        new TaskRunner(context, 7).run();
        List<BackendContext> scheduled = context.scheduler.scheduled;
        // Sorting by backend name makes the checks independent of query order; 'cct' sorts before
        // 'flg'.
        scheduled.sort(Comparator.comparing(backend -> backend.backendName));
        assertEquals(2, scheduled.size());
        assertEquals("cct", scheduled.get(0).backendName);
        assertNull(scheduled.get(0).extras);
        // The extras must come back decoded from Base64 to the single original byte.
        assertArrayEquals(new byte[] {7}, scheduled.get(1).extras);
    }

    @Test
    public void cursorMapperReadsCursorsAndDrivesTheWriter() {
        String query = "SELECT timestamp_ms FROM events";
        // On an empty table, mapper kind 1 yields null and kind 0 yields false. After one row,
        // kind 1 yields that row's first long and kind 0 yields true.
        assertNull(EventStore.readCursor(db.rawQuery(query, null), new CursorMapper(1)));
        assertEquals(false, EventStore.readCursor(db.rawQuery(query, null), new CursorMapper(0)));
        sql("INSERT INTO events VALUES (1, ?)", NOW);
        assertEquals(NOW, EventStore.readCursor(db.rawQuery(query, null), new CursorMapper(1)));
        assertEquals(true, EventStore.readCursor(db.rawQuery(query, null), new CursorMapper(0)));
        // Each writer method records a distinct marker, so the list shows which method each kind
        // called and in what order.
        List<Object> calls = new ArrayList<>();
        StatementWriter writer = new StatementWriter() {
            public void write(Bindable v) { calls.add(v); }
            public void append(Bindable v) { calls.add(1); }
            public void detach(Bindable v) { calls.add(2); }
            public void commit() { calls.add(3); }
            public void end() { calls.add(4); }
        };
        Bindable value = new Bindable() {};
        // Kinds 3, 4, 5, 6 and 0 must call write(value), append, detach, commit and end in turn,
        // one call apiece, giving the five-entry list below.
        for (int kind : new int[] {3, 4, 5, 6, 0}) {
            new CursorMapper(kind).bindArguments(writer, value);
        }
        assertEquals(List.of(value, 1, 2, 3, 4), calls);
    }
}
