package id3;

import media.ByteReader;
import metadata.FramePredicate;
import model.MediaMetadata;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Decodes the text frames of an ID3v2.3 or v2.4 tag. */
public class TagDecoder {
    private static final Charset[] ENCODINGS = {StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16,
            StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};
    public FramePredicate predicate;

    public TagDecoder(FramePredicate predicate) {
        this.predicate = predicate;
    }

    /** The tag's text frames (ids that start with T), or null when data holds no v2.3 or v2.4 tag. */
    public MediaMetadata decode(byte[] data, int size) {
        int version = data[3];
        if (data[0] != 'I' || data[1] != 'D' || data[2] != '3' || (version != 3 && version != 4)) {
            return null;
        }
        ByteReader reader = new ByteReader(0);
        reader.data = data;
        reader.setLimit(size);
        reader.setPosition(10);
        if ((data[5] & 0x40) != 0) {
            // The extended header's size counts its own 4 bytes in v2.4 only.
            reader.skipBytes(version == 4 ? reader.readSynchSafeInt() - 4 : reader.readInt());
        }
        MediaMetadata metadata = new MediaMetadata();
        while (reader.bytesLeft() >= 10 && data[reader.position] != 0) {
            String id = new String(data, reader.position, 4, StandardCharsets.ISO_8859_1);
            reader.skipBytes(4);
            int frameSize = version == 4 ? reader.readSynchSafeInt() : reader.readInt();
            reader.skipBytes(2);
            int body = reader.position;
            if (frameSize > 0 && id.charAt(0) == 'T' && (predicate == null || predicate.accept(id))) {
                String text = new String(data, body + 1, frameSize - 1, ENCODINGS[data[body] & 3]);
                metadata.put(id, text.replaceAll("\u0000+$", ""));
            }
            reader.skipBytes(frameSize);
        }
        return metadata;
    }
}
