package app.task;

/** Stand-in for the billing library's exception-to-debug-message helper. */
public final class ExceptionFormatter {
    public static String format(Exception e) {
        return e.getClass().getSimpleName() + ": " + e.getMessage();
    }
}
