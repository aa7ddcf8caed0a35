package engine;

import channel.Codecs;
import channel.MessageChannel;
import channel.MethodInvocation;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the engine, the host program that carries channel messages. It keeps the
 * registered channels, delivers a call to one and keeps its replies, and keeps what is sent to it.
 */
public class EngineStandIn implements EngineMessenger {
    public final Map<String, MessageChannel> channels = new HashMap<>();
    /** Decoded replies in the order they arrive: [result], [code, message, details], or null for notImplemented. */
    public final List<Object> replies = new ArrayList<>();
    /** Calls sent to the engine, by channel. */
    public final Map<String, List<MethodInvocation>> sent = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MessageChannel handler) {
        if (handler == null) {
            channels.remove(channel);
        } else {
            channels.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        // A sent message is decoded and kept here rather than passed on to any listener, as a real
        // engine would do.
        sent.computeIfAbsent(channel, k -> new ArrayList<>()).add(Codecs.STANDARD.decodeMethodCall(message));
    }

    public void deliver(String channel, String method, Object arguments) {
        ByteBuffer message = Codecs.STANDARD.encodeMethodCall(new MethodInvocation(method, arguments));
        channels.get(channel).onMessage(message, reply -> replies.add(reply == null ? null : Codecs.STANDARD.decode(reply)));
    }
}
