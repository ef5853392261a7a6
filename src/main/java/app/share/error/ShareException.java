package app.share.error;

/**
 * Exception raised by share operations.
 * @see ShareErrorCode
 */
public final class ShareException extends Exception {
    /**
     * Carries only a message; callers pass a ShareErrorCode or CancelReason message.
     */
    public ShareException(String message) {
        super(message);
    }
}
