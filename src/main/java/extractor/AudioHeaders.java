/*
 * Computes an MPEG audio frame's byte length from its 32-bit header. Fields are unpacked by
 * shifts, rejected values give -1, and the sample rate is halved for MPEG 2 and quartered for MPEG
 * 2.5.
 */
package extractor;

/** MPEG audio frame headers (MPEG 1, 2 and 2.5; layers I, II and III). */
public final class AudioHeaders {
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    // kbit/s for bitrate indices 1 to 14.
    private static final int[] V1_L1 = {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448};
    private static final int[] V1_L2 = {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384};
    private static final int[] V1_L3 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] V2_L1 = {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256};
    private static final int[] V2_L23 = {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    /** The frame's size in bytes, or -1 when the four header bytes are not a valid frame header. */
    public static int frameSize(int header) {
        int version = (header >>> 19) & 3; // 0: MPEG 2.5, 2: MPEG 2, 3: MPEG 1
        int layer = (header >>> 17) & 3; // 1: III, 2: II, 3: I
        int bitrateIndex = (header >>> 12) & 15;
        int rateIndex = (header >>> 10) & 3;
        if ((header & 0xFFE00000) != 0xFFE00000 || version == 1 || layer == 0 || bitrateIndex == 0
                || bitrateIndex == 15 || rateIndex == 3) {
            return -1;
        }
        int sampleRate = SAMPLE_RATES[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
        int padding = (header >>> 9) & 1;
        boolean v1 = version == 3;
        if (layer == 3) {
            return (12000 * (v1 ? V1_L1 : V2_L1)[bitrateIndex - 1] / sampleRate + padding) * 4;
        }
        int bitrate = 1000 * (v1 ? (layer == 2 ? V1_L2 : V1_L3) : V2_L23)[bitrateIndex - 1];
        // For 0xFFFB9000 (MPEG 1 layer III, index 9, 44100 Hz): 144 * 128000 / 44100 = 417 by
        // integer division.
        return (layer == 1 && !v1 ? 72 : 144) * bitrate / sampleRate + padding;
    }
}
