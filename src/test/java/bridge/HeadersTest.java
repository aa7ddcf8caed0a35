/*
 * Tests request headers built by BridgeHandler and two static string helpers. Header names are
 * normalized, repeated names collect their values in one list, and malformed lines are dropped.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import collect.HeaderTable;
import headers.HeaderMap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HeadersTest {
    @Test
    public void requestHeadersAreNormalizedAndParsed() {
        BridgeHandler request = new BridgeHandler(2, "agent", "s1");
        request.parseHeaders(List.of("cseq: 3", "Range: npt=0:10", "bad line", "Key:"));
        HeaderTable table = ((HeaderMap) request.delegate).table;
        // cseq joins the constructor's CSeq instead of adding a new key, and the line with no
        // colon is dropped.
        assertEquals(List.of("User-Agent", "CSeq", "Session", "Range", "Key"), new ArrayList<>(table.keySet()));
        // Values keep the text after the first colon, so npt=0:10 stays whole and Key: gives an
        // empty string.
        assertEquals(List.of(List.of("agent"), List.of("2", "3"), List.of("s1"), List.of("npt=0:10"), List.of("")),
                new ArrayList<>(table.values()));
        // A null session adds no Session header.
        assertFalse(((HeaderMap) new BridgeHandler(2, "agent", null).delegate).table.containsKey("Session"));
        assertThrows(NullPointerException.class, () -> request.addHeader("Session", null));
    }

    @Test
    public void taggedKeyAndDialCharacters() {
        assertEquals("a|T|b|*", BridgeHandler.buildTaggedKey("a", "b"));
        assertTrue(BridgeHandler.isDialChar('0') && BridgeHandler.isDialChar('9') && BridgeHandler.isDialChar('#')
                && BridgeHandler.isDialChar('*'));
        assertFalse(BridgeHandler.isDialChar('a') || BridgeHandler.isDialChar('+') || BridgeHandler.isDialChar('/'));
    }
}
