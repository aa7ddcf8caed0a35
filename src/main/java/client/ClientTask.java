/*
 * Holds one PendingState in a public field.
 */
package client;

import support.PendingState;

public class ClientTask {
    public PendingState state;

    public ClientTask(PendingState state) {
        this.state = state;
    }
}
