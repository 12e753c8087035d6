package app.support.core;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

/**
 * Keeps frame timing statistics; values are taken in microseconds despite the names.
 */
public class FrameTimer implements Closeable {

    public static final HashMap TIMERS = new HashMap();
    public int frameCount;
    public long lastNanos;
    public long minNanos = 2147483647L;
    public long maxNanos = -2147483648L;
    public long startNanos;

    public FrameTimer(String TAG) {
    }

    public void recordFrame(long nanos) {
        // Dividing by 1000 gives microseconds, so 1000000 here means one second.
        long now = SystemClock.elapsedRealtimeNanos() / 1000L;
        // After a gap of at least one second, the earlier stats are dropped so stale data does not
        // mix in.
        if (lastNanos != 0L && now - lastNanos >= 1000000L) {
            frameCount = 0;
            startNanos = 0L;
            minNanos = 2147483647L;
            maxNanos = -2147483648L;
        }
        lastNanos = now;
        frameCount++;
        minNanos = Math.min(minNanos, nanos);
        maxNanos = Math.max(maxNanos, nanos);
        boolean resetDue = true;
        // Reports every 50 frames and starts over every 500 frames.
        if (frameCount % 50 == 0) {
            Locale locale = Locale.US;
            PerfLog.flush();
        }
        if (frameCount % 500 != 0)
            resetDue = false;
        if (resetDue) {
            frameCount = 0;
            minNanos = 2147483647L;
            startNanos = 0L;
            maxNanos = -2147483648L;
        }
    }

    public void start() {
        startNanos = SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    public void recordDuration(long timeStampUs) {
        recordFrame(SystemClock.elapsedRealtimeNanos() / 1000L - timeStampUs);
    }

    @Override
    public void close() {
        if (startNanos == 0L)
            throw new IllegalStateException("Did you forget to call start()?");
        else {
            recordDuration(startNanos);
            return;
        }
    }
}
