/*
 * Interface with no methods. TextDrawer checks for CanvasRenderer to reach the actual canvas.
 */
package app.render;

public interface Renderer {
}
