/*
 * Empty final class with no fields and no methods of its own.
 */
package app.events.marker;

public final class MarkerEvent {}
