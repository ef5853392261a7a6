/*
 * Holds an immutable protobuf request body built on the Wire runtime: four optional scalars (two
 * ints, a string and a flag) plus four repeated lists of image, video, audio and file option
 * messages. Messages come from the nested Builder, either filled by hand or by the adapter's
 * decode loop, and build() copies the builder's lists into the final instance. The static ADAPTER
 * turns instances into wire bytes and back using tags 1 to 8. It keeps unrecognised tags as
 * unknown fields and writes them back on encode, so a decode and encode round trip keeps data this
 * class does not model.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetMediaUrlsRequestBody extends Message<GetMediaUrlsRequestBody, GetMediaUrlsRequestBody.Builder> {
   
    /**
     * Shared codec for this message, passed to the superclass in every constructor; the
     * annotations below name other messages' adapters the same way, as "Class#ADAPTER".
     */
    public static final ProtoAdapter<GetMediaUrlsRequestBody> ADAPTER = new ProtoAdapter_GetMediaUrlsRequestBody();

    public static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SOURCE_APPID = 0;

    public static final Integer DEFAULT_MEDIA_TYPE = 0;

    public static final Boolean DEFAULT_ENCRYPTED = false;

    /**
     * Each tag number here must match the case in decode, the encodeWithTag call in encode and the
     * term in encodedSize; changing one without the others breaks the wire format.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )   
    public final Integer source_appid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )   
    public final String uri;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )   
    public final Integer media_type;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )   
    public final Boolean encrypted;

    /**
     * REPEATED means each element is written as its own tag-5 record, and decode appends one
     * element per record it meets.
     */
    @WireField(
            tag = 5,
            adapter = "com.bytedance.im.core.proto.ImgOption#ADAPTER",
            label = WireField.Label.REPEATED
    )   
    public final List<ImgOption> img_options;

    @WireField(
            tag = 6,
            adapter = "com.bytedance.im.core.proto.VideoOption#ADAPTER",
            label = WireField.Label.REPEATED
    )   
    public final List<VideoOption> video_options;

    @WireField(
            tag = 7,
            adapter = "com.bytedance.im.core.proto.AudioOption#ADAPTER",
            label = WireField.Label.REPEATED
    )   
    public final List<AudioOption> audio_options;

    @WireField(
            tag = 8,
            adapter = "com.bytedance.im.core.proto.FileOption#ADAPTER",
            label = WireField.Label.REPEATED
    )   
    public final List<FileOption> file_options;

    public GetMediaUrlsRequestBody(Integer source_appid, String uri, Integer media_type, Boolean encrypted, List<ImgOption> img_options, List<VideoOption> video_options, List<AudioOption> audio_options, List<FileOption> file_options) {
        // Convenience form for messages with no unknown fields, using an empty byte string.
        this(source_appid, uri, media_type, encrypted, img_options, video_options, audio_options, file_options, ByteString.EMPTY);
    }

    public GetMediaUrlsRequestBody(Integer source_appid, String uri, Integer media_type, Boolean encrypted, List<ImgOption> img_options, List<VideoOption> video_options, List<AudioOption> audio_options, List<FileOption> file_options, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.source_appid = source_appid;
        this.uri = uri;
        this.media_type = media_type;
        this.encrypted = encrypted;
        // The lists are copied into read-only form here, so later changes to a builder's list do
        // not show through a built message.
        this.img_options = Internal.immutableCopyOf("img_options", img_options);
        this.video_options = Internal.immutableCopyOf("video_options", video_options);
        this.audio_options = Internal.immutableCopyOf("audio_options", audio_options);
        this.file_options = Internal.immutableCopyOf("file_options", file_options);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetMediaUrlsRequestBody)) {
            return false;
        }
        GetMediaUrlsRequestBody o = (GetMediaUrlsRequestBody)other;
        // Unknown fields take part in equality, so two messages with the same modelled values but
        // different unrecognised tags are not equal. Scalars go through a null-aware comparison
        // because they may be null; the lists are compared directly.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(source_appid, o.source_appid)
                && Internal.equals(uri, o.uri)
                && Internal.equals(media_type, o.media_type)
                && Internal.equals(encrypted, o.encrypted)
                && img_options.equals(o.img_options)
                && video_options.equals(o.video_options)
                && audio_options.equals(o.audio_options)
                && file_options.equals(o.file_options);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose true hash is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field, with null counting as 0. For
            // example, with running value r, a null source_appid gives r*37+0, and an empty
            // img_options adds 1, the hash of an empty list.
            result = result * 37 + (source_appid != null ? source_appid.hashCode() : 0);
            result = result * 37 + (uri != null ? uri.hashCode() : 0);
            result = result * 37 + (media_type != null ? media_type.hashCode() : 0);
            result = result * 37 + (encrypted != null ? encrypted.hashCode() : 0);
            result = result * 37 + img_options.hashCode();
            result = result * 37 + video_options.hashCode();
            result = result * 37 + audio_options.hashCode();
            result = result * 37 + file_options.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public GetMediaUrlsRequestBody.Builder newBuilder() {
        GetMediaUrlsRequestBody.Builder builder = new GetMediaUrlsRequestBody.Builder();
        builder.source_appid = source_appid;
        builder.uri = uri;
        builder.media_type = media_type;
        builder.encrypted = encrypted;
        // The copies are mutable, so callers can edit the builder's lists without touching this
        // message's read-only lists.
        builder.img_options = Internal.copyOf("img_options", img_options);
        builder.video_options = Internal.copyOf("video_options", video_options);
        builder.audio_options = Internal.copyOf("audio_options", audio_options);
        builder.file_options = Internal.copyOf("file_options", file_options);
        // Unknown fields carry over, so rebuilding from this builder keeps them unless
        // clearUnknownFields is called.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder builder = new StringBuilder();
        // Only set fields and non-empty lists are printed, each prefixed with ", ".
        if (source_appid != null) {
            builder.append(", source_appid=");
            builder.append(source_appid);
        }
        if (uri != null) {
            builder.append(", uri=");
            builder.append(uri);
        }
        if (media_type != null) {
            builder.append(", media_type=");
            builder.append(media_type);
        }
        if (encrypted != null) {
            builder.append(", encrypted=");
            builder.append(encrypted);
        }
        if (!img_options.isEmpty()) {
            builder.append(", img_options=");
            builder.append(img_options);
        }
        if (!video_options.isEmpty()) {
            builder.append(", video_options=");
            builder.append(video_options);
        }
        if (!audio_options.isEmpty()) {
            builder.append(", audio_options=");
            builder.append(audio_options);
        }
        if (!file_options.isEmpty()) {
            builder.append(", file_options=");
            builder.append(file_options);
        }
        // The leading ", " of the first printed field is swapped for the type name. With only uri
        // "a" set, ", uri=a" becomes "GetMediaUrlsRequestBody{uri=a}"; with nothing set, the
        // replace on an empty buffer gives "GetMediaUrlsRequestBody{}".
        return builder.replace(0, 2, "GetMediaUrlsRequestBody{").append('}').toString();
    }

    public static final class ProtoAdapter_GetMediaUrlsRequestBody extends ProtoAdapter<GetMediaUrlsRequestBody> {
        public ProtoAdapter_GetMediaUrlsRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, GetMediaUrlsRequestBody.class);
        }

        @Override
        public GetMediaUrlsRequestBody decode(ProtoReader reader) throws IOException {
            GetMediaUrlsRequestBody.Builder builder = new GetMediaUrlsRequestBody.Builder();
            // The token from beginMessage must be handed back to endMessage once every tag has
            // been read; nextTag returns -1 at the end of this message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        // Scalar tags overwrite, so if tag 1 appears twice the last value wins.
                        builder.source_appid(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.uri(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 3: {
                        builder.media_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.encrypted(ProtoAdapter.BOOL.decode(reader));
                        break;
                    }
                    case 5: {
                        // Repeated tags append to the builder's list, which the Builder
                        // constructor has already created empty and mutable.
                        builder.img_options.add(ImgOption.ADAPTER.decode(reader));
                        break;
                    }
                    case 6: {
                        builder.video_options.add(VideoOption.ADAPTER.decode(reader));
                        break;
                    }
                    case 7: {
                        builder.audio_options.add(AudioOption.ADAPTER.decode(reader));
                        break;
                    }
                    case 8: {
                        builder.file_options.add(FileOption.ADAPTER.decode(reader));
                        break;
                    }
                    default: {
                        // Tags outside 1 to 8 are read raw by their wire encoding and stored, so
                        // encode can write them back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() copies the accumulated lists into read-only form and attaches the collected
            // unknown fields.
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, GetMediaUrlsRequestBody value) throws IOException {
             {
                // Fields are written in tag order, and unknown fields are appended after all
                // modelled fields.
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.source_appid);
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uri);
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.media_type);
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.encrypted);
                ImgOption.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.img_options);
                VideoOption.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.video_options);
                AudioOption.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.audio_options);
                FileOption.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.file_options);
                writer.writeBytes(value.unknownFields());
            }
        }

        @Override
        public int encodedSize(GetMediaUrlsRequestBody value) {
            // Must add up to exactly the number of bytes encode writes, since callers use it to
            // size length prefixes; any field added to encode needs a matching term here.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.source_appid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.uri)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.media_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.encrypted)
                    + ImgOption.ADAPTER.asRepeated().encodedSizeWithTag(5, value.img_options)
                    + VideoOption.ADAPTER.asRepeated().encodedSizeWithTag(6, value.video_options)
                    + AudioOption.ADAPTER.asRepeated().encodedSizeWithTag(7, value.audio_options)
                    + FileOption.ADAPTER.asRepeated().encodedSizeWithTag(8, value.file_options)
                    + value.unknownFields().size();
        }

        @Override
        public GetMediaUrlsRequestBody redact(GetMediaUrlsRequestBody value) {
            // Works on a builder copy, so the original message is left unchanged.
            GetMediaUrlsRequestBody.Builder builder = value.newBuilder();
            // Each nested option is replaced by its own adapter's redacted form; the scalar fields
            // here are kept as they are.
            Internal.redactElements(builder.img_options, ImgOption.ADAPTER);
            Internal.redactElements(builder.video_options, VideoOption.ADAPTER);
            Internal.redactElements(builder.audio_options, AudioOption.ADAPTER);
            Internal.redactElements(builder.file_options, FileOption.ADAPTER);
            // Unknown fields are dropped because their contents cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object used both by callers and by decode. Fields are public and may be set
     * directly, but the list setters check their elements first.
     */
    public static final class Builder extends Message.Builder<GetMediaUrlsRequestBody, GetMediaUrlsRequestBody.Builder> {
        public Integer source_appid;

        public String uri;

        public Integer media_type;

        public Boolean encrypted;

        public List<ImgOption> img_options;

        public List<VideoOption> video_options;

        public List<AudioOption> audio_options;

        public List<FileOption> file_options;

        /**
         * Lists start empty and mutable so decode can append to them straight away without null
         * checks.
         */
        public Builder() {
            img_options = Internal.newMutableList();
            video_options = Internal.newMutableList();
            audio_options = Internal.newMutableList();
            file_options = Internal.newMutableList();
        }

        public GetMediaUrlsRequestBody.Builder source_appid(Integer source_appid) {
            this.source_appid = source_appid;
            return this;
        }

        public GetMediaUrlsRequestBody.Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        public GetMediaUrlsRequestBody.Builder media_type(Integer media_type) {
            this.media_type = media_type;
            return this;
        }

        public GetMediaUrlsRequestBody.Builder encrypted(Boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public GetMediaUrlsRequestBody.Builder img_options(List<ImgOption> img_options) {
            // Rejects lists containing null elements here, before build() is called. The list
            // itself is stored as given, and build() makes the copy.
            Internal.checkElementsNotNull(img_options);
            this.img_options = img_options;
            return this;
        }

        public GetMediaUrlsRequestBody.Builder video_options(List<VideoOption> video_options) {
            Internal.checkElementsNotNull(video_options);
            this.video_options = video_options;
            return this;
        }

        public GetMediaUrlsRequestBody.Builder audio_options(List<AudioOption> audio_options) {
            Internal.checkElementsNotNull(audio_options);
            this.audio_options = audio_options;
            return this;
        }

        public GetMediaUrlsRequestBody.Builder file_options(List<FileOption> file_options) {
            Internal.checkElementsNotNull(file_options);
            this.file_options = file_options;
            return this;
        }

        @Override
        public GetMediaUrlsRequestBody build() {
            // Each call creates a new message from the current builder state, so the builder can
            // be changed and built again.
            return new GetMediaUrlsRequestBody(source_appid, uri, media_type, encrypted, img_options, video_options, audio_options, file_options, super.buildUnknownFields());
        }
    }
}
