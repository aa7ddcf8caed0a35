/*
 * Peeks bytes ahead without consuming them: advancePeek checks and moves peekPosition, and
 * peekFully copies the bytes just passed.
 */
package extractor;

import java.io.EOFException;
import java.io.IOException;

/** Input over bytes that can be peeked ahead of the read position. */
public class PeekableInput {
    public final byte[] data;
    public int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    public void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        advancePeek(length, allowEndOfInput);
        System.arraycopy(data, peekPosition - length, target, offset, length);
    }

    public void advancePeek(int length, boolean allowEndOfInput) throws IOException {
        // Throws before moving, so with 10 bytes and peekPosition 8 a 4-byte peek fails and the
        // position stays 8.
        if (data.length - peekPosition < length) {
            throw new EOFException();
        }
        peekPosition += length;
    }
}
