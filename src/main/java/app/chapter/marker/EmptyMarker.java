/*
 * ChapterMarker implementation with no members and no behaviour of its own.
 */
package app.chapter.marker;

public final class EmptyMarker implements ChapterMarker {

}
