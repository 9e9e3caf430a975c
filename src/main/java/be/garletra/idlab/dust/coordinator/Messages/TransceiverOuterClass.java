/*
 * Holds one record of two strings and eight int64 values, named for an interface, its ip, energy
 * consumption and transmit and receive rates, and converts it to and from the protobuf binary wire
 * format. An immutable Transceiver comes either from the private stream-reading constructor,
 * reached through PARSER and the static parseFrom overloads, or from Builder.buildPartial, which
 * copies a builder's current values. Both string fields hold either a String or a ByteString and
 * switch form lazily when the other form is asked for, caching the result. The outer static block
 * must run before any descriptor or reflection call, because Transceiver.getDescriptor and both
 * internalGetFieldAccessorTable methods read the fields it sets.
 */
package be.garletra.idlab.dust.coordinator.Messages;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder with a private constructor, so it is never instantiated; it owns the file-level
 * descriptor built in the static block at the bottom and nests the message type, its read-only
 * interface and its builder.
 */
public final class TransceiverOuterClass {
    private TransceiverOuterClass() {}
    /**
     * Does nothing because the described file declares no extensions; both overloads exist so a
     * caller can pass either registry type.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the Lite overload above rather than calling this method again.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Read-only view shared by the immutable Transceiver and its mutable Builder, so code that
     * only reads values can accept either one. Field numbers run 1, 2, 4, 6, 7 and 8 to 11;
     * numbers 3 and 5 belong to no field of this type.
     */
    public interface TransceiverOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string interface_name = 1;</code>
         */
        String getInterfaceName();
        /**
         * <code>string interface_name = 1;</code>
         */
        ByteString
        getInterfaceNameBytes();

        /**
         * <code>int64 idle_energy_consumption = 2;</code>
         */
        long getIdleEnergyConsumption();

        /**
         * <code>int64 transmission_energy_consumption = 4;</code>
         */
        long getTransmissionEnergyConsumption();

        /**
         * <code>int64 receiving_energy_consumption = 6;</code>
         */
        long getReceivingEnergyConsumption();

        /**
         * <code>string ip = 7;</code>
         */
        String getIp();
        /**
         * <code>string ip = 7;</code>
         */
        ByteString
        getIpBytes();

        /**
         * <code>int64 max_transmission_rate = 8;</code>
         */
        long getMaxTransmissionRate();

        /**
         * <code>int64 used_transmission_rate = 9;</code>
         */
        long getUsedTransmissionRate();

        /**
         * <code>int64 max_receiving_rate = 10;</code>
         */
        long getMaxReceivingRate();

