package adcore;

/** Stand-in for the ads SDK's click handler of a web view; the stand-in view records no clicks. */
public final class AdClickHelper {
    public AdClickHelper(Object owner, Object listener) {
    }
}
