package com.google.android.gms.internal.ads;

import java.util.HashMap;

/** Stand-in for the ads SDK's ad web view (no network): keeps its request, handlers and HTML. */
public class kf {
    /** Told when the view has loaded its HTML. */
    public interface Listener {
        void a(kf view);
    }

    /** The view's client: its handler slots and its load listener. */
    public static final class Client {
        public Object[] slots;
        public Listener o;

        public void k(Object... slots) {
            this.slots = slots;
        }
    }

    public final adclient.AdRequestData request;
    public final kt config;
    public final mt listener;
    public final Client client = new Client();
    public final HashMap<String, x9> handlers = new HashMap<>();
    public common.IntTriple layout;
    public String baseUrl;
    public String html;

    public kf(adclient.AdRequestData request, kt config, mt listener) {
        this.request = request;
        this.config = config;
        this.listener = listener;
    }

    public Client L() {
        return client;
    }

    public void W0(String path, x9 handler) {
        handlers.put(path, handler);
    }

    public void p0(common.IntTriple layout) {
        this.layout = layout;
    }

    /** Loads the HTML; the load finishes at once and tells the listener set at that moment. */
    public void j1(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
        if (client.o != null) {
            client.o.a(this);
        }
    }
}
