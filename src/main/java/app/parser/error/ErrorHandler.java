package app.parser.error;

/**
 * Told about an error met while parsing or rendering a formula text; the text is still shown,
 * with the failing part as an image or as plain text.
 */
public interface ErrorHandler {
    void onError(Throwable throwable);
}
