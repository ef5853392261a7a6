/*
 * Rank follows declaration order, since enum compareTo compares ordinals.
 */
package app.popup.manager;

public enum PopupPriority {

    Important(1000),
    Common(1001),
    Weak(1002);

    PopupPriority(int priority) {
    }
}
