/*
 * Defines EventData, a message with four repeated int32 fields (numbers 1, 2, 3 and 5) and three
 * scalar int32 fields (4, 6 and 7), encoded as tagged varints. writeTo emits each repeated element
 * under its own tag and skips scalars equal to zero, then lets the base class append unknown
 * fields. getSerializedSize mirrors that exact layout, so the two must change together. mergeFrom
 * accepts each repeated field either one element per tag or as a packed length-delimited block,
 * and appends to what the arrays already hold. equals and hashCode cover the same seven fields
 * plus unknown fields, treating null and empty unknown sets alike.
 */
package app.analytics.event;

import java.io.IOException;

/**
 * Only holds the nested message type; it has no state or behaviour of its own.
 */
public final class EventMessages {
    public static final class EventData extends BaseMessage<EventData> {
        /**
         * Descriptor that exposes EventData as a ContainerValue field, built from the class and
         * the two constants given here.
         */
        public static final FieldType<ContainerValue, EventData> messageField = FieldType.create(11, EventData.class, 810L);
        /**
         * Shared zero-length array for callers that need an empty EventData[] without allocating.
         */
        public static final EventData[] EMPTY = new EventData[0];

        /**
         * Field 1 on the wire; writeTo emits one tag-8 varint per element.
         */
        public int[] ids;
        /**
         * Field 3 on the wire (tag 24 unpacked, tag 26 packed).
         */
        public int[] lengths;
        /**
         * Field 2 on the wire (tag 16 unpacked, tag 18 packed).
         */
        public int[] offsets;
        /**
         * Field 5 on the wire (tag 40 unpacked, tag 42 packed).
         */
        public int[] payloads;
        /**
         * Field 6; written only when non-zero.
         */
        public int count;
        /**
         * Field 4; written only when non-zero.
         */
        public int kind;
        /**
         * Field 7; written only when non-zero.
         */
        public int timestamp;

        public EventData() {
            // All four arrays share one empty array, so none is null after construction; mergeFrom
            // always replaces an array with a new one and never writes into the shared one.
            int[] empty = RepeatedFieldHelper.EMPTY_INTS;
            this.ids = empty;
            this.offsets = empty;
            this.lengths = empty;
            this.payloads = empty;
            this.count = 0;
            this.kind = 0;
            this.timestamp = 0;
            this.unknownFields = null;
            // Starts at -1, a value no real encoded size can take.
            this.cachedSize = -1;
        }

        @Override
        public final void writeTo(CodedOutput codedOutput) throws IOException {
            // Serves only as the cursor of the payloads loop below.
            int i = 0;
            int[] ids = this.ids;
            // A null or empty array writes nothing; otherwise every element carries its own tag,
            // so this method never produces the packed form.
            if (ids != null && ids.length > 0) {
                int index = 0;
                while (true) {
                    int[] array = this.ids;
                    if (index >= array.length) {
                        break;
                    }
                    codedOutput.writeInt32(1, array[index]);
                    index++;
                }
            }
            int[] offsets = this.offsets;
            if (offsets != null && offsets.length > 0) {
                int index = 0;
                while (true) {
                    int[] array = this.offsets;
                    if (index >= array.length) {
                        break;
                    }
                    codedOutput.writeInt32(2, array[index]);
                    index++;
                }
            }
            int[] lengths = this.lengths;
            if (lengths != null && lengths.length > 0) {
                int index = 0;
                while (true) {
                    int[] array = this.lengths;
                    if (index >= array.length) {
                        break;
                    }
                    codedOutput.writeInt32(3, array[index]);
                    index++;
                }
            }
            // A zero kind is left out, and a reader gets 0 back anyway because that is the field's
            // starting value.
            int kind = this.kind;
            if (kind != 0) {
                codedOutput.writeInt32(4, kind);
            }
            int[] payloads = this.payloads;
            if (payloads != null && payloads.length > 0) {
                while (true) {
                    int[] array = this.payloads;
                    if (i >= array.length) {
                        break;
                    }
                    codedOutput.writeInt32(5, array[i]);
                    i++;
                }
            }
            int count = this.count;
            if (count != 0) {
                codedOutput.writeInt32(6, count);
            }
            int timestamp = this.timestamp;
            if (timestamp != 0) {
                codedOutput.writeInt32(7, timestamp);
            }
            // Unknown fields kept from parsing are written after all known fields.
            super.writeTo(codedOutput);
        }

