/*
 * Defines a Wire protobuf message that carries one optional string, the vsdk version, at tag 1,
 * along with a builder and the adapter that reads and writes it. ADAPTER writes tag 1 and then any
 * unknown fields kept from decoding. Decoding fills a Builder field by field and calls build() at
 * the end.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import com.outline.text.builder.LogBuilder;

import java.io.IOException;

import okio.ByteString;

/**
 * 获取上传临时授权的请求包
 */
public final class GetUploadTokenRequestBody extends Message<GetUploadTokenRequestBody, GetUploadTokenRequestBody.Builder> {
  /**
   * The constructor passes this adapter to the Message superclass, so the base class encodes
   * through it.
   */
  public static final ProtoAdapter<GetUploadTokenRequestBody> ADAPTER = new ProtoAdapter_GetUploadTokenRequestBody();

  public static final long serialVersionUID = 0L;

  /**
   * vsdk 版本号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String vsdk_version;

  public GetUploadTokenRequestBody(String vsdk_version) {
    this(vsdk_version, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps the raw bytes of tags this schema does not know; the one-argument
   * constructor passes ByteString.EMPTY.
   */
  public GetUploadTokenRequestBody(String vsdk_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.vsdk_version = vsdk_version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.vsdk_version = vsdk_version;
    // Copying the unknown fields means a message rebuilt from this builder re-encodes them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUploadTokenRequestBody)) return false;
    GetUploadTokenRequestBody o = (GetUploadTokenRequestBody) other;
    // Two messages are equal only if their unknown-field bytes also match; Internal.equals treats
    // two null versions as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(vsdk_version, o.vsdk_version);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a real
    // result of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (vsdk_version != null ? vsdk_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is written with a leading ", " of two characters, which matches the 0 to
    // 2 range passed to LogBuilder.replace.
    if (vsdk_version != null) builder.append(", vsdk_version=").append(vsdk_version);
    return LogBuilder.replace(builder, 0, 2, "GetUploadTokenRequestBody{", '}');
  }

  public static final class Builder extends Message.Builder<GetUploadTokenRequestBody, Builder> {
    public String vsdk_version;

    public Builder() {
    }

    /**
     * vsdk 版本号
     */
    public Builder vsdk_version(String vsdk_version) {
      this.vsdk_version = vsdk_version;
      return this;
    }

    @Override
    public GetUploadTokenRequestBody build() {
      return new GetUploadTokenRequestBody(vsdk_version, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetUploadTokenRequestBody extends ProtoAdapter<GetUploadTokenRequestBody> {
    public ProtoAdapter_GetUploadTokenRequestBody() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUploadTokenRequestBody.class);
    }

    @Override
    public int encodedSize(GetUploadTokenRequestBody value) {
      // Wire's encodedSizeWithTag counts nothing for a null value, so an unset version adds no
      // bytes, matching what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.vsdk_version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUploadTokenRequestBody value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vsdk_version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUploadTokenRequestBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when the enclosing message ends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.vsdk_version(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unknown tag is decoded raw by its wire type and stored on the builder, so fields
            // from a newer schema survive a decode and re-encode round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetUploadTokenRequestBody redact(GetUploadTokenRequestBody value) {
      Builder builder = value.newBuilder();
      // Redacting keeps vsdk_version and drops only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
