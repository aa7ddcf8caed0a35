/*
 * Something that can release what it holds.
 */
package common;

public interface Releasable {
    void release();
}
