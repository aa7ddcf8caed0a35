/*
 * Builds a lower-case index of RTSP header names once, when the class loads, and uses it to map
 * any name to its standard spelling. Names not in the list pass through unchanged, keeping the
 * caller's case.
 */
package rtsp;

import java.util.HashMap;
import java.util.Locale;

/** The header names that RFC 2326 and RFC 7826 define, in their standard spelling. */
public final class HeaderNames {
    private static final HashMap<String, String> NAMES = new HashMap<>();

    static {
        for (String name : ("Accept Accept-Credentials Accept-Encoding Accept-Language Accept-Ranges Allow"
                + " Authentication-Info Authorization Bandwidth Blocksize Cache-Control Conference Connection"
                + " Connection-Credentials Content-Base Content-Encoding Content-Language Content-Length"
                + " Content-Location Content-Type CSeq Date Expires From Host If-Match If-Modified-Since"
                + " If-None-Match Last-Modified Location Media-Properties Media-Range MTag Notify-Reason"
                + " Pipelined-Requests Proxy-Authenticate Proxy-Authentication-Info Proxy-Authorization"
                + " Proxy-Require Proxy-Supported Public Range Referer Referrer Request-Status Require"
                + " Retry-After RTP-Info Scale Seek-Style Server Session Speed Supported Terminate-Reason"
                + " Timestamp Transport Unsupported User-Agent Vary Via WWW-Authenticate").split(" ")) {
            NAMES.put(name.toLowerCase(Locale.ROOT), name);
        }
    }

    /** The standard spelling of a known name, matched without regard to case; else the name as given. */
    public static String normalize(String name) {
        // For example, cseq and CSEQ both give CSeq, while Key is not listed and stays Key. A null
        // name throws NullPointerException.
        return NAMES.getOrDefault(name.toLowerCase(Locale.ROOT), name);
    }
}
