/*
 * Empty interface, with no methods, that ChapterBottomItemViewModel implements.
 */
package chapters.ui.item;

public interface ChapterBottomItemModelBuilder {
}
