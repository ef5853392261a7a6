package kit.refresh.widget.layout.core.api;

/**
 * Marks a component of a pull-to-refresh layout as its header (shown when pulling down).
 */
public interface HeaderScrollable {
}
