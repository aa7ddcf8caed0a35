/*
 * Builds ID3v2.3 tags byte by byte and checks findAudioFrame with them. The first tag's text
 * frames must decode in all four text encodings, an id filter must be honoured, later tags must be
 * skipped up to the audio frame, and input too short for a tag header must give null. Also checks
 * AudioHeaders.frameSize on one valid header and two invalid ones.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import extractor.AudioHeaders;
import extractor.PeekableInput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;

public class Id3Test {
    /** An MPEG 1 layer III frame header (128 kbit/s, 44.1 kHz) and the start of its data. */
    private static final byte[] FRAME = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0, 0, 0, 0, 0, 0, 0};

    /**
     * The size field counts the encoding byte as well as the text, hence body.length + 1. Only its
     * last byte is set, so the text must stay under 255 bytes.
     */
    private static byte[] frame(String id, int encoding, Charset charset, String text) {
        byte[] body = text.getBytes(charset);
        return join(id.getBytes(StandardCharsets.ISO_8859_1),
                new byte[] {0, 0, 0, (byte) (body.length + 1), 0, 0, (byte) encoding}, body);
    }

    /** An ID3v2.3 tag of the given frames. */
    private static byte[] tag(byte[]... frames) {
        byte[] body = join(frames);
        // The tag size uses seven bits per byte, and only the two low bytes are written. A
        // 200-byte body gives 1 and 72, since 128 + 72 = 200, so bodies must stay under 16384
        // bytes.
        return join(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, (byte) (body.length >> 7), (byte) (body.length & 0x7F)}, body);
    }

    private static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    @Test
    public void scanDecodesTheFirstTagAndStopsAtTheAudioFrame() throws IOException {
        byte[] first = tag(frame("TIT2", 0, StandardCharsets.ISO_8859_1, "Song"),
                frame("COMM", 0, StandardCharsets.ISO_8859_1, "skipped"),
                frame("TPE1", 1, StandardCharsets.UTF_16, "Bänd"),
                frame("TALB", 2, StandardCharsets.UTF_16BE, "Ålbum"),
                frame("TCON", 3, StandardCharsets.UTF_8, "Rock ü"));
        byte[] second = tag(frame("TIT2", 0, StandardCharsets.ISO_8859_1, "Later"));
        PeekableInput input = new PeekableInput(join(first, second, FRAME));
        // COMM does not appear in the result, and the second tag's TIT2 does not replace Song.
        assertEquals(Map.of("TIT2", "Song", "TPE1", "Bänd", "TALB", "Ålbum", "TCON", "Rock ü"),
                new BridgeHandler(28).findAudioFrame(input, null, 100));
        // Scanning peeks past both tags and stops exactly where FRAME begins.
        assertEquals(first.length + second.length, input.peekPosition);

        PeekableInput filtered = new PeekableInput(join(tag(frame("TIT2", 0, StandardCharsets.ISO_8859_1, "Song"),
                frame("TPE1", 0, StandardCharsets.ISO_8859_1, "Band")), FRAME));
        // The filter returns false for TIT2, so only TPE1 is decoded.
        assertEquals(Map.of("TPE1", "Band"), new BridgeHandler(28).findAudioFrame(filtered, id -> !id.equals("TIT2"), 100));

        PeekableInput tooShort = new PeekableInput(new byte[9]);
        assertNull(new BridgeHandler(28).findAudioFrame(tooShort, null, 100));
        // Nine bytes, one short of the ten-byte header that tag writes, give null with the peek
        // position at 0.
        assertEquals(0, tooShort.peekPosition);
    }

    @Test
    public void frameSizeOfValidAndInvalidHeaders() {
        // These are FRAME's first four bytes; 144 × 128000 / 44100 rounds down to 417.
        assertEquals(417, AudioHeaders.frameSize(0xFFFB9000));
        assertEquals(-1, AudioHeaders.frameSize(0xFFFBF000));
        // These are the ID3 marker and version byte that tag writes, not an audio frame header.
        assertEquals(-1, AudioHeaders.frameSize(0x49443303));
    }
}
