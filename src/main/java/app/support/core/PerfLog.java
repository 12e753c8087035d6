package app.support.core;

public abstract class PerfLog {

    // Flushes what the log output holds.
    public static void flush() {
        // Only standard output is flushed; standard error is left as it is.
        System.out.flush();
    }
}
