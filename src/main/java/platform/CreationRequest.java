/*
 * An immutable description of a platform view to create: id, view type, position, size, layout
 * direction, display mode and creation params. params is stored as given, so the caller and
 * readers share its position.
 */
package platform;

import java.nio.ByteBuffer;

public class CreationRequest {
    public final int id;
    public final String viewType;
    public final double top;
    public final double left;
    public final double width;
    public final double height;
    public final int direction;
    public final DisplayMode displayMode;
    public final ByteBuffer params;

    public CreationRequest(int id, String viewType, double top, double left, double width, double height,
            int direction, DisplayMode displayMode, ByteBuffer params) {
        this.id = id;
        this.viewType = viewType;
        this.top = top;
        this.left = left;
        this.width = width;
        this.height = height;
        this.direction = direction;
        this.displayMode = displayMode;
        this.params = params;
    }
}
