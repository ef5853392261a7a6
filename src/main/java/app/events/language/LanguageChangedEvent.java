package app.events.language;

/**
 * Posted on the EventBus after the user picked another app language, so screens rebuild their
 * texts.
 */
public final class LanguageChangedEvent {}
