package app.net.http.converter;

import com.sdk.rpc.serialize.Serializer;

/**
 * Base of the request converters: turns the request object into the bytes of the request body.
 */
public abstract class RequestConverter implements Serializer {

    public final Object body;
    public final ConverterMedia converterMedia;

    protected RequestConverter(Object body, ConverterMedia converterMedia) {
        this.body = body;
        this.converterMedia = converterMedia;
    }

    /** The body bytes of requestBody for a request to url. */
    public abstract byte[] writeBody(Object requestBody, String url);

    @Override
    public byte[] serialize(String url) {
        return writeBody(body, url);
    }

    @Override
    public String getContentType() {
        return converterMedia.getMimeType();
    }
}
