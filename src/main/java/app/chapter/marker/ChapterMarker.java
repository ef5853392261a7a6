/*
 * Marker type with no members; EmptyMarker is its only implementation here.
 */
package app.chapter.marker;

public interface ChapterMarker {


}
