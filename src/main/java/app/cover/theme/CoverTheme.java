/*
 * Two named cover themes, BRAND and WHITE, with no fields or behaviour.
 */
package app.cover.theme;

public enum CoverTheme {
    BRAND, WHITE
}
