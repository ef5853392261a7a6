package app.event.subscription;

/**
 * Posted on the EventBus when the server accepted an invitation code, so subscription pages
 * refresh the user's benefits.
 */
public final class InvitationCodeVerifiedEvent {
}
