/*
 * Empty interface, with no methods, that ChapterItemViewModel implements.
 */
package chapters.ui.item;

public interface ChapterItemModelBuilder {
}
