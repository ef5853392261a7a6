/*
 * Five card colours, matched by ordinal against an item's position.
 */
package app.home.recent2;

public enum CardColor {
    BLUE,
    PURPLE,
    PINK,
    YELLOW,
    GREEN
}
