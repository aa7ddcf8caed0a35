/*
 * A header table that keeps names in first-insertion order; putting an existing name again keeps
 * its place.
 */
package collect;

import java.util.LinkedHashMap;

/** Header names to their values, in the order the names were added. */
public class HeaderTable extends LinkedHashMap<String, HeaderValues> {
    public static HeaderTable create() {
        return new HeaderTable();
    }
}
