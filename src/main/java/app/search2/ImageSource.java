/*
 * Image origin for a search; NULL is SearchSubmission's default source.
 */
package app.search2;

public enum ImageSource {
    CAMERA,
    GALLERY,
    NULL;
}
