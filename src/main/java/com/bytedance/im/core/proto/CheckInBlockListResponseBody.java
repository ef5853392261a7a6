/*
 * Wraps one optional boolean, in_blocklist at tag 1, as an immutable Wire protobuf message, with
 * unrecognized fields kept as raw bytes. The nested adapter decodes bytes into a Builder and calls
 * build(), and it encodes the flag followed by the unknown bytes. Redaction strips only the
 * unknown fields. newBuilder() copies a message back into a Builder for editing, and the final
 * field lets hashCode cache its value.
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

public final class CheckInBlockListResponseBody extends Message<CheckInBlockListResponseBody, CheckInBlockListResponseBody.Builder> {
    public static final ProtoAdapter<CheckInBlockListResponseBody> ADAPTER = new ProtoAdapter_CheckInBlockListResponseBody();
    /**
     * This default is never applied by the constructor, build or decode, so a message without tag
     * 1 holds null rather than false, and readers testing the flag must treat null separately.
     */
    public static final Boolean DEFAULT_IN_BLOCKLIST = false;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean in_blocklist;

    public CheckInBlockListResponseBody(Boolean bool) {
        this(bool, ByteString.EMPTY);
    }

    public CheckInBlockListResponseBody(Boolean bool, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.in_blocklist = bool;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CheckInBlockListResponseBody)) {
            return false;
        }
        CheckInBlockListResponseBody checkInBlockListResponseBody = (CheckInBlockListResponseBody) obj;
        // Equality also compares the unknown-field bytes, so equal flags with different extra
        // fields are unequal.
        return unknownFields().equals(checkInBlockListResponseBody.unknownFields()) && Internal.equals(this.in_blocklist, checkInBlockListResponseBody.in_blocklist);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash is cached in Message, where 0 means not yet computed. Boolean true hashes to
        // 1231 and false to 1237, so with an unknown-field hash of 2, true gives 2*37+1231 = 1305.
        int hashCode = (unknownFields().hashCode() * 37) + (this.in_blocklist != null ? this.in_blocklist.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.in_blocklist = this.in_blocklist;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A null flag is omitted, while false is printed because the value is still set.
        if (this.in_blocklist != null) {
            builder.append(", in_blocklist=");
            builder.append(this.in_blocklist);
        }
        return LogBuilder.format(builder, 0, 2, "CheckInBlockListResponseBody{", '}');
    }

    public static final class ProtoAdapter_CheckInBlockListResponseBody extends ProtoAdapter<CheckInBlockListResponseBody> {
        public ProtoAdapter_CheckInBlockListResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckInBlockListResponseBody.class);
        }

        @Override
        public int encodedSize(CheckInBlockListResponseBody checkInBlockListResponseBody) {
            // Any set value, true or false, costs 2 bytes: one tag byte and one varint byte. Only
            // null costs 0, so false is still written.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, checkInBlockListResponseBody.in_blocklist) + checkInBlockListResponseBody.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, CheckInBlockListResponseBody checkInBlockListResponseBody) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, checkInBlockListResponseBody.in_blocklist);
            // Unknown fields are appended after tag 1 and end up last after a round trip.
            protoWriter.writeBytes(checkInBlockListResponseBody.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public CheckInBlockListResponseBody decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // A value of -1 signals the end of this message and is the only exit from the
                // loop; endMessage takes the token from beginMessage.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.in_blocklist(ProtoAdapter.BOOL.decode(protoReader));
                }
            }
        }

        @Override
        public CheckInBlockListResponseBody redact(CheckInBlockListResponseBody checkInBlockListResponseBody) {
            // Redaction keeps in_blocklist and removes only the unknown fields.
            Builder newBuilder = checkInBlockListResponseBody.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<CheckInBlockListResponseBody, Builder> {
        /**
         * This stays null unless it is set, and build passes null through, so an absent tag 1
         * stays distinct from false.
         */
        public Boolean in_blocklist;

        @Override // com.squareup.wire.Message.Builder
        public CheckInBlockListResponseBody build() {
            return new CheckInBlockListResponseBody(this.in_blocklist, super.buildUnknownFields());
        }

        public Builder in_blocklist(Boolean bool) {
            this.in_blocklist = bool;
            return this;
        }
    }
}
