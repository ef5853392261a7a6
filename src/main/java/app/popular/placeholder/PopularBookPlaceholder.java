/*
 * Empty final class with no members.
 */
package app.popular.placeholder;

public final class PopularBookPlaceholder {}
