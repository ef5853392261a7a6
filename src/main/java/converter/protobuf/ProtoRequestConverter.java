/*
 * Encodes a request object to protobuf bytes with a Wire ProtoAdapter, which is looked up by the
 * object's runtime class.
 */
package converter.protobuf;

import com.squareup.wire.ProtoAdapter;

import app.net.http.adapter.ProtoAdapters;
import app.net.http.converter.ConverterMedia;
import app.net.http.converter.RequestConverter;

/**
 * Proto 请求转换器，用于把 Java 对象转换成字节流。
 */
public class ProtoRequestConverter extends RequestConverter {

    public ProtoRequestConverter(Object body, ConverterMedia converterMedia) {
        super(body, converterMedia);
    }


    @Override
    public byte[] writeBody(Object requestBody, String url) {
        ProtoAdapter requestAdapter = ProtoAdapters.getAdapter(null, requestBody.getClass());
        try {
            return requestAdapter.encode(requestBody);
        } finally {
            // The adapter cache is cleared in finally, so it is emptied whether encoding succeeds
            // or throws.
            ProtoAdapters.getCache().clear();
        }
    }

}
