/*
 * Holds request headers in a HeaderTable that stays null until assigned.
 */
package headers;

import collect.HeaderTable;

/** Request headers; addHeader creates the table on first use. */
public class HeaderMap {
    public HeaderTable table;

    public HeaderMap(int expectedKeys) {
    }
}
