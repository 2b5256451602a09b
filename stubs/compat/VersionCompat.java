package compat;

/** Stand-in for the billing library's code comparison helper. */
public final class VersionCompat {
    public static boolean matches(int code, int expected) {
        return code == expected;
    }
}
