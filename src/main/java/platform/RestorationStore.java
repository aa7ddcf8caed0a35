/*
 * Holds the engine's restoration bytes and answers a held reply when they arrive. packData wraps
 * bytes in the map sent to the framework, with enabled always true.
 */
package platform;

import java.util.HashMap;

/** The restoration channel's state, kind 8's delegate. */
public class RestorationStore {
    public boolean frameworkHasRequestedData;
    public boolean engineHasProvidedData;
    public boolean waitForRestorationData;
    public byte[] restorationData;
    public Reply pendingReply;

    public RestorationStore(boolean waitForRestorationData) {
        this.waitForRestorationData = waitForRestorationData;
    }

    public static HashMap packData(byte[] data) {
        HashMap map = new HashMap(2);
        map.put("enabled", Boolean.TRUE);
        map.put("data", data);
        return map;
    }

    /** The engine provides its data; a held "get" is answered with it and dropped. */
    public void setRestorationData(byte[] data) {
        restorationData = data;
        engineHasProvidedData = true;
        if (pendingReply != null) {
            pendingReply.success(packData(data));
            // Cleared so a later setRestorationData does not answer the same reply again.
            pendingReply = null;
        }
    }
}
