/*
 * Choices of how a platform view is shown and its fallback.
 */
package platform;

public enum DisplayMode {
    HYBRID_ONLY,
    TEXTURE_WITH_HYBRID_FALLBACK,
    TEXTURE_WITH_VIRTUAL_FALLBACK
}
