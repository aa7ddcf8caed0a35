/*
 * A list of header values; expectedSize sets capacity only, and the list starts empty.
 */
package collect;

import java.util.ArrayList;

public class HeaderValuesImpl extends ArrayList<String> implements HeaderValues {
    public HeaderValuesImpl(int expectedSize) {
        super(expectedSize);
    }
}
