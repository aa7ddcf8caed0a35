/*
 * Reads big-endian integers from a byte array, moving position past each byte read. Reads check
 * neither limit nor bytesLeft, so callers test bytesLeft first; limit only feeds that count.
 */
package media;

import java.util.Arrays;

/** Big-endian reads from data between position and limit. */
public class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader(int size) {
        data = new byte[size];
        limit = size;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedInt24() {
        return (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public int readInt() {
        // Java evaluates the left operand first, so the byte at position is the most significant:
        // 00 00 02 01 reads as 513.
        return (data[position++] & 0xFF) << 24 | readUnsignedInt24();
    }

    public void skipBytes(int length) {
        position += length;
    }

    /** Four bytes of 7 bits each. */
    public int readSynchSafeInt() {
        // The top bit of each byte is dropped: 00 00 02 01 gives 2 << 7 | 1 = 257.
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 7 | (data[position++] & 0x7F);
        }
        return value;
    }

    /** Grows data to size keeping its bytes, and reads it from the start. */
    public void reset(int size) {
        if (data.length < size) {
            data = Arrays.copyOf(data, size);
        }
        position = 0;
        limit = size;
    }
}
