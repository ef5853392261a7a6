/*
 * Wraps a single optional string, channel_id at tag 1, as an immutable Wire protobuf message,
 * keeping any unrecognized fields as raw bytes. The nested adapter decodes bytes into a Builder
 * and calls build(), and it encodes the id followed by the unknown bytes. Redaction drops only the
 * unknown fields. newBuilder() goes the other way so that an edited copy can be built, and the
 * final field lets hashCode cache its value.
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

public final class ChannelHeartBeatRequestBody extends Message<ChannelHeartBeatRequestBody, ChannelHeartBeatRequestBody.Builder> {
    public static final ProtoAdapter<ChannelHeartBeatRequestBody> ADAPTER = new ProtoAdapter_ChannelHeartBeatRequestBody();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String channel_id;

    public ChannelHeartBeatRequestBody(String str) {
        this(str, ByteString.EMPTY);
    }

    public ChannelHeartBeatRequestBody(String str, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.channel_id = str;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChannelHeartBeatRequestBody)) {
            return false;
        }
        ChannelHeartBeatRequestBody channelHeartBeatRequestBody = (ChannelHeartBeatRequestBody) obj;
        // The unknown-field bytes count toward equality, so a message decoded with an extra field
        // is not equal to one built by hand with the same channel_id.
        return unknownFields().equals(channelHeartBeatRequestBody.unknownFields()) && Internal.equals(this.channel_id, channelHeartBeatRequestBody.channel_id);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The hash is cached in Message, where 0 means not yet computed. For example, an
        // unknown-field hash of 2 and a channel_id hash of 5 give 2*37+5 = 79.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.channel_id != null ? this.channel_id.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.channel_id = this.channel_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A null channel_id adds nothing, leaving only the prefix and the closing brace that are
        // handed to LogBuilder.format.
        if (this.channel_id != null) {
            builder.append(", channel_id=");
            builder.append(this.channel_id);
        }
        return LogBuilder.format(builder, 0, 2, "ChannelHeartBeatRequestBody{", '}');
    }

    public static final class ProtoAdapter_ChannelHeartBeatRequestBody extends ProtoAdapter<ChannelHeartBeatRequestBody> {
        public ProtoAdapter_ChannelHeartBeatRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, ChannelHeartBeatRequestBody.class);
        }

        @Override
        public int encodedSize(ChannelHeartBeatRequestBody channelHeartBeatRequestBody) {
            // A null channel_id adds 0 bytes, while "abc" adds 5: one tag byte, one length byte
            // and three UTF-8 bytes. This must stay in step with what encode writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, channelHeartBeatRequestBody.channel_id) + channelHeartBeatRequestBody.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, ChannelHeartBeatRequestBody channelHeartBeatRequestBody) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, channelHeartBeatRequestBody.channel_id);
            // Unknown fields are written after tag 1, so a round trip keeps them but places them
            // last.
            protoWriter.writeBytes(channelHeartBeatRequestBody.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public ChannelHeartBeatRequestBody decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // A value of -1 marks the end of this message and is the only exit from the loop;
                // endMessage is paired with the beginMessage token.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.channel_id(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }

        @Override
        public ChannelHeartBeatRequestBody redact(ChannelHeartBeatRequestBody channelHeartBeatRequestBody) {
            // Redaction removes only the unknown fields; channel_id is kept as it is.
            Builder newBuilder = channelHeartBeatRequestBody.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<ChannelHeartBeatRequestBody, Builder> {
        /**
         * This stays null unless it is set, and build passes null through, so a message without
         * tag 1 decodes with a null channel_id.
         */
        public String channel_id;

        @Override // com.squareup.wire.Message.Builder
        public ChannelHeartBeatRequestBody build() {
            return new ChannelHeartBeatRequestBody(this.channel_id, super.buildUnknownFields());
        }

        public Builder channel_id(String str) {
            this.channel_id = str;
            return this;
        }
    }
}
