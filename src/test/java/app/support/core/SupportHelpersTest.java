/*
 * Robolectric tests that pin small support helpers by their outcomes. They cover error delivery to
 * the thread's uncaught handler, failure results, exception suppression, and mapping a Status onto
 * a TaskSource. They also cover encoder classes adding field-tag chains to FieldSpecs.REGISTERED,
 * FrameTimer statistics under the shadow clock, SampleMath arithmetic and MLKitLoggingOptions
 * equality.
 */
package app.support.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.api.ResolvableStatusException;
import app.api.StatusException;
import app.encoders.ValueEncoder;
import app.encoding.FieldSpecs;
import app.reactive.exceptions.UndeliveredException;
import app.tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class SupportHelpersTest {

    // What the current thread's uncaught exception handler gets from deliverError.
    private static Throwable delivered(Throwable error) {
        Thread thread = Thread.currentThread();
        // The old handler is restored in finally so the capturing one never outlives the call.
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        // A one-slot array lets the lambda store the throwable, as lambdas capture only
        // effectively final locals.
        Throwable[] caught = new Throwable[1];
        thread.setUncaughtExceptionHandler((t, e) -> caught[0] = e);
        try {
            // caught is read as soon as this returns, so the error must reach the handler on this
            // thread synchronously.
            ErrorDelivery.deliverError(error);
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
        return caught[0];
    }

    @Test
    public void deliverErrorWrapsOnlyOtherKinds() {
        IOException checked = new IOException("lost");
        // A checked IOException must arrive wrapped in UndeliveredException with itself as cause;
        // an IllegalStateException arrives unwrapped, and null arrives as a NullPointerException.
        Throwable wrapped = delivered(checked);
        assertTrue(wrapped instanceof UndeliveredException);
        assertSame(checked, wrapped.getCause());
        IllegalStateException state = new IllegalStateException();
        assertSame(state, delivered(state));
        assertTrue(delivered(null) instanceof NullPointerException);
    }

    @Test
    public void failureResults() {
        IOException checked = new IOException();
        // throwOnFailure must rethrow the very exception that failure kept, even a checked one; a
        // plain value returns quietly, and failure(null) throws NullPointerException.
        Exception thrown = assertThrows(Exception.class, () -> ResultUtils.throwOnFailure(ResultUtils.failure(checked)));
        assertSame(checked, thrown);
        ResultUtils.throwOnFailure("value");
        assertThrows(NullPointerException.class, () -> ResultUtils.failure(null));
    }

    @Test
    public void suppressedExceptions() {
        Exception suppression = new Exception();
        Exception thrown = new Exception();
        ThrowableSuppression.addSuppressedCompat(suppression, thrown);
        // Self-suppression must be skipped: Throwable.addSuppressed throws
        // IllegalArgumentException for it, yet the list must end holding only thrown.
        ThrowableSuppression.addSuppressedCompat(suppression, suppression);
        assertEquals(Arrays.asList(thrown), Arrays.asList(suppression.getSuppressed()));
    }

    @Test
    public void statusToTask() throws Exception {
        TaskSource success = new TaskSource();
        // Status code 0 must complete the task with the given result.
        StatusCallbacks.notifyStatus(new Status(0, null), "done", success);
        assertEquals("done", success.task.get());

        TaskSource failed = new TaskSource();
        Status status = new Status(8, null);
        // 8 without a resolution must fail the task with exactly a StatusException holding the
        // same Status.
        StatusCallbacks.notifyStatus(status, "done", failed);
        Throwable cause = assertThrows(ExecutionException.class, failed.task::get).getCause();
        assertEquals(StatusException.class, cause.getClass());
        assertSame(status, ((StatusException) cause).status);

        TaskSource resolvable = new TaskSource();
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE);
        // 6 with a PendingIntent resolution must fail it with a ResolvableStatusException instead.
        StatusCallbacks.notifyStatus(new Status(6, resolution), "done", resolvable);
        assertTrue(assertThrows(ExecutionException.class, resolvable.task::get).getCause()
                instanceof ResolvableStatusException);
    }

    @Test
    public void encoderClassesRegisterTheirTagsInOrder() {
        // Each row pairs an encoder class with its field count n; its chain must register the tags
        // 1 to n in order.
        Object[][] encoders = {
                {TwoFieldEncoder.class, 2}, {PairedFieldEncoder.class, 2}, {ThreeFieldEncoder.class, 3},
                {TernaryFieldEncoder.class, 3}, {TrioFieldEncoder.class, 3}, {TripleFieldEncoder.class, 3},
                {FiveFieldEncoder.class, 5}, {QuintetFieldEncoder.class, 5}, {QuintupleFieldEncoder.class, 5},
                {SevenFieldEncoder.class, 7}, {TenFieldEncoder.class, 10},
        };
        for (Object[] encoder : encoders) {
            // Reading INSTANCE must be what registers the chain, so its entry lands at the size
            // taken here; no listed class may load earlier.
            int before = FieldSpecs.REGISTERED.size();
            ValueEncoder instance;
            try {
                instance = (ValueEncoder) ((Class<?>) encoder[0]).getField("INSTANCE").get(null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            List<Integer> expected = new ArrayList<>();
            for (int tag = 1; tag <= (Integer) encoder[1]; tag++) {
                expected.add(tag);
            }
            assertEquals(expected, FieldSpecs.REGISTERED.get(before));
            // Each encoder must refuse a String with UnsupportedOperationException.
            assertThrows(UnsupportedOperationException.class, () -> instance.encode("value", null));
        }
    }

    @Test
    public void frameTimerKeepsStatistics() {
        FrameTimer timer = new FrameTimer("test");
        // Closing a timer never started must throw.
        assertThrows(IllegalStateException.class, timer::close);
        timer.recordFrame(5);
        timer.recordFrame(3);
        timer.recordFrame(9);
        assertEquals(3, timer.frameCount);
        assertEquals(3, timer.minNanos);
        assertEquals(9, timer.maxNanos);

        // A gap of a second drops what came before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The gap restarts the statistics with this frame alone.
        timer.recordFrame(4);
        assertEquals(1, timer.frameCount);
        assertEquals(4, timer.minNanos);
        assertEquals(4, timer.maxNanos);

        // Frames 1 to 499 bring the total since the restart to 500, after which the count must
        // read 0.
        for (int i = 1; i < 500; i++) {
            timer.recordFrame(i);
        }
        assertEquals(0, timer.frameCount);

        // start then close must record the 2 ms span as one frame.
        timer.start();
        ShadowSystemClock.advanceBy(Duration.ofMillis(2));
        timer.close();
        assertEquals(1, timer.frameCount);
        assertEquals(2000, timer.maxNanos);

        // UnusedTimer must keep no frames, whether recorded or closed.
        UnusedTimer unused = new UnusedTimer("unused");
        unused.recordFrame(5);
        unused.close();
        assertEquals(0, unused.frameCount);
    }

    @Test
    public void sampleMath() {
        // 500_000_000 equals 24000 × 1_000_000_000 / 48000, and 100 equals 400 / 4; a 0 divisor
        // must raise IllegalArgumentException.
        assertEquals(500_000_000L, SampleMath.sampleRateToNanos(48000, 24000));
        assertEquals(100L, SampleMath.bytesPerFrameToSamples(4, 400));
        assertThrows(IllegalArgumentException.class, () -> SampleMath.sampleRateToNanos(0, 1));
        assertThrows(IllegalArgumentException.class, () -> SampleMath.bytesPerFrameToSamples(0, 1));
    }

    @Test
    public void loggingOptionsAreAllEqual() {
        // Any two instances must be equal and hash alike; a String or null never equals one.
        assertEquals(new MLKitLoggingOptions(), new MLKitLoggingOptions());
        assertEquals(new MLKitLoggingOptions().hashCode(), new MLKitLoggingOptions().hashCode());
        assertNotEquals(new MLKitLoggingOptions(), "options");
        assertFalse(new MLKitLoggingOptions().equals(null));
    }
}
