package app.support.core;

import java.util.concurrent.TimeUnit;

public abstract class SampleMath {

    // Converts a frame count at the given |sampleRate| to a duration in nanoseconds.
    public static long sampleRateToNanos(int sampleRate, long sampleCount) {
        Checks.checkArgument("sampleRate must be greater than 0.", sampleRate > 0);
        return TimeUnit.SECONDS.toNanos(1L) * sampleCount / sampleRate;
    }

    // Returns the number of frames in |byteCount| bytes.
    public static long bytesPerFrameToSamples(int bytesPerFrame, long byteCount) {
        Checks.checkArgument("bytesPerFrame must be greater than 0.", bytesPerFrame > 0);
        return byteCount / bytesPerFrame;
    }
}
