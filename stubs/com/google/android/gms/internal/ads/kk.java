package com.google.android.gms.internal.ads;

import appcontext.ApplicationContextModule;
import providers.ValueProvider;
import schema.ContextValueFactory;

/** Stand-in for the transport runtime's backend registry (no backends, no network): the package its factory reads. */
public final class kk implements ValueProvider {
    private final ContextValueFactory factory;

    public kk(ApplicationContextModule module, int kind, ContextValueFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
