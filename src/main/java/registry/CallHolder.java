/*
 * Holds one ApiCall in a public field, null until set.
 */
package registry;

import api.ApiCall;

public class CallHolder {
    public ApiCall call;
}
