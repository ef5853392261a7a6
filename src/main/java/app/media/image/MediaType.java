/*
 * Media kinds; ImageInfo always passes IMAGE to its base class.
 */
package app.media.image;

public enum MediaType {

    IMAGE(),
    VIDEO(),
    AUDIO(),
    UNKNOWN();
}
