/*
 * Empty final class with no fields and no methods of its own.
 */
package app.events.misc;

public final class PlaceholderEvent {}
