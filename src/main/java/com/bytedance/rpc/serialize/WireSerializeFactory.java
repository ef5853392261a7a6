/*
 * Supplies the protobuf serialization pair for RPC calls. Request objects are wrapped in a
 * ProtoRequestConverter and response bodies in a ProtoResponseConverter. The factory reports PB as
 * its type and says that reflection is supported.
 */
package com.bytedance.rpc.serialize;

import com.sdk.rpc.serialize.Deserializer;
import com.sdk.rpc.serialize.SerializerFactory;
import com.sdk.rpc.serialize.SerializeType;
import com.sdk.rpc.serialize.Serializer;
import converter.protobuf.ProtoResponseConverter;
import converter.protobuf.ProtoRequestConverter;
import request.ResponseBody;

import java.lang.reflect.Type;

public class WireSerializeFactory implements SerializerFactory {
    @Override
    public SerializeType getSerializeType() {
        return SerializeType.PB;
    }

    @Override
    public Serializer getSerializer(Object request, SerializeType serializeType) {
        // A new converter is made for each request, and the serializeType argument is passed on
        // unchanged.
        return new ProtoRequestConverter(request, serializeType);
    }

    @Override
    public Deserializer getDeserializer(ResponseBody responseBody, Type srcType) {
        return new ProtoResponseConverter(responseBody, srcType);
    }

    @Override
    public boolean isReflectSupported() {
        return true;
    }
}
