/*
 * Chooses which ID3 frames are decoded, by frame id.
 */
package metadata;

/** Tells which ID3 frames to decode; a null predicate takes all. */
public interface FramePredicate {
    boolean accept(String frameId);
}
