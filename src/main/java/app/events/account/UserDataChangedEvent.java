package app.events.account;

/**
 * Posted on the EventBus after the signed-in user's profile (name, avatar, board, class) was saved,
 * so pages showing it read it again.
 */
public final class UserDataChangedEvent {}
