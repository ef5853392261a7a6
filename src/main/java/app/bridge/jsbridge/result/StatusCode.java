/*
 * Numeric codes for call outcomes: 1 for success, 0 for error, and negative codes for not found,
 * no privilege and parameter errors.
 */
package app.bridge.jsbridge.result;

public enum StatusCode {
    SUCCESS(1),
    ERROR(0),
    NOT_FOUND(-2),
    NO_PRIVILEGE(-1),
    PARAMS_ERROR(-3);
    
    public final int code;

    StatusCode(int code) {
        this.code = code;
    }
}
