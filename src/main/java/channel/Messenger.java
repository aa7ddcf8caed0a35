/*
 * Registers per-channel receivers and sends encoded messages to a named channel.
 */
package channel;

import java.nio.ByteBuffer;

/** The engine's side of the channels. */
public interface Messenger {
    /** A null handler removes the channel. */
    void setMessageHandler(String channel, MessageChannel handler);

    void send(String channel, ByteBuffer message);
}
