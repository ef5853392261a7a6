package com.sdk.rpc.serialize;

import java.lang.reflect.Type;

import request.ResponseBody;

/**
 * Part of the RPC SDK (com.sdk.rpc): makes the serializer of each request and the deserializer
 * of each response for one wire format.
 */
public interface SerializerFactory {

    SerializeType getSerializeType();

    Serializer getSerializer(Object request, SerializeType serializeType);

    Deserializer getDeserializer(ResponseBody responseBody, Type srcType);

    /** Whether plain classes are handled by reflection, without generated adapters. */
    boolean isReflectSupported();
}
