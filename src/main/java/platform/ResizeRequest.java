/*
 * The new width and height wanted for the view with the given id, fixed at construction.
 */
package platform;

public class ResizeRequest {
    public final int id;
    public final double width;
    public final double height;

    public ResizeRequest(int id, double width, double height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }
}
