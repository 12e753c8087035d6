// Stand-in for the channel's standard message codec, written from its callers: k writes a type
// byte and the value, e reads a type byte and hands it to f. Its type bytes stay below 128, where
// the tags of a subclass start.
package x2;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class r_2 {
    private static final int NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 5, STRING = 6, BYTES = 7, LIST = 8;

    public void k(q_2 writer, Object value) {
        if (value == null) {
            writer.write(NULL);
        } else if (value instanceof Boolean) {
            writer.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer) {
            writer.write(INT);
            writer.writeBytes(ByteBuffer.allocate(4).putInt((Integer) value).array());
        } else if (value instanceof Long) {
            writer.write(LONG);
            writer.writeBytes(ByteBuffer.allocate(8).putLong((Long) value).array());
        } else if (value instanceof Double) {
            writer.write(DOUBLE);
            writer.writeBytes(ByteBuffer.allocate(8).putDouble((Double) value).array());
        } else if (value instanceof String) {
            writer.write(STRING);
            writeBytes(writer, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            writer.write(BYTES);
            writeBytes(writer, (byte[]) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            writer.write(LIST);
            writer.writeBytes(ByteBuffer.allocate(4).putInt(list.size()).array());
            for (Object element : list) {
                k(writer, element);
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    // Reads one value: its type byte, then what f makes of it.
    public Object e(ByteBuffer buffer) {
        return f(buffer.get(), buffer);
    }

    public Object f(byte type, ByteBuffer buffer) {
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case DOUBLE:
                return buffer.getDouble();
            case STRING:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case BYTES:
                return readBytes(buffer);
            case LIST:
                int size = buffer.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(e(buffer));
                }
                return list;
            default:
                throw new IllegalArgumentException("Unknown type byte: " + type);
        }
    }

    // A length, then the bytes.
    private static void writeBytes(q_2 writer, byte[] bytes) {
        writer.writeBytes(ByteBuffer.allocate(4).putInt(bytes.length).array());
        writer.writeBytes(bytes);
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }
}
