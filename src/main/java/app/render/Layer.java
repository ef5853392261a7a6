/*
 * Base type owning one Renderer, which subclasses such as CanvasLayer assign.
 */
package app.render;

public abstract class Layer {

	public Renderer renderer;

}
