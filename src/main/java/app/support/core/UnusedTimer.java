/*
 * A FrameTimer in which every operation does nothing, shared through one instance. Its close never
 * throws, even if start was not called.
 */
package app.support.core;

public final class UnusedTimer extends FrameTimer {

    public static final UnusedTimer UNUSED = new UnusedTimer("unusedTag");

    public UnusedTimer(String tag) {
        super(tag);
    }

    @Override
    public final void recordDuration(long timeStampUs) {
        // Do nothing
    }

    @Override
    public final void close() {
        // Do nothing
    }

    @Override
    public final void recordFrame(long nanos) {
        // Do nothing
    }

    @Override
    public final void start() {
        // Do nothing
    }
}
