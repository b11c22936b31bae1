// Stands in for Timber's facade (timber.log.Timber) under its shrunk name: hands every call on to the
// real Timber. a logs at debug, b at verbose, c at info, d at error.
package e.a;

import timber.log.Timber;

public final class a_2 {
    private a_2() {
    }

    /** Plants tree, so every later log call reaches it. */
    public static void a(a_3 tree) {
        Timber.plant(tree);
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void a(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void b(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void b(Throwable t) {
        Timber.v(t);
    }

    public static void b(Throwable t, String message, Object... args) {
        Timber.v(t, message, args);
    }

    public static void c(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void c(Throwable t, String message, Object... args) {
        Timber.i(t, message, args);
    }

    public static void d(String message, Object... args) {
        Timber.e(message, args);
    }

    /** A place where log lines go. */
    public abstract static class a_3 extends Timber.Tree {
        /** Writes one log line; message already holds the formatted arguments and t's stack trace. */
        protected abstract void a(int priority, String tag, String message, Throwable t);

        /** Whether a line of this tag and priority is written. */
        protected abstract boolean a(String tag, int priority);

        @Override
        protected final void log(int priority, String tag, String message, Throwable t) {
            a(priority, tag, message, t);
        }

        @Override
        protected final boolean isLoggable(String tag, int priority) {
            return a(tag, priority);
        }
    }
}
