/*
 * Wraps one optional signed 64-bit value, user_to_check at tag 1, as an immutable Wire protobuf
 * message, with unrecognized fields kept as raw bytes. The nested adapter decodes bytes into a
 * Builder and calls build(), and it encodes the value followed by the unknown bytes. Redaction
 * strips only the unknown fields. newBuilder() copies a message back into a Builder for editing,
 * and the final field lets hashCode cache its value.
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

public final class CheckInBlockListRequestBody extends Message<CheckInBlockListRequestBody, CheckInBlockListRequestBody.Builder> {
    public static final ProtoAdapter<CheckInBlockListRequestBody> ADAPTER = new ProtoAdapter_CheckInBlockListRequestBody();
    /**
     * The constructor, build and decode never apply this default, so a message without tag 1 keeps
     * user_to_check null rather than 0.
     */
    public static final Long DEFAULT_USER_TO_CHECK = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long user_to_check;

    public CheckInBlockListRequestBody(Long l) {
        this(l, ByteString.EMPTY);
    }

    public CheckInBlockListRequestBody(Long l, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_to_check = l;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CheckInBlockListRequestBody)) {
            return false;
        }
        CheckInBlockListRequestBody checkInBlockListRequestBody = (CheckInBlockListRequestBody) obj;
        // Equality also compares the raw unknown-field bytes, so equal ids with different extra
        // fields are unequal.
        return unknownFields().equals(checkInBlockListRequestBody.unknownFields()) && Internal.equals(this.user_to_check, checkInBlockListRequestBody.user_to_check);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The hash is cached in Message, where 0 means not yet computed. For example, an id of 42
        // has a Long hash of 42, and with an unknown-field hash of 2 the result is 2*37+42 = 116.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.user_to_check != null ? this.user_to_check.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_to_check = this.user_to_check;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A null id is left out of the text; any set value, including 0, is printed.
        if (this.user_to_check != null) {
            builder.append(", user_to_check=");
            builder.append(this.user_to_check);
        }
        return LogBuilder.format(builder, 0, 2, "CheckInBlockListRequestBody{", '}');
    }

    public static final class ProtoAdapter_CheckInBlockListRequestBody extends ProtoAdapter<CheckInBlockListRequestBody> {
        public ProtoAdapter_CheckInBlockListRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckInBlockListRequestBody.class);
        }

        @Override
        public int encodedSize(CheckInBlockListRequestBody checkInBlockListRequestBody) {
            // A value of 150 costs 3 bytes: one tag byte and two varint bytes. Negative values
            // always take the full ten varint bytes, so -1 costs 11, and null costs 0.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, checkInBlockListRequestBody.user_to_check) + checkInBlockListRequestBody.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, CheckInBlockListRequestBody checkInBlockListRequestBody) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, checkInBlockListRequestBody.user_to_check);
            // Unknown fields are appended after tag 1, so they move to the end on re-encoding.
            protoWriter.writeBytes(checkInBlockListRequestBody.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public CheckInBlockListRequestBody decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // A value of -1 means this message's bytes are used up and is the only exit from
                // the loop; endMessage takes the token from beginMessage.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.user_to_check(ProtoAdapter.INT64.decode(protoReader));
                }
            }
        }

        @Override
        public CheckInBlockListRequestBody redact(CheckInBlockListRequestBody checkInBlockListRequestBody) {
            // Redaction keeps user_to_check and drops only the unknown fields.
            Builder newBuilder = checkInBlockListRequestBody.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<CheckInBlockListRequestBody, Builder> {
        /**
         * This stays null unless it is set, and build passes null through unchanged.
         */
        public Long user_to_check;

        @Override // com.squareup.wire.Message.Builder
        public CheckInBlockListRequestBody build() {
            return new CheckInBlockListRequestBody(this.user_to_check, super.buildUnknownFields());
        }

        public Builder user_to_check(Long l) {
            this.user_to_check = l;
            return this;
        }
    }
}
