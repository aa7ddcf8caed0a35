/*
 * A Messenger the engine side implements; it adds no members.
 */
package engine;

import channel.Messenger;

public interface EngineMessenger extends Messenger {
}