        /**
         * <code>int64 used_receiving_rate = 11;</code>
         */
        long getUsedReceivingRate();
    }
    /**
     * Protobuf type {@code Transceiver}
     */
    public  static final class Transceiver extends
            GeneratedMessageV3 implements
            TransceiverOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use Transceiver.newBuilder() to construct.
        private Transceiver(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Builds the all-defaults value used for DEFAULT_INSTANCE and as the starting point of the
         * parsing constructor, which calls this() first; proto3 defaults are the empty string and
         * zero.
         */
        private Transceiver() {
            interfaceName_ = "";
            idleEnergyConsumption_ = 0L;
            transmissionEnergyConsumption_ = 0L;
            receivingEnergyConsumption_ = 0L;
            ip_ = "";
            maxTransmissionRate_ = 0L;
            usedTransmissionRate_ = 0L;
            maxReceivingRate_ = 0L;
            usedReceivingRate_ = 0L;
        }

        /**
         * unknownFields holds every tag this class does not recognise, kept from parsing so that
         * writeTo, getSerializedSize, equals and hashCode all take it into account.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parsing constructor reached only through PARSER.parsePartialFrom. It reads tags until
         * the end of input (tag 0) or an end-group tag, stores each recognised field and sends
         * everything else to an unknown-field set. A field that appears twice keeps its last
         * value, since each case simply overwrites.
         */
        private Transceiver(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any byte is read, so callers must pass a registry
            // object even though this type has no extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (number << 3) | type: 10 is
                    // field 1 length-delimited (1 << 3 | 2), 16 is field 2 varint (2 << 3 | 0),
                    // and 88 is field 11 varint (11 << 3 | 0).
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags not listed, such as 24 for a varint field 3, are copied into
                        // unknownFields and later written out again; parseUnknownFieldProto3
                        // returns false on an end-group tag, which ends the loop. Listing default
                        // first does not change which case a tag selects.
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // readStringRequireUtf8 fails with InvalidProtocolBufferException on
                            // malformed UTF-8, so a parsed string field holds decodable text.
                            String s = input.readStringRequireUtf8();

                            interfaceName_ = s;
                            break;
                        }
                        case 16: {

                            idleEnergyConsumption_ = input.readInt64();
                            break;
                        }
                        case 32: {

                            transmissionEnergyConsumption_ = input.readInt64();
                            break;
                        }
                        case 48: {

                            receivingEnergyConsumption_ = input.readInt64();
                            break;
                        }
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            ip_ = s;
                            break;
                        }
                        case 64: {

                            maxTransmissionRate_ = input.readInt64();
                            break;
                        }
                        case 72: {

                            usedTransmissionRate_ = input.readInt64();
                            break;
                        }
                        case 80: {

                            maxReceivingRate_ = input.readInt64();
                            break;
                        }
                        case 88: {

                            usedReceivingRate_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partly filled message lets Builder.mergeFrom(CodedInputStream,
                // ExtensionRegistryLite) recover the fields read before the error and merge them
                // before it rethrows.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are wrapped, so every failure leaves this constructor as an
                // InvalidProtocolBufferException carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even a partial message carries the unknown
                // fields read up to the point of failure.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads the static descriptor set in the outer static block; calling this before that
            // block has run would see null.
            return TransceiverOuterClass.internal_static_Transceiver_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table built in the outer static block is completed on first reflective
            // use, binding its column names to this class's getters and to the Builder's setters.
            return TransceiverOuterClass.internal_static_Transceiver_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Transceiver.class, Builder.class);
        }

        public static final int INTERFACE_NAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the two getters below replace the stored form on
         * demand. volatile makes the replaced reference visible to other threads reading the same
         * message.
         */
        private volatile Object interfaceName_;
        /**
         * <code>string interface_name = 1;</code>
         */
        public String getInterfaceName() {
            // Decoding replaces the stored ByteString with the String, so later calls return the
            // String without decoding again.
            Object ref = interfaceName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                interfaceName_ = s;
                return s;
            }
        }
        /**
         * <code>string interface_name = 1;</code>
         */
        public ByteString
        getInterfaceNameBytes() {
            // Encoding caches the ByteString in place of the String; writeTo and getSerializedSize
            // call this first, so the bytes they write or measure are already encoded once.
            Object ref = interfaceName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                interfaceName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int IDLE_ENERGY_CONSUMPTION_FIELD_NUMBER = 2;
        /**
         * int64 fields default to 0 and are left off the wire when 0, so a 0 read back cannot be
         * told apart from a field that was never sent.
         */
        private long idleEnergyConsumption_;
        /**
         * <code>int64 idle_energy_consumption = 2;</code>
         */
        public long getIdleEnergyConsumption() {
            return idleEnergyConsumption_;
        }

        public static final int TRANSMISSION_ENERGY_CONSUMPTION_FIELD_NUMBER = 4;
        private long transmissionEnergyConsumption_;
        /**
         * <code>int64 transmission_energy_consumption = 4;</code>
         */
        public long getTransmissionEnergyConsumption() {
            return transmissionEnergyConsumption_;
        }

        public static final int RECEIVING_ENERGY_CONSUMPTION_FIELD_NUMBER = 6;
        private long receivingEnergyConsumption_;
        /**
         * <code>int64 receiving_energy_consumption = 6;</code>
         */
        public long getReceivingEnergyConsumption() {
            return receivingEnergyConsumption_;
        }

        public static final int IP_FIELD_NUMBER = 7;
        /**
         * Same lazy String or ByteString swap as interfaceName_, with the same two getters below.
         */
        private volatile Object ip_;
        /**
         * <code>string ip = 7;</code>
         */
        public String getIp() {
            Object ref = ip_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                ip_ = s;
                return s;
            }
        }
        /**
         * <code>string ip = 7;</code>
         */
        public ByteString
        getIpBytes() {
            Object ref = ip_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ip_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MAX_TRANSMISSION_RATE_FIELD_NUMBER = 8;
        /**
         * Each rate field follows the same rule as the energy fields: any long is stored, and 0 is
         * never serialized.
         */
        private long maxTransmissionRate_;
        /**
         * <code>int64 max_transmission_rate = 8;</code>
         */
        public long getMaxTransmissionRate() {
            return maxTransmissionRate_;
        }

        public static final int USED_TRANSMISSION_RATE_FIELD_NUMBER = 9;
        private long usedTransmissionRate_;
        /**
         * <code>int64 used_transmission_rate = 9;</code>
         */
        public long getUsedTransmissionRate() {
            return usedTransmissionRate_;
        }

        public static final int MAX_RECEIVING_RATE_FIELD_NUMBER = 10;
        private long maxReceivingRate_;
        /**
         * <code>int64 max_receiving_rate = 10;</code>
         */
        public long getMaxReceivingRate() {
            return maxReceivingRate_;
        }

        public static final int USED_RECEIVING_RATE_FIELD_NUMBER = 11;
        private long usedReceivingRate_;
        /**
         * <code>int64 used_receiving_rate = 11;</code>
         */
        public long getUsedReceivingRate() {
            return usedReceivingRate_;
        }

        /**
         * -1 means not yet checked, 1 means true and 0 false. This type has no required fields, so
         * the check ends at true the first time and the cached 1 is returned afterwards.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Proto3 leaves out any field equal to its default; fields go out in ascending number,
            // then the unknown fields. The same nine conditions appear in getSerializedSize, and
            // both must stay in step or the cached size will not match the bytes written.
            if (!getInterfaceNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, interfaceName_);
            }
            if (idleEnergyConsumption_ != 0L) {
                // int64 is written as a varint: 300 takes two bytes after a one-byte tag, while
                // any negative value takes ten, because it is sign-extended to 64 bits.
                output.writeInt64(2, idleEnergyConsumption_);
            }
            if (transmissionEnergyConsumption_ != 0L) {
                output.writeInt64(4, transmissionEnergyConsumption_);
            }
            if (receivingEnergyConsumption_ != 0L) {
                output.writeInt64(6, receivingEnergyConsumption_);
            }
            if (!getIpBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, ip_);
            }
            if (maxTransmissionRate_ != 0L) {
                output.writeInt64(8, maxTransmissionRate_);
            }
            if (usedTransmissionRate_ != 0L) {
                output.writeInt64(9, usedTransmissionRate_);
            }
            if (maxReceivingRate_ != 0L) {
                output.writeInt64(10, maxReceivingRate_);
            }
            if (usedReceivingRate_ != 0L) {
                output.writeInt64(11, usedReceivingRate_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class; the first computed size is cached,
            // which holds because the message's fields do not change after construction.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getInterfaceNameBytes().isEmpty()) {
                // A string costs tag plus length varint plus its UTF-8 bytes: a four-byte name in
                // field 1 gives 1 + 1 + 4 = 6.
                size += GeneratedMessageV3.computeStringSize(1, interfaceName_);
            }
            if (idleEnergyConsumption_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, idleEnergyConsumption_);
            }
            if (transmissionEnergyConsumption_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, transmissionEnergyConsumption_);
            }
            if (receivingEnergyConsumption_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(6, receivingEnergyConsumption_);
            }
            if (!getIpBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, ip_);
            }
            if (maxTransmissionRate_ != 0L) {
                // For field 8 with value 300 this adds one tag byte plus two varint bytes, 3 in
                // total; with value -1 it adds 1 + 10 = 11.
                size += CodedOutputStream
                        .computeInt64Size(8, maxTransmissionRate_);
            }
            if (usedTransmissionRate_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(9, usedTransmissionRate_);
            }
            if (maxReceivingRate_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(10, maxReceivingRate_);
            }
            if (usedReceivingRate_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(11, usedReceivingRate_);
            }
            // Unknown fields add their own encoded length, matching the final
            // unknownFields.writeTo call in writeTo.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // A message of another type is handed to the base class equals instead of returning
            // false directly.
            if (!(obj instanceof Transceiver)) {
                return super.equals(obj);
            }
            Transceiver other = (Transceiver) obj;

            boolean result = true;
            // Strings compare by decoded text, so a copy holding a String and one holding a
            // ByteString of the same value are equal; the unknown fields must also match for the
            // result to stay true.
            result = result && getInterfaceName()
                    .equals(other.getInterfaceName());
            result = result && (getIdleEnergyConsumption()
                    == other.getIdleEnergyConsumption());
            result = result && (getTransmissionEnergyConsumption()
                    == other.getTransmissionEnergyConsumption());
            result = result && (getReceivingEnergyConsumption()
                    == other.getReceivingEnergyConsumption());
            result = result && getIp()
                    .equals(other.getIp());
            result = result && (getMaxTransmissionRate()
                    == other.getMaxTransmissionRate());
            result = result && (getUsedTransmissionRate()
                    == other.getUsedTransmissionRate());
            result = result && (getMaxReceivingRate()
                    == other.getMaxReceivingRate());
            result = result && (getUsedReceivingRate()
                    == other.getUsedReceivingRate());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // Zero marks the hash as not yet computed; after the first call the result is cached
            // in memoizedHashCode.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // The descriptor seeds the hash, then each field adds its number (times 37) and its
            // value (times 53), covering the same fields equals compares, so equal messages hash
            // alike. Internal.hashLong folds each long into an int.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + INTERFACE_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getInterfaceName().hashCode();
            hash = (37 * hash) + IDLE_ENERGY_CONSUMPTION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getIdleEnergyConsumption());
            hash = (37 * hash) + TRANSMISSION_ENERGY_CONSUMPTION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getTransmissionEnergyConsumption());
            hash = (37 * hash) + RECEIVING_ENERGY_CONSUMPTION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getReceivingEnergyConsumption());
            hash = (37 * hash) + IP_FIELD_NUMBER;
            hash = (53 * hash) + getIp().hashCode();
            hash = (37 * hash) + MAX_TRANSMISSION_RATE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getMaxTransmissionRate());
            hash = (37 * hash) + USED_TRANSMISSION_RATE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getUsedTransmissionRate());
            hash = (37 * hash) + MAX_RECEIVING_RATE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getMaxReceivingRate());
            hash = (37 * hash) + USED_RECEIVING_RATE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getUsedReceivingRate());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Transceiver parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Every parseFrom overload goes through PARSER; inputs held in memory throw
            // InvalidProtocolBufferException on bad data.
            return PARSER.parseFrom(data);
        }
        public static Transceiver parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Transceiver parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Transceiver parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Transceiver parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Transceiver parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Transceiver parseFrom(InputStream input)
                throws IOException {
            // Stream inputs go through parseWithIOException, which turns a wrapped I/O failure
            // back into a plain IOException while bad data still surfaces as
            // InvalidProtocolBufferException.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Transceiver parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static Transceiver parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first and then exactly that many bytes, so several
            // messages can follow one another in one stream; at the end of the stream it returns
            // null instead of a message.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static Transceiver parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Transceiver parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Transceiver parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // A new builder starts from the default instance, which toBuilder turns into a fresh
            // Builder without any merge.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Transceiver prototype) {
            // Copies only the prototype's non-default fields, through mergeFrom(Transceiver), into
            // an otherwise empty builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // For any other message the new builder gets its values through mergeFrom, so this
            // message itself stays unchanged.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Used when this message sits inside another builder; the parent is told of changes
            // through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code Transceiver}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                TransceiverOrBuilder {
            /**
             * The Builder mirrors every field of Transceiver as a mutable copy. Setters return
             * this for chaining and call onChanged, and buildPartial copies the current values
             * into a new immutable message, so later edits to the builder do not reach messages
             * already built.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return TransceiverOuterClass.internal_static_Transceiver_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return TransceiverOuterClass.internal_static_Transceiver_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Transceiver.class, Builder.class);
            }

            // Construct using TransceiverOuterClass.Transceiver.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // Empty whichever way the flag is set, because every field is a scalar or a string
                // with no nested builder to create.
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // super.clear resets the unknown fields held by the base builder; each field then
                // returns to its proto3 default.
                super.clear();
                interfaceName_ = "";

                idleEnergyConsumption_ = 0L;

                transmissionEnergyConsumption_ = 0L;

                receivingEnergyConsumption_ = 0L;

                ip_ = "";

                maxTransmissionRate_ = 0L;

                usedTransmissionRate_ = 0L;

                maxReceivingRate_ = 0L;

                usedReceivingRate_ = 0L;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return TransceiverOuterClass.internal_static_Transceiver_descriptor;
            }

            @Override
            public Transceiver getDefaultInstanceForType() {
                return Transceiver.getDefaultInstance();
            }

            @Override
            public Transceiver build() {
                // isInitialized is true for every Transceiver, so build does not throw here and
                // returns the same kind of result as buildPartial.
                Transceiver result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Transceiver buildPartial() {
                // The builder-taking constructor lets the base class take the builder's unknown
                // fields; the nine field copies follow, and onBuilt then records in the base
                // builder that a message was produced.
                Transceiver result = new Transceiver(this);
                result.interfaceName_ = interfaceName_;
                result.idleEnergyConsumption_ = idleEnergyConsumption_;
                result.transmissionEnergyConsumption_ = transmissionEnergyConsumption_;
                result.receivingEnergyConsumption_ = receivingEnergyConsumption_;
                result.ip_ = ip_;
                result.maxTransmissionRate_ = maxTransmissionRate_;
                result.usedTransmissionRate_ = usedTransmissionRate_;
                result.maxReceivingRate_ = maxReceivingRate_;
                result.usedReceivingRate_ = usedReceivingRate_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                // A Transceiver takes the typed path below; any other Message is merged by the
                // base class, which matches fields through descriptors.
                if (other instanceof Transceiver) {
                    return mergeFrom((Transceiver)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Transceiver other) {
                // Merging follows proto3 rules: only non-default values overwrite. If this builder
                // holds idle 5 and other holds idle 0, idle stays 5; if other holds 7, it becomes
                // 7. A merge therefore never resets a field to 0 or to an empty string; the clear
                // methods do that. The default instance has nothing to add, so it returns at once.
                if (other == Transceiver.getDefaultInstance()) return this;
                if (!other.getInterfaceName().isEmpty()) {
                    // The stored form is copied as it is, String or ByteString, without decoding;
                    // onChanged is called directly because no setter is used.
                    interfaceName_ = other.interfaceName_;
                    onChanged();
                }
                if (other.getIdleEnergyConsumption() != 0L) {
                    setIdleEnergyConsumption(other.getIdleEnergyConsumption());
                }
                if (other.getTransmissionEnergyConsumption() != 0L) {
                    setTransmissionEnergyConsumption(other.getTransmissionEnergyConsumption());
                }
                if (other.getReceivingEnergyConsumption() != 0L) {
                    setReceivingEnergyConsumption(other.getReceivingEnergyConsumption());
                }
                if (!other.getIp().isEmpty()) {
                    ip_ = other.ip_;
                    onChanged();
                }
                if (other.getMaxTransmissionRate() != 0L) {
                    setMaxTransmissionRate(other.getMaxTransmissionRate());
                }
                if (other.getUsedTransmissionRate() != 0L) {
                    setUsedTransmissionRate(other.getUsedTransmissionRate());
                }
                if (other.getMaxReceivingRate() != 0L) {
                    setMaxReceivingRate(other.getMaxReceivingRate());
                }
                if (other.getUsedReceivingRate() != 0L) {
                    setUsedReceivingRate(other.getUsedReceivingRate());
                }
                // Unknown fields from other are combined with these rather than replacing them.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // If parsing fails partway, the unfinished message recovered from the exception is
                // still merged in the finally block before the unwrapped IOException is rethrown,
                // so the builder keeps every field read before the error.
                Transceiver parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Transceiver) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts as an empty String and may later hold a ByteString after
             * getInterfaceNameBytes or setInterfaceNameBytes is called.
             */
            private Object interfaceName_ = "";
            /**
             * <code>string interface_name = 1;</code>
             */
            public String getInterfaceName() {
                // Same lazy swap as the message's getter: a ByteString is decoded once and the
                // String stored in its place.
                Object ref = interfaceName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    interfaceName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string interface_name = 1;</code>
             */
            public ByteString
            getInterfaceNameBytes() {
                Object ref = interfaceName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    interfaceName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string interface_name = 1;</code>
             */
            public Builder setInterfaceName(
                    String value) {
                // Null is rejected with NullPointerException; clearInterfaceName is the way back
                // to the empty default.
                if (value == null) {
                    throw new NullPointerException();
                }

                interfaceName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string interface_name = 1;</code>
             */
            public Builder clearInterfaceName() {

                // Takes the default instance's value, the empty string, so the field is left off
                // the wire again.
                interfaceName_ = getDefaultInstance().getInterfaceName();
                onChanged();
                return this;
            }
            /**
             * <code>string interface_name = 1;</code>
             */
            public Builder setInterfaceNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 raise IllegalArgumentException before anything is
                // stored, matching the check parsing applies to this field.
                checkByteStringIsUtf8(value);

                interfaceName_ = value;
                onChanged();
                return this;
            }

            private long idleEnergyConsumption_ ;
            /**
             * <code>int64 idle_energy_consumption = 2;</code>
             */
            public long getIdleEnergyConsumption() {
                return idleEnergyConsumption_;
            }
            /**
             * <code>int64 idle_energy_consumption = 2;</code>
             */
            public Builder setIdleEnergyConsumption(long value) {

                // Any long is accepted, negatives included; setting 0 means the field will be left
                // out of the encoded bytes.
                idleEnergyConsumption_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 idle_energy_consumption = 2;</code>
             */
            public Builder clearIdleEnergyConsumption() {

                idleEnergyConsumption_ = 0L;
                onChanged();
                return this;
            }

            private long transmissionEnergyConsumption_ ;
            /**
             * <code>int64 transmission_energy_consumption = 4;</code>
             */
            public long getTransmissionEnergyConsumption() {
                return transmissionEnergyConsumption_;
            }
            /**
             * <code>int64 transmission_energy_consumption = 4;</code>
             */
            public Builder setTransmissionEnergyConsumption(long value) {

                transmissionEnergyConsumption_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 transmission_energy_consumption = 4;</code>
             */
            public Builder clearTransmissionEnergyConsumption() {

                transmissionEnergyConsumption_ = 0L;
                onChanged();
                return this;
            }

            private long receivingEnergyConsumption_ ;
            /**
             * <code>int64 receiving_energy_consumption = 6;</code>
             */
            public long getReceivingEnergyConsumption() {
                return receivingEnergyConsumption_;
            }
            /**
             * <code>int64 receiving_energy_consumption = 6;</code>
             */
            public Builder setReceivingEnergyConsumption(long value) {

                receivingEnergyConsumption_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 receiving_energy_consumption = 6;</code>
             */
            public Builder clearReceivingEnergyConsumption() {

                receivingEnergyConsumption_ = 0L;
                onChanged();
                return this;
            }

            private Object ip_ = "";
            /**
             * <code>string ip = 7;</code>
             */
            public String getIp() {
                Object ref = ip_;
                // Decodes and caches a ByteString, the same way as getInterfaceName.
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    ip_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string ip = 7;</code>
             */
            public ByteString
            getIpBytes() {
                Object ref = ip_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ip_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string ip = 7;</code>
             */
            public Builder setIp(
                    String value) {
                // Null is rejected; use clearIp to return to the empty string.
                if (value == null) {
                    throw new NullPointerException();
                }

                ip_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string ip = 7;</code>
             */
            public Builder clearIp() {

                ip_ = getDefaultInstance().getIp();
                onChanged();
                return this;
            }
            /**
             * <code>string ip = 7;</code>
             */
            public Builder setIpBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected here just as in setInterfaceNameBytes.
                checkByteStringIsUtf8(value);

                ip_ = value;
                onChanged();
                return this;
            }

            private long maxTransmissionRate_ ;
            /**
             * <code>int64 max_transmission_rate = 8;</code>
             */
            public long getMaxTransmissionRate() {
                return maxTransmissionRate_;
            }
            /**
             * <code>int64 max_transmission_rate = 8;</code>
             */
            public Builder setMaxTransmissionRate(long value) {

                maxTransmissionRate_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 max_transmission_rate = 8;</code>
             */
            public Builder clearMaxTransmissionRate() {

                maxTransmissionRate_ = 0L;
                onChanged();
                return this;
            }

            private long usedTransmissionRate_ ;
            /**
             * <code>int64 used_transmission_rate = 9;</code>
             */
            public long getUsedTransmissionRate() {
                return usedTransmissionRate_;
            }
            /**
             * <code>int64 used_transmission_rate = 9;</code>
             */
            public Builder setUsedTransmissionRate(long value) {

                usedTransmissionRate_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 used_transmission_rate = 9;</code>
             */
            public Builder clearUsedTransmissionRate() {

                usedTransmissionRate_ = 0L;
                onChanged();
                return this;
            }

            private long maxReceivingRate_ ;
            /**
             * <code>int64 max_receiving_rate = 10;</code>
             */
            public long getMaxReceivingRate() {
                return maxReceivingRate_;
            }
            /**
             * <code>int64 max_receiving_rate = 10;</code>
             */
            public Builder setMaxReceivingRate(long value) {

                maxReceivingRate_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 max_receiving_rate = 10;</code>
             */
            public Builder clearMaxReceivingRate() {

                maxReceivingRate_ = 0L;
                onChanged();
                return this;
            }

            private long usedReceivingRate_ ;
            /**
             * <code>int64 used_receiving_rate = 11;</code>
             */
            public long getUsedReceivingRate() {
                return usedReceivingRate_;
            }
            /**
             * <code>int64 used_receiving_rate = 11;</code>
             */
            public Builder setUsedReceivingRate(long value) {

                usedReceivingRate_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 used_receiving_rate = 11;</code>
             */
            public Builder clearUsedReceivingRate() {

                usedReceivingRate_ = 0L;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Delegates to the base builder's proto3 variant rather than to its plain
                // setUnknownFields.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Called at the end of mergeFrom(Transceiver) to combine the other message's
                // unknown fields with the ones already held.
                return super.mergeUnknownFields(unknownFields);
            }
        }
        /**
         * Shared all-defaults message: toBuilder special-cases it, mergeFrom(Transceiver) returns
         * at once when given it, and clearInterfaceName and clearIp read their defaults from it.
         */
        private static final Transceiver DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Transceiver();
        }
        public static Transceiver getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        /**
         * One parser object shared by every parseFrom overload, the Builder's stream merge,
         * parser() and getParserForType; parsePartialFrom only runs the parsing constructor and
         * does not check initialization.
         */
        private static final Parser<Transceiver>
                PARSER = new AbstractParser<Transceiver>() {
            @Override
            public Transceiver parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Transceiver(input, extensionRegistry);
            }
        };
        public static Parser<Transceiver> parser() {
            return PARSER;
        }
        @Override
        public Parser<Transceiver> getParserForType() {
            return PARSER;
        }
        @Override
        public Transceiver getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
    /**
     * Set once by the static block below and read by getDescriptor, getDescriptorForType and
     * internalGetFieldAccessorTable in both the message and its builder.
     */
    private static final Descriptors.Descriptor
            internal_static_Transceiver_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_Transceiver_fieldAccessorTable;
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized description of the message and its fields, turned into a FileDescriptor by
        // internalBuildGeneratedFileFrom; its field numbers and types have to agree with the tag
        // cases in the parsing constructor.
        String[] descriptorData = {
                "\n\021transceiver.proto\"\231\002\n\013Transceiver\022\026\n\016i" +
                        "nterface_name\030\001 \001(\t\022\037\n\027idle_energy_consu" +
                        "mption\030\002 \001(\003\022\'\n\037transmission_energy_consu" +
                        "mption\030\004 \001(\003\022$\n\034receiving_energy_consump" +
                        "tion\030\006 \001(\003\022\n\n\002ip\030\007 \001(\t\022\035\n\025max_transmissi" +
                        "on_rate\030\010 \001(\003\022\036\n\026used_transmission_rate\030" +
                        "\t \001(\003\022\032\n\022max_receiving_rate\030\n \001(\003\022\033\n\023used" +
                        "_receiving_rate\030\013 \001(\003B-\n+be.garletra." +
                        "idlab.dust.coordinator.Messagesb\006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // The callback stores the built root in descriptor; returning null means
                        // there are no extensions to register.
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // Must follow the build call above, because getDescriptor returns the field the callback
        // has just set; index 0 is taken as this message's type.
        internal_static_Transceiver_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Column names are the camel-case field names in declaration order;
        // ensureFieldAccessorsInitialized later resolves each one to the matching get, set and
        // clear methods by name, so renaming an accessor breaks reflective access.
        internal_static_Transceiver_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_Transceiver_descriptor,
                new String[] { "InterfaceName", "IdleEnergyConsumption", "TransmissionEnergyConsumption", "ReceivingEnergyConsumption", "Ip", "MaxTransmissionRate", "UsedTransmissionRate", "MaxReceivingRate", "UsedReceivingRate", });
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        // Returns null until the static block has passed the internalBuildGeneratedFileFrom call
        // and its assigner has run.
        return descriptor;
    }
}
