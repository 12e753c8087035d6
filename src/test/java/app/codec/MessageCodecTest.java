/*
 * Tests the primary and secondary codecs by handing each message to k with a fresh writer, then
 * handing e a ByteBuffer over the written bytes and expecting an equal message back. The read
 * helper instead writes a tag and a raw field list. That lets e be fed lists that no message would
 * produce: unmatched codes, nulls in required places, and Integers where Longs belong.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import x2.q_2;

public class MessageCodecTest {

    private static Object roundTrip(MessageCodec codec, Object value) {
        q_2 writer = new q_2();
        codec.k(writer, value);
        return codec.e(ByteBuffer.wrap(writer.toByteArray()));
    }

    // A tag byte, then its fields as the codec's list.
    private static Object read(MessageCodec codec, int tag, List<?> fields) {
        q_2 writer = new q_2();
        writer.write(tag);
        codec.k(writer, fields);
        return codec.e(ByteBuffer.wrap(writer.toByteArray()));
    }

    @Test
    public void everyMessageOfBothVariantsComesBackEqual() {
        Bounds bounds = new Bounds(1L, 2L, 3L, 4L);
        for (Object message : Arrays.asList(
                new Settings(5, new byte[]{1, 2}, 10L, 20L, Arrays.asList(7L, "a"), bounds, 4),
                bounds,
                new Packet(new byte[]{9}, 100L, 640L, 480L, 1280L))) {
            // Passes only because Settings and Packet compare their byte arrays by content.
            assertEquals(message, roundTrip(MessageCodec.primary, message));
        }
        Focus focus = new Focus(12L, 2);
        CameraConfig camera = new CameraConfig(5, 9, 3L);
        for (Object message : Arrays.asList(
                new Timestamp(99L), focus, camera, new Flag(true), new Label(3, 5, "x"),
                new Reading(1, "temp", 21.5, true, "C"), new Point(1.5, -2.0),
                new Control(true, 6, focus, camera))) {
            assertEquals(message, roundTrip(MessageCodec.secondary, message));
        }
    }

    @Test
    public void nullOptionalFieldsComeBackNull() {
        // Mode 0 and the nulls mean no value and must come back unchanged.
        Settings settings = new Settings(1, null, 0L, 0L, null, null, 0);
        assertEquals(settings, roundTrip(MessageCodec.primary, settings));
        Packet packet = new Packet(new byte[0], 1L, null, null, null);
        assertEquals(packet, roundTrip(MessageCodec.primary, packet));
        Control control = new Control(false, 0, null, null);
        assertEquals(control, roundTrip(MessageCodec.secondary, control));
        CameraConfig none = new CameraConfig(0, 0, null);
        assertEquals(none, roundTrip(MessageCodec.secondary, none));
        Focus focus = new Focus(null, 0);
        assertEquals(focus, roundTrip(MessageCodec.secondary, focus));
    }

    @Test
    public void requiredCodeWithUnknownWireValueThrows() {
        // The 7 in the first field under 132, and the null last mode under 128, leave a required
        // code without a value, so reading must throw NullPointerException.
        assertThrows(NullPointerException.class, () -> read(MessageCodec.secondary, 132, Arrays.asList(7, 0, "x")));
        assertThrows(NullPointerException.class,
                () -> read(MessageCodec.primary, 128, Arrays.asList(5, null, 0L, 0L, null, null, null)));
    }

    @Test
    public void intsReadAsLongsAndUnknownOptionalCodesAsNoValue() {
        // Integers 1 to 4 must widen to the Longs of Bounds.
        assertEquals(new Bounds(1L, 2L, 3L, 4L), read(MessageCodec.primary, 129, Arrays.asList(1, 2, 3, 4)));
        // 9 matches no optional code and reads as 0; 1L stays the position.
        assertEquals(new Focus(1L, 0), read(MessageCodec.secondary, 129, Arrays.asList(1L, 9)));
        // 5 and 9 both read as 0, and the Integer 2 widens to 2L.
        assertEquals(new CameraConfig(0, 0, 2L), read(MessageCodec.secondary, 130, Arrays.asList(5, 9, 2)));
    }

    @Test
    public void pointUnderTag135IsReadAsPoint() {
        assertEquals(new Point(1.0, 2.0), read(MessageCodec.secondary, 135, Arrays.asList(1.0, 2.0)));
    }
}
