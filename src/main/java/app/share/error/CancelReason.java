package app.share.error;

/**
 * Enum used to supply cancellation reason.
 * @see app.share.event.ShareManager#notifyCancel
 */
public enum CancelReason {
    ACTIVITY_CANCEL("Share Activity cancel"); //NORES

    /**
     * Becomes the ShareException message when the share activity returns RESULT_CANCELED.
     */
    public final String message;

    CancelReason(final String message) {
        this.message = message;
    }

}