        @Override
        public final int getSerializedSize() {
            // Starts from the base class's size, which covers unknown fields.
            int serializedSize = super.getSerializedSize();
            int[] ids = this.ids;
            int i = 0;
            if (ids != null && ids.length > 0) {
                int index = 0;
                int dataSize = 0;
                while (true) {
                    int[] array = this.ids;
                    if (index >= array.length) {
                        // Each element costs its varint width plus one tag byte, because tags 8 to
                        // 40 fit in a single byte; for ids {1, 300}, widths 1 and 2 give 3 data
                        // bytes plus 2 tag bytes, 5 in all.
                        serializedSize = (serializedSize + dataSize) + (array.length * 1);
                        break;
                    }
                    dataSize += CodedOutput.computeInt32SizeNoTag(array[index]);
                    index++;
                }
            }
            int[] offsets = this.offsets;
            if (offsets != null && offsets.length > 0) {
                int index = 0;
                int dataSize = 0;
                while (true) {
                    int[] array = this.offsets;
                    if (index >= array.length) {
                        serializedSize = (serializedSize + dataSize) + (array.length * 1);
                        break;
                    }
                    dataSize += CodedOutput.computeInt32SizeNoTag(array[index]);
                    index++;
                }
            }
            int[] lengths = this.lengths;
            if (lengths != null && lengths.length > 0) {
                int index = 0;
                int dataSize = 0;
                while (true) {
                    int[] array = this.lengths;
                    if (index >= array.length) {
                        serializedSize = (serializedSize + dataSize) + (array.length * 1);
                        break;
                    }
                    dataSize += CodedOutput.computeInt32SizeNoTag(array[index]);
                    index++;
                }
            }
            int kind = this.kind;
            if (kind != 0) {
                // computeInt32Size includes the tag, unlike the NoTag form used for repeated
                // elements.
                serializedSize += CodedOutput.computeInt32Size(4, kind);
            }
            int[] payloads = this.payloads;
            if (payloads != null && payloads.length > 0) {
                int dataSize = 0;
                while (true) {
                    int[] array = this.payloads;
                    if (i >= array.length) {
                        serializedSize = (serializedSize + dataSize) + (array.length * 1);
                        break;
                    }
                    dataSize += CodedOutput.computeInt32SizeNoTag(array[i]);
                    i++;
                }
            }
            int count = this.count;
            if (count != 0) {
                serializedSize += CodedOutput.computeInt32Size(6, count);
            }
            int timestamp = this.timestamp;
            // The zero checks here must match those in writeTo, or the reported size will differ
            // from the bytes written.
            return timestamp != 0 ? serializedSize + CodedOutput.computeInt32Size(7, timestamp) : serializedSize;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof EventData)) {
                return false;
            }
            EventData buffer = (EventData) o;
            // Compares the same seven fields that hashCode folds in, so equal messages hash
            // equally.
            if (ArrayUtil.equals(this.ids, buffer.ids) && ArrayUtil.equals(this.offsets, buffer.offsets) && ArrayUtil.equals(this.lengths, buffer.lengths) && this.kind == buffer.kind && ArrayUtil.equals(this.payloads, buffer.payloads) && this.count == buffer.count && this.timestamp == buffer.timestamp) {
                Extras extras = this.unknownFields;
                // A null unknown set and an empty one count as equal, so a parsed message without
                // extras equals a freshly built one.
                if (extras == null || extras.isEmpty()) {
                    Extras extras2 = buffer.unknownFields;
                    return extras2 == null || extras2.isEmpty();
                }
                return this.unknownFields.equals(buffer.unknownFields);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Seeds with the class name plus 527, then multiplies by 31 before adding each field,
            // in the same order as equals.
            int hashCode = (((((((((((((((getClass().getName().hashCode() + 527) * 31) + ArrayUtil.hashCode(this.ids)) * 31) + ArrayUtil.hashCode(this.offsets)) * 31) + ArrayUtil.hashCode(this.lengths)) * 31) + this.kind) * 31) + ArrayUtil.hashCode(this.payloads)) * 31) + this.count) * 31) + this.timestamp) * 31;
            Extras extras = this.unknownFields;
            // Unknown fields add to the hash only when non-empty, matching how equals treats them.
            if (extras != null && !extras.isEmpty()) {
                return hashCode + this.unknownFields.hashCode();
            }
            return hashCode;
        }

