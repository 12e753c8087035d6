package app.example;

import java.nio.ByteBuffer;

import app.codec.Bounds;
import app.codec.CameraConfig;
import app.codec.Control;
import app.codec.Focus;
import app.codec.MessageCodec;
import app.codec.Settings;
import x2.q_2;

/**
 * Does the host's part for the codec: writes one message of each variant, reads it back and
 * prints both.
 */
public class CodecExample {

    public static void main(String[] args) {
        send(MessageCodec.primary,
                new Settings(2, null, 0L, 1000L, null, new Bounds(0L, 0L, 640L, 480L), 1));
        send(MessageCodec.secondary,
                new Control(true, 3, new Focus(250L, 2), new CameraConfig(1, 4, 30L)));
    }

    private static void send(MessageCodec codec, Object message) {
        q_2 writer = new q_2();
        codec.k(writer, message);
        // Reading the written bytes back lets the two printed lines be compared by eye.
        Object read = codec.e(ByteBuffer.wrap(writer.toByteArray()));
        // The variant is printed as it stands; the message file marks Settings as variant 0 and
        // Timestamp as variant 1.
        System.out.println("variant " + codec.variant + " wrote " + message);
        System.out.println("variant " + codec.variant + " read  " + read);
    }
}
