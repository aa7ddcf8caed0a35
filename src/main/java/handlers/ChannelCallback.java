/*
 * A CallRouter with a kind tag; the kind is only stored, and routing is CallRouter's.
 */
package handlers;

import bridge.BridgeHandler;
import dispatch.CallRouter;

/** Routes the calls of a channel to its owner's delegate, as CallRouter does. */
public class ChannelCallback extends CallRouter {
    public int kind;

    public ChannelCallback(int kind, BridgeHandler owner) {
        super(owner);
        this.kind = kind;
    }
}
