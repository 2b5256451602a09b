package priorities;

/** Stand-in for the transport runtime's event priorities, stored by their number. */
public enum Priorities {
    DEFAULT, VERY_LOW, HIGHEST;

    /**
     * An unknown number throws ArrayIndexOutOfBoundsException here, unlike the transport runtime,
     * which throws IllegalArgumentException.
     */
    public static Priorities fromValue(int value) {
        return values()[value];
    }
}
