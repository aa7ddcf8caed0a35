/*
 * Answers a held reply with a map of boxed width and height Doubles whenever the controller
 * reports a finished resize; kind is stored but not read here.
 */
package callbacks;

import platform.Reply;

import java.util.HashMap;

/** The controller calls it once a resize is done; it answers the held reply with the new size. */
public class ResizeCallback {
    public Reply reply;
    public int kind;

    public ResizeCallback(Reply reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    public void onResized(double width, double height) {
        HashMap size = new HashMap(2);
        size.put("width", width);
        size.put("height", height);
        reply.success(size);
    }
}
