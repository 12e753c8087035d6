/*
 * Tracks frame durations as a running count, minimum and maximum. start stores the current time,
 * and close records the time elapsed since then through recordDuration and recordFrame. All times
 * are elapsed-realtime nanoseconds divided by 1000, which makes them microseconds.
 */
package app.support.core;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;

public class FrameTimer implements Closeable {

    public static final HashMap TIMERS = new HashMap();
    public int frameCount;
    public long lastNanos;
    public long minNanos = Integer.MAX_VALUE;
    public long maxNanos = Integer.MIN_VALUE;
    public long startNanos;

    public FrameTimer(String tag) {
    }

    public void recordFrame(long nanos) {
        long now = SystemClock.elapsedRealtimeNanos() / 1000L;
        // A gap of one second or more since the previous frame clears the statistics before
        // counting. For example, a last time of 5,000,000 and a current time of 6,200,000 restart
        // the count at this frame. The first frame never triggers a reset.
        if (lastNanos != 0L && now - lastNanos >= 1000000L) {
            frameCount = 0;
            startNanos = 0L;
            minNanos = Integer.MAX_VALUE;
            maxNanos = Integer.MIN_VALUE;
        }
        lastNanos = now;
        frameCount++;
        minNanos = Math.min(minNanos, nanos);
        maxNanos = Math.max(maxNanos, nanos);
        // Reports every 50 frames and starts over every 500 frames.
        if (frameCount % 50 == 0) {
            PerfLog.flush();
        }
        if (frameCount % 500 == 0) {
            frameCount = 0;
            minNanos = Integer.MAX_VALUE;
            startNanos = 0L;
            maxNanos = Integer.MIN_VALUE;
        }
    }

    public void start() {
        startNanos = SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    public void recordDuration(long timeStampUs) {
        // For example, a start of 2,000,000 and a current time of 2,016,000 record a frame of
        // 16,000.
        recordFrame(SystemClock.elapsedRealtimeNanos() / 1000L - timeStampUs);
    }

    @Override
    public void close() {
        // A startNanos of 0 means start was never called.
        if (startNanos == 0L)
            throw new IllegalStateException("Did you forget to call start()?");
        recordDuration(startNanos);
    }
}
