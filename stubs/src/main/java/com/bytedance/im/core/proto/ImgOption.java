/*
 * Stand-in for the maker's IM SDK proto message com.bytedance.im.core.proto.ImgOption.
 * No field of it is read or set by the code, so it declares none: decode keeps every tag as an
 * unknown field and encode writes them back unchanged.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/** Wire message carried through whole (all its fields kept as unknown fields). */
public final class ImgOption extends Message<ImgOption, ImgOption.Builder> {
    public static final ProtoAdapter<ImgOption> ADAPTER = new Adapter();
    private static final long serialVersionUID = 0L;

    public ImgOption() {
        this(ByteString.EMPTY);
    }

    public ImgOption(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof ImgOption && unknownFields().equals(((ImgOption) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    /** Builder of ImgOption. */
    public static final class Builder extends Message.Builder<ImgOption, Builder> {
        @Override
        public ImgOption build() {
            return new ImgOption(buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<ImgOption> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ImgOption.class);
        }

        @Override
        public int encodedSize(ImgOption value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ImgOption value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ImgOption decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ImgOption redact(ImgOption value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    }
}
