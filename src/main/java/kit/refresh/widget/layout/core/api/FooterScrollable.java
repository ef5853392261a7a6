package kit.refresh.widget.layout.core.api;

/**
 * Marks a component of a pull-to-refresh layout as its footer (shown when pulling up).
 */
public interface FooterScrollable {
}