        @Override
        public final MessageResult mergeFrom(CodedInput codedInput) throws IOException {
            while (true) {
                // Tag 0 marks the end of the input or of the current limit, and parsing returns
                // this message.
                int readTag = codedInput.readTag();
                // Reset for every tag; only the packed payloads branch uses it, as its write
                // cursor.
                int i = 0;
                if (readTag != 0) {
                    // Tag 8, field 1 unpacked, is handled in the final else branch.
                    if (readTag != 8) {
                        if (readTag == 10) {
                            // packed form: count the values first, then rewind and read them
                            int pushLimit = codedInput.pushLimit(codedInput.readInt32());
                            int position = codedInput.getPosition();
                            int count = 0;
                            while (codedInput.getBytesUntilLimit() > 0) {
                                codedInput.readInt32();
                                count++;
                            }
                            codedInput.rewindToPosition(position);
                            // New values go after any values already present, so repeated merges
                            // accumulate rather than replace.
                            int[] existing = this.ids;
                            int length = existing != null ? existing.length : 0;
                            int[] merged = new int[(count + length)];
                            if (length != 0) {
                                System.arraycopy(this.ids, 0, merged, 0, length);
                            }
                            while (length < merged.length) {
                                merged[length] = codedInput.readInt32();
                                length++;
                            }
                            this.ids = merged;
                            // Restoring the outer limit lets the fields after the packed block
                            // parse normally.
                            codedInput.popLimit(pushLimit);
                        } else if (readTag == 16) {
                            int count = RepeatedFieldHelper.nextRepeatedField(codedInput, 16);
                            int[] existing = this.offsets;
                            int length = existing != null ? existing.length : 0;
                            int[] merged = new int[(length + count)];
                            if (length != 0) {
                                System.arraycopy(this.offsets, 0, merged, 0, length);
                            }
                            while (length < merged.length - 1) {
                                merged[length] = codedInput.readInt32();
                                codedInput.readTag();
                                length++;
                            }
                            merged[length] = codedInput.readInt32();
                            this.offsets = merged;
                        } else if (readTag == 18) {
                            // Field 2 in packed form, using the same two-pass count-then-read
                            // scheme as field 1.
                            int pushLimit = codedInput.pushLimit(codedInput.readInt32());
                            int position = codedInput.getPosition();
                            int count = 0;
                            while (codedInput.getBytesUntilLimit() > 0) {
                                codedInput.readInt32();
                                count++;
                            }
                            codedInput.rewindToPosition(position);
                            int[] existing = this.offsets;
                            int length = existing != null ? existing.length : 0;
                            int[] merged = new int[(count + length)];
                            if (length != 0) {
                                System.arraycopy(this.offsets, 0, merged, 0, length);
                            }
                            while (length < merged.length) {
                                merged[length] = codedInput.readInt32();
                                length++;
                            }
                            this.offsets = merged;
                            codedInput.popLimit(pushLimit);
                        } else if (readTag == 24) {
                            // Field 3 unpacked, read the same way as offsets under tag 16.
                            int count = RepeatedFieldHelper.nextRepeatedField(codedInput, 24);
                            int[] existing = this.lengths;
                            int length = existing != null ? existing.length : 0;
                            int[] merged = new int[(count + length)];
                            if (length != 0) {
                                System.arraycopy(this.lengths, 0, merged, 0, length);
                            }
                            while (length < merged.length - 1) {
                                merged[length] = codedInput.readInt32();
                                codedInput.readTag();
                                length++;
                            }
                            merged[length] = codedInput.readInt32();
                            this.lengths = merged;
                        } else if (readTag == 26) {
                            // Field 3 in packed form, using the same two-pass scheme.
                            int pushLimit = codedInput.pushLimit(codedInput.readInt32());
                            int position = codedInput.getPosition();
                            int count = 0;
                            while (codedInput.getBytesUntilLimit() > 0) {
                                codedInput.readInt32();
                                count++;
                            }
                            codedInput.rewindToPosition(position);
                            int[] existing = this.lengths;
                            int length = existing != null ? existing.length : 0;
                            int[] merged = new int[(count + length)];
                            if (length != 0) {
                                System.arraycopy(this.lengths, 0, merged, 0, length);
                            }
                            while (length < merged.length) {
                                merged[length] = codedInput.readInt32();
                                length++;
                            }
                            this.lengths = merged;
                            codedInput.popLimit(pushLimit);
                        } else if (readTag == 32) {
                            // A scalar seen more than once keeps only its last value.
                            this.kind = codedInput.readInt32();
                        } else if (readTag == 40) {
                            // Field 5 unpacked, read the same way as offsets under tag 16.
                            int count = RepeatedFieldHelper.nextRepeatedField(codedInput, 40);
                            int[] existing = this.payloads;
                            int length = existing != null ? existing.length : 0;
                            int[] merged = new int[(count + length)];
                            if (length != 0) {
                                System.arraycopy(this.payloads, 0, merged, 0, length);
                            }
                            while (length < merged.length - 1) {
                                merged[length] = codedInput.readInt32();
                                codedInput.readTag();
                                length++;
                            }
                            merged[length] = codedInput.readInt32();
                            this.payloads = merged;
                        } else if (readTag == 42) {
                            // Field 5 in packed form, using the same scheme as field 1 but with i
                            // as the cursor, which starts at the existing length.
                            int pushLimit = codedInput.pushLimit(codedInput.readInt32());
                            int position = codedInput.getPosition();
                            int count = 0;
                            while (codedInput.getBytesUntilLimit() > 0) {
                                codedInput.readInt32();
                                count++;
                            }
                            codedInput.rewindToPosition(position);
                            int[] existing = this.payloads;
                            if (existing != null) {
                                i = existing.length;
                            }
                            int[] merged = new int[(count + i)];
                            if (i != 0) {
                                System.arraycopy(this.payloads, 0, merged, 0, i);
                            }
                            while (i < merged.length) {
                                merged[i] = codedInput.readInt32();
                                i++;
                            }
                            this.payloads = merged;
                            codedInput.popLimit(pushLimit);
                        } else if (readTag == 48) {
                            this.count = codedInput.readInt32();
                        } else if (readTag == 56) {
                            this.timestamp = codedInput.readInt32();
                        } else if (!super.parseUnknownField(codedInput, readTag)) {
                            return this;
                        }
                    } else {
                        // Field 1 unpacked, read with the same tag-consuming loop as offsets under
                        // tag 16.
                        int count = RepeatedFieldHelper.nextRepeatedField(codedInput, 8);
                        int[] existing = this.ids;
                        int length = existing != null ? existing.length : 0;
                        int[] merged = new int[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.ids, 0, merged, 0, length);
                        }
                        while (length < merged.length - 1) {
                            merged[length] = codedInput.readInt32();
                            codedInput.readTag();
                            length++;
                        }
                        merged[length] = codedInput.readInt32();
                        this.ids = merged;
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
