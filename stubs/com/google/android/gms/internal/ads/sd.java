package com.google.android.gms.internal.ads;

import appcontext.ApplicationContextModule;
import providers.ValueProvider;
import scheduling.SchedulerFactory;
import scheduling.WorkScheduler;

/** Stand-in for the transport runtime's work-scheduler factory. */
public final class sd implements ValueProvider {
    /**
     * Each get builds a bare WorkScheduler and ignores the context, store and config that the
     * runtime's scheduler is built from.
     */
    public sd(ApplicationContextModule module, ValueProvider store, SchedulerFactory config) {}

    @Override
    public Object get() {
        return new WorkScheduler();
    }
}
