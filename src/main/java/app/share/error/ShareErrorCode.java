/*
 * Reason codes for share failures, each holding a fixed message; callers pass that message into
 * ShareException, as ShareManager does with EMPTY_SHARE_CONTEXT when no pending share matches an
 * item.
 */
package app.share.error;

/**
 * Enum of ShareException reason codes.
 */
public enum ShareErrorCode {
    SHARE_MODEL_EMPTY("share data is null"), //NORES
    UNSUPPORTED_HANDLE_INTENT("user not install this app"), //NORES
    UNSUPPORTED_SHARE_PLATFORM("unsupported share platform"), //NORES
    EMPTY_SHARE_CONTEXT("share context is empty"), //NORES
    SHARE_PLATFORM_FAIL("share platform fail"), //NORES
    UNSUPPORTED_OTHER_WS_SHARE_PLATFORM("unsupported other ws_share platform"); //NORES

    public final String message;

    ShareErrorCode(final String message) {
        this.message = message;
    }
}
