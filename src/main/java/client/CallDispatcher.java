/*
 * Hands a held ApiCall on under a method key.
 */
package client;

import api.ApiCall;

/** Dispatches a held call; the app hands it in. */
public interface CallDispatcher {
    void dispatch(ApiCall call, int methodKey);
}
