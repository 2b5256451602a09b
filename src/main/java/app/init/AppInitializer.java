/*
 * Holds the application context behind several framework hooks: it loads emoji metadata on a
 * background thread, assembles a dependency container of cached providers, answers package-manager
 * and instant-app queries, and builds a database configuration. Every method except load reads the
 * shared context field, so that field must be set first. The no-argument constructor leaves it
 * null, which makes createComponents and createDatabaseConfig throw. createComponents wires
 * providers in a fixed order: the context module first, then the registry, schema, scheduler and
 * store providers, and last the runtime provider that combines the three factories built from
 * them.
 */
package app.init;

import dbhelper.Callback;

import runtime.DependencyContainer;
import runtime.ContextProvider;
import runtime.ProviderFactory;

import schema.ContextValueFactory;

import caching.CachingProvider;
import providers.ValueProvider;
import appcontext.ApplicationContextModule;
import scheduling.SchedulerFactory;
import factories.EventStoreFactory;
import clock.ClockFactory;
import openhelper.ComponentFactory;
import openhelper.ConfigBuilder;
import framework.DatabaseConfig;
import compat.SdkVersions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.text.TextUtils;

import androidx.emoji2.text.BackgroundThreadFactory;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontLoadTask;

import com.google.android.gms.internal.ads.L3;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.sd;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppInitializer implements EmojiCompat.MetadataRepoLoader, ComponentFactory {
    public Context context;

    /**
     * The flag argument is not stored; only the context is kept.
     */
    public AppInitializer(Context context, boolean flag) {
        this.context = context;
    }

    @Override
    public void load(LoaderCallback callback) {
        BackgroundThreadFactory threadFactory = new BackgroundThreadFactory("EmojiCompatInitializer");
        // With zero core threads and an unbounded queue, the pool still starts one worker for the
        // first task, and that worker exits after 15 idle seconds, so no thread stays alive once
        // loading is done.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // This call requires a keep-alive above zero, which the 15 seconds above satisfies; with
        // zero it would throw IllegalArgumentException.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives this loader, the callback and the executor it runs on.
        threadPoolExecutor.execute(new FontLoadTask(this, callback, threadPoolExecutor));
    }

    public DependencyContainer createComponents() {
        Context context = this.context;
        // Checked before anything is built, so no provider is ever created against a null context.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        DependencyContainer dependencyContainer = new DependencyContainer();
        // The shared providers are wrapped with CachingProvider, while the schema factory below is
        // stored unwrapped.
        dependencyContainer.executorProvider = CachingProvider.wrap(ContextProvider.INSTANCE);
        ApplicationContextModule applicationContextModule = new ApplicationContextModule(context);
        dependencyContainer.contextModule = applicationContextModule;
        // The same class is built again below with 1 instead of 0 as its second argument, over the
        // same module.
        ContextValueFactory registryFactory = new ContextValueFactory(applicationContextModule, 0);
        dependencyContainer.registryProvider = CachingProvider.wrap(new kk(applicationContextModule, 4, registryFactory));
        // Read back from the container; it is the module stored just above.
        ApplicationContextModule applicationContextModule2 = dependencyContainer.contextModule;
        dependencyContainer.schemaFactory = new ContextValueFactory(applicationContextModule2, 1);
        ValueProvider schedulerProvider = CachingProvider.wrap(new SchedulerFactory(applicationContextModule2));
        ContextValueFactory schemaFactory = dependencyContainer.schemaFactory;
        // The store provider depends on the unwrapped schema factory and the cached scheduler
        // provider, so both must exist before this line.
        ValueProvider storeProvider = CachingProvider.wrap(new ProviderFactory(schemaFactory, schedulerProvider));
        dependencyContainer.storeProvider = storeProvider;
        // This second SchedulerFactory takes no module and is passed only to the sd object below.
        SchedulerFactory schedulerFactory = new SchedulerFactory();
        ApplicationContextModule applicationContextModule3 = dependencyContainer.contextModule;
        sd sdVar = new sd(applicationContextModule3, storeProvider, schedulerFactory);
        ValueProvider executorProvider = dependencyContainer.executorProvider;
        ValueProvider registryProvider = dependencyContainer.registryProvider;
        // The same store provider fills several parameter slots of each of these three factories.
        ProviderFactory providerFactory = new ProviderFactory(executorProvider, registryProvider, sdVar, storeProvider, storeProvider);
        EventStoreFactory eventStoreFactory = new EventStoreFactory(applicationContextModule3, registryProvider, storeProvider, sdVar, executorProvider, storeProvider, storeProvider);
        ClockFactory clockFactory = new ClockFactory(executorProvider, storeProvider, sdVar, storeProvider, 3);
        // Built last because it takes the three factories above as its inputs.
        dependencyContainer.runtimeProvider = CachingProvider.wrap(new ProviderFactory(providerFactory, eventStoreFactory, clockFactory));
        return dependencyContainer;
    }

    public ApplicationInfo getApplicationInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    public PackageInfo getPackageInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    /**
     * When the caller is this process, the static helper is asked with this context; for any other
     * caller the package manager is asked about the caller's package name.
     */
    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        if (callingUid == myUid) {
            return LoaderCallback.isInstantApp(context);
        }
        // The package-manager query is made only on SDK versions that support instant apps.
        if (SdkVersions.supportsInstantApps()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid can return null for a uid with no package, in which case control falls
            // through to false.
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        // Reached for other callers on older SDK versions or when the caller's uid has no name.
        return false;
    }

    @Override
    public ConfigBuilder createDatabaseConfig(L3 l3) {
        // The callback and the name are read from the incoming L3 fields by direct casts, so a
        // value of another type throws ClassCastException.
        Callback callback = (Callback) l3.l;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        String str = (String) l3.k;
        // TextUtils.isEmpty rejects both a null name and an empty one.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // A fresh L3 is built from the checked context, name and callback with true as its last
        // argument, and its fields are then read back to build the DatabaseConfig.
        L3 l32 = new L3(context, str, callback, true);
        return new DatabaseConfig((Context) l32.j, (String) l32.k, (Callback) l32.l, l32.i);
    }

    /**
     * Leaves context null; assign the public field before calling any method that uses it.
     */
    public AppInitializer() {}
}
