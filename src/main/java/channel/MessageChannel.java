/*
 * Binds a named channel on a Messenger to a CallHandler. setHandler registers this channel under
 * its name, after which the messenger passes each incoming message to onMessage; that decodes the
 * call and gives the handler a Reply whose answers are encoded and passed to the reply consumer.
 * invokeMethod goes the other way, sending an encoded call that gets no reply.
 */
package channel;

import platform.Reply;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

/** A named channel of method calls. The task queue is unused. */
public class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final Codecs codec;
    public CallHandler handler;

    public MessageChannel(Messenger messenger, String name, Codecs codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(CallHandler handler) {
        // Stored before registering, because onMessage reads this field on every message.
        this.handler = handler;
        messenger.setMessageHandler(name, handler == null ? null : this);
    }

    /** Decodes an incoming call for the handler; its answer goes to reply encoded, or null for notImplemented. */
    public void onMessage(ByteBuffer message, Consumer<ByteBuffer> reply) {
        // Each answer of the Reply is encoded with the same codec the call was decoded with.
        handler.onMethodCall(codec.decodeMethodCall(message), new Reply() {
            @Override
            public void success(Object result) {
                reply.accept(codec.encodeSuccessEnvelope(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply.accept(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
            }

            @Override
            public void notImplemented() {
                reply.accept(null);
            }
        });
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, codec.encodeMethodCall(new MethodInvocation(method, arguments)));
    }
}
