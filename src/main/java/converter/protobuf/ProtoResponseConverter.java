/*
 * Decodes a response stream into a protobuf message, using a Wire ProtoAdapter chosen from the
 * response type. That type is cast to Class, so it must be a plain class and not a parameterized
 * type.
 */
package converter.protobuf;

import com.squareup.wire.ProtoAdapter;

import app.net.base.network.core.http.exception.NetworkException;
import app.net.http.adapter.ProtoAdapters;
import app.net.http.converter.ResponseConverter;
import request.ResponseBody;
import app.net.http.util.HttpUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

public class ProtoResponseConverter extends ResponseConverter {

    public ProtoResponseConverter(ResponseBody body, Type responseType) {
        super(body, responseType);
    }

    @Override
    public Object readBody(ResponseBody body, Type responseType) throws NetworkException, FileNotFoundException {
        ProtoAdapter protoAdapter = ProtoAdapters.getAdapter(null, (Class) responseType);
        InputStream inputStream = body.openStream();
        try {
            return protoAdapter.decode(inputStream);
        } catch (IOException e) {
            // readBody does not declare IOException, so a decoding failure is rethrown wrapped as
            // an unchecked exception.
            throw new RuntimeException(e);
        } finally {
            // The stream is closed on success and on failure alike.
            HttpUtils.closeQuietly(inputStream);
        }
    }

}
