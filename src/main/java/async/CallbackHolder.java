/*
 * Holds one WindowInfoAdapter in a public field set by the constructor.
 */
package async;

import windowinfo.WindowInfoAdapter;

public class CallbackHolder {
    public WindowInfoAdapter adapter;

    public CallbackHolder(WindowInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
