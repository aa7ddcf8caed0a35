/*
 * Turns method calls, replies and single values into ByteBuffers and back with Java serialization.
 * The call methods pair up over a two-element list, the envelope methods wrap replies in lists,
 * and all go through encode and decode, so every value sent must be Serializable.
 */
package channel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Encodes calls and replies with java.io object streams, which keep Java value types exactly. A
 * call is [method, arguments], a success reply [result] and an error reply [code, message, details].
 */
public final class Codecs {
    /**
     * One shared instance serves every channel, since the class holds no state.
     */
    public static final Codecs STANDARD = new Codecs();

    public ByteBuffer encodeMethodCall(MethodInvocation call) {
        return encode(Arrays.asList(call.method, call.arguments));
    }

    public MethodInvocation decodeMethodCall(ByteBuffer message) {
        // Expects the list encodeMethodCall writes; a non-list fails with ClassCastException, a
        // shorter list with IndexOutOfBoundsException.
        List call = (List) decode(message);
        return new MethodInvocation((String) call.get(0), call.get(1));
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(Collections.singletonList(result));
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encode(Arrays.asList(code, message, details));
    }

    public ByteBuffer encode(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A value that is not Serializable makes writeObject throw, which surfaces as
        // UncheckedIOException.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Taken only after the stream is closed, so the bytes the close flushes are included.
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decode(ByteBuffer message) {
        // Consumes everything from position to limit, leaving the buffer's position at its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
