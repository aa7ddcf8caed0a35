/*
 * Runs header parsing and the restoration channel end to end. A kind 1 BridgeHandler parses the
 * lines into its delegate's header table. An EngineStandIn restoration channel then gets a put of
 * the joined lines and a get, and the get's reply is turned back into text.
 */
package example;

import bridge.BridgeHandler;
import channel.Codecs;
import channel.MessageChannel;
import engine.EngineStandIn;
import headers.HeaderMap;
import platform.RestorationStore;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Builds RTSP request headers from the lines given, then stores and restores them through the restoration channel. */
public class Example {
    public static void main(String[] args) {
        List<String> lines = args.length > 0 ? Arrays.asList(args) : List.of("cseq: 4", "range: npt=0:10");
        BridgeHandler request = new BridgeHandler(1, "example-agent", null);
        request.parseHeaders(lines);
        System.out.println("headers: " + ((HeaderMap) request.delegate).table);

        EngineStandIn engine = new EngineStandIn();
        new MessageChannel(engine, "flutter/restoration", Codecs.STANDARD, null)
                .setHandler(new BridgeHandler(8, new RestorationStore(false)));
        engine.deliver("flutter/restoration", "put", String.join("; ", lines).getBytes(StandardCharsets.UTF_8));
        engine.deliver("flutter/restoration", "get", null);
        // Reads the second reply as a success envelope: a one-element list holding the map with
        // the stored bytes under "data".
        Map data = (Map) ((List) engine.replies.get(1)).get(0);
        System.out.println("restored: " + new String((byte[]) data.get("data"), StandardCharsets.UTF_8));
    }
}
