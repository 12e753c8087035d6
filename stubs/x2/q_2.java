// Stand-in for the channel's message writer: the byte stream that a codec's k writes to.
package x2;

import java.io.ByteArrayOutputStream;

public class q_2 extends ByteArrayOutputStream {
}
