package appcontext;

import android.content.Context;

import providers.ValueProvider;

/** Stand-in for the transport runtime's context module: provides the application context. */
public final class ApplicationContextModule implements ValueProvider {
    private final Context context;

    public ApplicationContextModule(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
