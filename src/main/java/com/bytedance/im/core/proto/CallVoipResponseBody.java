/*
 * Holds the reply to a voip call request as an immutable Wire protobuf message with three optional
 * fields: a VoipInfo at tag 1, repeated 64-bit callee ids at tag 2 and a VoipStatusCode at tag 3.
 * Unrecognized fields are carried along as raw bytes. The nested adapter decodes bytes into a
 * Builder field by field and then calls build(), and it encodes a message back in tag order.
 * newBuilder() copies a message into a Builder so that an edited copy can be built. Every field is
 * final, which lets hashCode cache its result.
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
import java.util.List;

import okio.ByteString;

public final class CallVoipResponseBody extends Message<CallVoipResponseBody, CallVoipResponseBody.Builder> {
    public static final ProtoAdapter<CallVoipResponseBody> ADAPTER = new ProtoAdapter_CallVoipResponseBody();
    /**
     * The constructor, build and decode never substitute this default, so a response without tag 3
     * keeps status_code null and readers have to apply the default themselves.
     */
    public static final VoipStatusCode DEFAULT_STATUS_CODE = VoipStatusCode.SUCCESS;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.bytedance.im.core.proto.VoipInfo#ADAPTER", tag = 1)
    public final VoipInfo info;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED, tag = 2)
    public final List<Long> callee_ids;
    @WireField(adapter = "com.bytedance.im.core.proto.VoipStatusCode#ADAPTER", tag = 3)
    public final VoipStatusCode status_code;

    public CallVoipResponseBody(VoipInfo voipInfo, List<Long> list, VoipStatusCode voipStatusCode) {
        this(voipInfo, list, voipStatusCode, ByteString.EMPTY);
    }

    public CallVoipResponseBody(VoipInfo voipInfo, List<Long> list, VoipStatusCode voipStatusCode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.info = voipInfo;
        // The builder's list is copied into an immutable list here, so later edits to a Builder's
        // callee_ids never reach a message that is already built.
        this.callee_ids = Internal.immutableCopyOf("callee_ids", list);
        this.status_code = voipStatusCode;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CallVoipResponseBody)) {
            return false;
        }
        CallVoipResponseBody callVoipResponseBody = (CallVoipResponseBody) obj;
        // Equality covers all three fields and the unknown-field bytes, so two replies that differ
        // only in an unrecognized field are unequal; the id lists are compared element by element,
        // in order.
        return unknownFields().equals(callVoipResponseBody.unknownFields()) && Internal.equals(this.info, callVoipResponseBody.info) && this.callee_ids.equals(callVoipResponseBody.callee_ids) && Internal.equals(this.status_code, callVoipResponseBody.status_code);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The hash is cached in the field inherited from Message, where 0 means not yet computed;
        // a message whose hash really works out to 0 is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash chains with a multiplier of 37: first the unknown fields, then info (0 when
        // null), then the callee list through LogBuilder.hashList, and finally status_code is
        // added.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.info != null ? this.info.hashCode() : 0)) * 37;
        int hashCodeList = LogBuilder.hashList(this.callee_ids, hashCode, 37);
        VoipStatusCode voipStatusCode = this.status_code;
        int hashCodeInt = hashCodeList + (voipStatusCode != null ? voipStatusCode.hashCode() : 0);
        this.hashCode = hashCodeInt;
        return hashCodeInt;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.info = this.info;
        // Wire's copyOf gives the builder its own mutable list, so adding ids through the builder
        // leaves this message's list unchanged.
        builder.callee_ids = Internal.copyOf("callee_ids", this.callee_ids);
        builder.status_code = this.status_code;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.info != null) {
            builder.append(", info=");
            builder.append(this.info);
        }
        // Only set fields are printed: null fields and an empty id list are left out, and each
        // present field gets a leading ", " before the text goes to LogBuilder.format with the
        // class prefix and the closing brace.
        if (!this.callee_ids.isEmpty()) {
            builder.append(", callee_ids=");
            builder.append(this.callee_ids);
        }
        if (this.status_code != null) {
            builder.append(", status_code=");
            builder.append(this.status_code);
        }
        return LogBuilder.format(builder, 0, 2, "CallVoipResponseBody{", '}');
    }

    public static final class ProtoAdapter_CallVoipResponseBody extends ProtoAdapter<CallVoipResponseBody> {
        public ProtoAdapter_CallVoipResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, CallVoipResponseBody.class);
        }

        @Override
        public int encodedSize(CallVoipResponseBody callVoipResponseBody) {
            // This must sum exactly the fields that encode writes; a null info or status_code and
            // an empty id list add 0 bytes. For example, a message holding only callee_ids [150]
            // sizes to 3 bytes: one tag byte plus two varint bytes.
            return VoipInfo.ADAPTER.encodedSizeWithTag(1, callVoipResponseBody.info) + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, callVoipResponseBody.callee_ids) + VoipStatusCode.ADAPTER.encodedSizeWithTag(3, callVoipResponseBody.status_code) + callVoipResponseBody.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, CallVoipResponseBody callVoipResponseBody) throws IOException {
            VoipInfo.ADAPTER.encodeWithTag(protoWriter, 1, callVoipResponseBody.info);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(protoWriter, 2, callVoipResponseBody.callee_ids);
            VoipStatusCode.ADAPTER.encodeWithTag(protoWriter, 3, callVoipResponseBody.status_code);
            // Unknown fields are written as raw bytes after the known ones, so a decode and
            // re-encode keeps them but moves them to the end.
            protoWriter.writeBytes(callVoipResponseBody.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public CallVoipResponseBody decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // nextTag returns -1 at the end of this message's bytes, and that is the only way
                // out of the loop; endMessage takes the token that beginMessage returned.
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.info(VoipInfo.ADAPTER.decode(protoReader));
                } else if (nextTag == 2) {
                    // Each tag-2 value that is read appends one id, so duplicate ids are kept in
                    // wire order, whereas a repeated tag 1 or tag 3 overwrites the earlier value.
                    builder.callee_ids.add(ProtoAdapter.INT64.decode(protoReader));
                } else if (nextTag == 3) {
                    try {
                        builder.status_code(VoipStatusCode.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Unrecognized enum values are kept as unknown varint fields
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else {
                    // Any other tag is stored as an unknown field with its peeked wire encoding,
                    // so that encode can write it back unchanged.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                }
            }
        }

        @Override
        public CallVoipResponseBody redact(CallVoipResponseBody callVoipResponseBody) {
            // Redaction passes info through VoipInfo's own redact and drops the unknown fields;
            // callee_ids and status_code are kept as they are.
            Builder newBuilder = callVoipResponseBody.newBuilder();
            if (newBuilder.info != null) {
                newBuilder.info = VoipInfo.ADAPTER.redact(newBuilder.info);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<CallVoipResponseBody, Builder> {
        /**
         * This field is public and can be assigned directly; decode relies on it already holding a
         * mutable list.
         */
        public List<Long> callee_ids;
        public VoipInfo info;
        public VoipStatusCode status_code;

        @Override // com.squareup.wire.Message.Builder
        public CallVoipResponseBody build() {
            return new CallVoipResponseBody(this.info, this.callee_ids, this.status_code, super.buildUnknownFields());
        }

        public Builder() {
            // Starting with a mutable list lets decode call add on it directly, without going
            // through the setter.
            this.callee_ids = Internal.newMutableList();
        }

        public Builder info(VoipInfo voipInfo) {
            this.info = voipInfo;
            return this;
        }

        public Builder callee_ids(List<Long> list) {
            // Null elements are rejected here, but the list itself is stored by reference until
            // build copies it, so the caller's later changes to that list still show up in this
            // builder.
            Internal.checkElementsNotNull(list);
            this.callee_ids = list;
            return this;
        }

        public Builder status_code(VoipStatusCode voipStatusCode) {
            this.status_code = voipStatusCode;
            return this;
        }
    }
}
