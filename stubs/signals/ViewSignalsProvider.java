package signals;

/** Stand-in for the ads SDK's source of view signals. */
public interface ViewSignalsProvider {
    Object getViewSignals();
}
