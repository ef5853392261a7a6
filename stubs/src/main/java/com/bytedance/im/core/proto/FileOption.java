/*
 * Stand-in for the maker's IM SDK proto message com.bytedance.im.core.proto.FileOption.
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
public final class FileOption extends Message<FileOption, FileOption.Builder> {
    public static final ProtoAdapter<FileOption> ADAPTER = new Adapter();
    private static final long serialVersionUID = 0L;

    public FileOption() {
        this(ByteString.EMPTY);
    }

    public FileOption(ByteString unknownFields) {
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
        return other == this || other instanceof FileOption && unknownFields().equals(((FileOption) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    /** Builder of FileOption. */
    public static final class Builder extends Message.Builder<FileOption, Builder> {
        @Override
        public FileOption build() {
            return new FileOption(buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<FileOption> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, FileOption.class);
        }

        @Override
        public int encodedSize(FileOption value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FileOption value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FileOption decode(ProtoReader reader) throws IOException {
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
        public FileOption redact(FileOption value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    }
}
