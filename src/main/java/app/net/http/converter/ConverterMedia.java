package app.net.http.converter;

/**
 * The media a request body is converted to, named by its MIME type.
 */
public interface ConverterMedia {

    /** The Content-Type the converted body is sent with. */
    String getMimeType();
}
