/*
 * Immutable protobuf message, built on the Wire runtime, that carries one record: three time and
 * duration values, several strings and three id strings, under field tags 1 to 7, 10 and 11.
 * Callers make instances through the constructors or the nested Builder. The nested adapter turns
 * them into bytes and back: encode writes each non-null field under its tag, and decode reads tags
 * into a Builder and then builds. Tags the decoder does not recognise are kept as unknown fields,
 * carried through newBuilder, equality, hashing and re-encoding, and dropped only by redact.
 */
package com.norvivik.smarthome.model.bean;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class RecordInfo extends Message<RecordInfo, RecordInfo.Builder> {
    /**
     * Created during class initialisation, before any instance exists, and the second constructor
     * hands this one adapter to the Message base class.
     */
    public static final ProtoAdapter<RecordInfo> ADAPTER = new ProtoAdapter_RecordInfo();

    public static final long serialVersionUID = 0L;

    /**
     * The shown constructors and decoder do not substitute these DEFAULT_ values, so a field
     * missing from the input stays null rather than taking the default.
     */
    public static final String DEFAULT_START_TIME = "";

    public static final String DEFAULT_STOP_TIME = "";

    public static final Integer DEFAULT_DURATION = 0;

    public static final String DEFAULT_URL_ADDRESS = "";

    public static final String DEFAULT_FILE_NAME = "";

    public static final String DEFAULT_RECORD_TYPE = "";

    public static final String DEFAULT_RECORD_ID = "";

    public static final String DEFAULT_IPC_ID = "";

    public static final String DEFAULT_ADDRESS_ID = "";

    /**
     * Each annotation pairs a wire tag with a Wire adapter; the tag must match the numbers used in
     * encodedSize, encode and decode, or a value would be written under one number and read back
     * under another.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String start_time;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String stop_time;

    /**
     * Encoded as an unsigned 32-bit varint but held in a signed Integer, so a wire value above
     * Integer.MAX_VALUE reads back negative.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer duration;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String url_address;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String file_name;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String record_type;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String record_id;

    /**
     * Tags jump from 7 to 10, so incoming fields numbered 8 or 9 have no field here and end up
     * among the unknown fields.
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ipc_id;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String address_id;

    /**
     * Unknown fields start empty here, so a message built this way equals a decoded one only if
     * the decoded input had no unrecognised tags.
     */
    public RecordInfo(String start_time, String stop_time, Integer duration, String url_address, String file_name, String record_type, String record_id, String ipc_id, String address_id) {
        this(start_time, stop_time, duration, url_address, file_name, record_type, record_id, ipc_id, address_id, ByteString.EMPTY);
    }

    /**
     * Any argument may be null, meaning the field is absent; null fields are skipped by encode,
     * encodedSize and toString.
     */
    public RecordInfo(String start_time, String stop_time, Integer duration, String url_address, String file_name, String record_type, String record_id, String ipc_id, String address_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_time = start_time;
        this.stop_time = stop_time;
        this.duration = duration;
        this.url_address = url_address;
        this.file_name = file_name;
        this.record_type = record_type;
        this.record_id = record_id;
        this.ipc_id = ipc_id;
        this.address_id = address_id;
    }

    /**
     * Copies every field and the unknown-field bytes into a fresh Builder, so build() on an
     * unchanged builder yields a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_time = start_time;
        builder.stop_time = stop_time;
        builder.duration = duration;
        builder.url_address = url_address;
        builder.file_name = file_name;
        builder.record_type = record_type;
        builder.record_id = record_id;
        builder.ipc_id = ipc_id;
        builder.address_id = address_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RecordInfo)) return false;
        RecordInfo o = (RecordInfo) other;
        // Unknown fields take part in equality, so two messages with the same named values but
        // different unrecognised bytes compare unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(start_time, o.start_time)
                && Internal.equals(stop_time, o.stop_time)
                && Internal.equals(duration, o.duration)
                && Internal.equals(url_address, o.url_address)
                && Internal.equals(file_name, o.file_name)
                && Internal.equals(record_type, o.record_type)
                && Internal.equals(record_id, o.record_id)
                && Internal.equals(ipc_id, o.ipc_id)
                && Internal.equals(address_id, o.address_id);
    }

    @Override
    public int hashCode() {
        // The base class's hashCode field caches the result, and zero means not yet computed, so a
        // hash that really works out to zero is recomputed on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field multiplies the running value by 37 and adds that field's hash, with a
            // null field adding 0; starting from 1 with field hashes 5 then 0 gives (1*37+5)*37+0
            // = 1554.
            result = result * 37 + (start_time != null ? start_time.hashCode() : 0);
            result = result * 37 + (stop_time != null ? stop_time.hashCode() : 0);
            result = result * 37 + (duration != null ? duration.hashCode() : 0);
            result = result * 37 + (url_address != null ? url_address.hashCode() : 0);
            result = result * 37 + (file_name != null ? file_name.hashCode() : 0);
            result = result * 37 + (record_type != null ? record_type.hashCode() : 0);
            result = result * 37 + (record_id != null ? record_id.hashCode() : 0);
            result = result * 37 + (ipc_id != null ? ipc_id.hashCode() : 0);
            result = result * 37 + (address_id != null ? address_id.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each non-null field is appended with a leading comma and space, and replace then swaps
        // the first two characters for the class prefix. For example, start_time "a" with duration
        // 5 gives ", start_time=a, duration=5" and then "RecordInfo{start_time=a, duration=5}".
        // With every field null the builder is empty and the result is "RecordInfo{}".
        StringBuilder builder = new StringBuilder();
        if (start_time != null) builder.append(", start_time=").append(start_time);
        if (stop_time != null) builder.append(", stop_time=").append(stop_time);
        if (duration != null) builder.append(", duration=").append(duration);
        if (url_address != null) builder.append(", url_address=").append(url_address);
        if (file_name != null) builder.append(", file_name=").append(file_name);
        if (record_type != null) builder.append(", record_type=").append(record_type);
        if (record_id != null) builder.append(", record_id=").append(record_id);
        if (ipc_id != null) builder.append(", ipc_id=").append(ipc_id);
        if (address_id != null) builder.append(", address_id=").append(address_id);
        return builder.replace(0, 2, "RecordInfo{").append('}').toString();
    }

    /**
     * Mutable builder with public fields whose setters return the builder so calls chain; build()
     * reads whatever the fields hold at that moment, and any field never set stays null.
     */
    public static final class Builder extends Message.Builder<RecordInfo, Builder> {
        public String start_time;

        public String stop_time;

        public Integer duration;

        public String url_address;

        public String file_name;

        public String record_type;

        public String record_id;

        public String ipc_id;

        public String address_id;

        public Builder() {
        }

        public Builder start_time(String start_time) {
            this.start_time = start_time;
            return this;
        }

        public Builder stop_time(String stop_time) {
            this.stop_time = stop_time;
            return this;
        }

        public Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        public Builder url_address(String url_address) {
            this.url_address = url_address;
            return this;
        }

        public Builder file_name(String file_name) {
            this.file_name = file_name;
            return this;
        }

        public Builder record_type(String record_type) {
            this.record_type = record_type;
            return this;
        }

        public Builder record_id(String record_id) {
            this.record_id = record_id;
            return this;
        }

        public Builder ipc_id(String ipc_id) {
            this.ipc_id = ipc_id;
            return this;
        }

        public Builder address_id(String address_id) {
            this.address_id = address_id;
            return this;
        }

        @Override
        public RecordInfo build() {
            // Includes the unknown fields gathered through addUnknownField or addUnknownFields,
            // which is how decode and newBuilder preserve them.
            return new RecordInfo(start_time, stop_time, duration, url_address, file_name, record_type, record_id, ipc_id, address_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_RecordInfo extends ProtoAdapter<RecordInfo> {
        public ProtoAdapter_RecordInfo() {
            // LENGTH_DELIMITED is the wire encoding a message takes when it is nested as a field
            // of another message.
            super(FieldEncoding.LENGTH_DELIMITED, RecordInfo.class);
        }

        @Override
        public int encodedSize(RecordInfo value) {
            // Sums each non-null field's key plus payload size, plus the raw unknown-field bytes;
            // start_time "ab" costs 1 key byte + 1 length byte + 2 bytes = 4, and duration 300
            // costs 1 key byte + 2 varint bytes = 3. The total has to match exactly what encode
            // writes.
            return (value.start_time != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.start_time) : 0)
                    + (value.stop_time != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.stop_time) : 0)
                    + (value.duration != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.duration) : 0)
                    + (value.url_address != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.url_address) : 0)
                    + (value.file_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.file_name) : 0)
                    + (value.record_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.record_type) : 0)
                    + (value.record_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.record_id) : 0)
                    + (value.ipc_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.ipc_id) : 0)
                    + (value.address_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.address_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RecordInfo value) throws IOException {
            // Writes only non-null fields, in ascending tag order; this must stay in step with
            // encodedSize, which counts the same fields.
            if (value.start_time != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.start_time);
            if (value.stop_time != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stop_time);
            if (value.duration != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.duration);
            if (value.url_address != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url_address);
            if (value.file_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.file_name);
            if (value.record_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.record_type);
            if (value.record_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.record_id);
            if (value.ipc_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.ipc_id);
            if (value.address_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.address_id);
            // Unknown fields go last, as the raw bytes captured during decode, so tags this class
            // does not name survive a decode followed by a re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RecordInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage after the loop to
            // close this message's bounds; nextTag returns -1 once the message's bytes are used
            // up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a tag appears twice, the later value overwrites the earlier one in the
                    // builder.
                    case 1: builder.start_time(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.stop_time(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.duration(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.url_address(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.file_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.record_type(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.record_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.ipc_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.address_id(ProtoAdapter.STRING.decode(reader)); break;
                    // Any other tag, such as 8, 9 or 12, is read in its own wire encoding and kept
                    // in the builder as an unknown field rather than discarded.
                    default: {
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
        public RecordInfo redact(RecordInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
