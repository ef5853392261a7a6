/*
 * Kinds of media a selection may be limited to.
 */
package app.selector.ui;

/**
 * 媒体类型
 */
public enum MediaType {
    TYPE_ALL,
    TYPE_IMAGE,
    TYPE_VIDEO;

    MediaType() {
    }
}
