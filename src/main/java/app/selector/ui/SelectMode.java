/*
 * Ways the launcher starts a selection; NONE means no fixed mode.
 */
package app.selector.ui;

/**
 *选择模式
 */
public enum SelectMode {
    NONE,
    CAMERA,
    ALBUM,
    ALBUM_NO_UI;

    SelectMode() {
    }
}
