package app.analytics.event;

import java.io.IOException;

public final class EventMessages {
    public static final class EventData extends BaseMessage<EventData> {
        public static final FieldType<ContainerValue, EventData> messageField = FieldType.create(11, EventData.class, 810L);
        public static final EventData[] EMPTY = new EventData[0];

        public int[] ids;
        public int[] lengths;
        public int[] offsets;
        public int[] payloads;
        public int count;
        public int kind;
        public int timestamp;

        public EventData() {
            // One shared empty array stands for "no values" in all four fields. mergeFrom always
            // builds a new array rather than writing into the existing one, so parsing never
            // changes the shared array.
            int[] iArr = RepeatedFieldHelper.EMPTY_INTS;
            this.ids = iArr;
            this.offsets = iArr;
            this.lengths = iArr;
            this.payloads = iArr;
            this.count = 0;
            this.kind = 0;
            this.timestamp = 0;
            // A null extras compares and hashes the same as an empty one.
            this.unknownFields = null;
            this.cachedSize = -1;
        }

        @Override
        public final void writeTo(CodedOutput codedOutput) throws IOException {
            // Repeated fields are written unpacked, one tag per element. Fields go out in
            // ascending field number, so kind (4) sits between lengths (3) and payloads (5). Null
            // or empty arrays and zero scalars produce no bytes. A fresh instance already holds
            // zero in those scalars, so nothing is lost on reading back.
            int i = 0;
            int[] iArr = this.ids;
            if (iArr != null && iArr.length > 0) {
                int i2 = 0;
                while (true) {
                    int[] iArr2 = this.ids;
                    if (i2 >= iArr2.length) {
                        break;
                    }
                    codedOutput.writeInt32(1, iArr2[i2]);
                    i2++;
                }
            }
            int[] iArr3 = this.offsets;
            if (iArr3 != null && iArr3.length > 0) {
                int i3 = 0;
                while (true) {
                    int[] iArr4 = this.offsets;
                    if (i3 >= iArr4.length) {
                        break;
                    }
                    codedOutput.writeInt32(2, iArr4[i3]);
                    i3++;
                }
            }
            int[] iArr5 = this.lengths;
            if (iArr5 != null && iArr5.length > 0) {
                int i4 = 0;
                while (true) {
                    int[] iArr6 = this.lengths;
                    if (i4 >= iArr6.length) {
                        break;
                    }
                    codedOutput.writeInt32(3, iArr6[i4]);
                    i4++;
                }
            }
            int i5 = this.kind;
            if (i5 != 0) {
                codedOutput.writeInt32(4, i5);
            }
            int[] iArr7 = this.payloads;
            if (iArr7 != null && iArr7.length > 0) {
                while (true) {
                    int[] iArr8 = this.payloads;
                    if (i >= iArr8.length) {
                        break;
                    }
                    codedOutput.writeInt32(5, iArr8[i]);
                    i++;
                }
            }
            int i6 = this.count;
            if (i6 != 0) {
                codedOutput.writeInt32(6, i6);
            }
            int i7 = this.timestamp;
            if (i7 != 0) {
                codedOutput.writeInt32(7, i7);
            }
            // The base class output comes after fields 1 to 7. getSerializedSize starts from the
            // base class size so the two totals agree.
            super.writeTo(codedOutput);
        }

        @Override
        public final int getSerializedSize() {
            int serializedSize = super.getSerializedSize();
            int[] iArr = this.ids;
            int i = 0;
            if (iArr != null && iArr.length > 0) {
                int i2 = 0;
                int i3 = 0;
                while (true) {
                    int[] iArr2 = this.ids;
                    if (i2 >= iArr2.length) {
                        // Each element costs its varint size plus one tag byte, since tags 8 to 40
                        // are all below 128. Example: ids {1, 300} adds 1 + 2 value bytes and 2
                        // tag bytes, 5 in all. This sum must stay in step with the unpacked form
                        // writeTo emits.
                        serializedSize = (serializedSize + i3) + (iArr2.length * 1);
                        break;
                    }
                    i3 += CodedOutput.computeInt32SizeNoTag(iArr2[i2]);
                    i2++;
                }
            }
            int[] iArr3 = this.offsets;
            if (iArr3 != null && iArr3.length > 0) {
                int i4 = 0;
                int i5 = 0;
                while (true) {
                    int[] iArr4 = this.offsets;
                    if (i4 >= iArr4.length) {
                        serializedSize = (serializedSize + i5) + (iArr4.length * 1);
                        break;
                    }
                    i5 += CodedOutput.computeInt32SizeNoTag(iArr4[i4]);
                    i4++;
                }
            }
            int[] iArr5 = this.lengths;
            if (iArr5 != null && iArr5.length > 0) {
                int i6 = 0;
                int i7 = 0;
                while (true) {
                    int[] iArr6 = this.lengths;
                    if (i6 >= iArr6.length) {
                        serializedSize = (serializedSize + i7) + (iArr6.length * 1);
                        break;
                    }
                    i7 += CodedOutput.computeInt32SizeNoTag(iArr6[i6]);
                    i6++;
                }
            }
            int i8 = this.kind;
            if (i8 != 0) {
                serializedSize += CodedOutput.computeInt32Size(4, i8);
            }
            int[] iArr7 = this.payloads;
            if (iArr7 != null && iArr7.length > 0) {
                int i9 = 0;
                while (true) {
                    int[] iArr8 = this.payloads;
                    if (i >= iArr8.length) {
                        serializedSize = (serializedSize + i9) + (iArr8.length * 1);
                        break;
                    }
                    i9 += CodedOutput.computeInt32SizeNoTag(iArr8[i]);
                    i++;
                }
            }
            int i10 = this.count;
            if (i10 != 0) {
                serializedSize += CodedOutput.computeInt32Size(6, i10);
            }
            int i11 = this.timestamp;
            // Zero scalars add nothing here, matching writeTo, which skips them.
            return i11 != 0 ? serializedSize + CodedOutput.computeInt32Size(7, i11) : serializedSize;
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
            if (ArrayUtil.equals(this.ids, buffer.ids) && ArrayUtil.equals(this.offsets, buffer.offsets) && ArrayUtil.equals(this.lengths, buffer.lengths) && this.kind == buffer.kind && ArrayUtil.equals(this.payloads, buffer.payloads) && this.count == buffer.count && this.timestamp == buffer.timestamp) {
                Extras extras = this.unknownFields;
                // A null and an empty extras are treated as equal, so a message that never had
                // extras equals one whose extras are empty. hashCode skips extras in both cases to
                // match.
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
            // Fields are mixed in the same order equals compares them, and 527 is 17 * 31. If
            // fields are added to or removed from one of equals and hashCode but not the other,
            // equal messages can hash differently and break hash-based collections.
            int hashCode = (((((((((((((((getClass().getName().hashCode() + 527) * 31) + ArrayUtil.hashCode(this.ids)) * 31) + ArrayUtil.hashCode(this.offsets)) * 31) + ArrayUtil.hashCode(this.lengths)) * 31) + this.kind) * 31) + ArrayUtil.hashCode(this.payloads)) * 31) + this.count) * 31) + this.timestamp) * 31;
            Extras extras = this.unknownFields;
            if (extras != null && !extras.isEmpty()) {
                return hashCode + this.unknownFields.hashCode();
            }
            return hashCode;
        }

        @Override
        public final MessageResult mergeFrom(CodedInput codedInput) throws IOException {
            // Each repeated field is accepted in two forms. One is packed (wire type 2, tags 10,
            // 18, 26, 42). The other is one value per tag (wire type 0, tags 8, 16, 24, 40), the
            // only form writeTo produces. Parsed values are appended to what the instance already
            // holds. kind, count and timestamp are overwritten, so the last occurrence wins. Tag 0
            // ends the input. A field that parseUnknownField declines also stops parsing, and what
            // was read so far is kept.
            while (true) {
                int readTag = codedInput.readTag();
                int i = 0;
                if (readTag != 0) {
                    if (readTag != 8) {
                        if (readTag == 10) {
                            // packed form: count the values first, then rewind and read them
                            int pushLimit = codedInput.pushLimit(codedInput.readInt32());
                            int position = codedInput.getPosition();
                            int i2 = 0;
                            // Every varint up to the limit is read once only to size the array
                            // exactly. Rewinding replays the same bytes for the second pass.
                            // Example: with ids already {7}, a packed run of 3 values gives a new
                            // array of length 4, {7, a, b, c}.
                            while (codedInput.getBytesUntilLimit() > 0) {
                                codedInput.readInt32();
                                i2++;
                            }
                            codedInput.rewindToPosition(position);
                            int[] iArr = this.ids;
                            // A null array counts as empty, so merging into a field set to null
                            // still works.
                            int length = iArr != null ? iArr.length : 0;
                            int[] iArr2 = new int[(i2 + length)];
                            if (length != 0) {
                                System.arraycopy(this.ids, 0, iArr2, 0, length);
                            }
                            while (length < iArr2.length) {
                                iArr2[length] = codedInput.readInt32();
                                length++;
                            }
                            this.ids = iArr2;
                            // popLimit restores the enclosing limit returned by pushLimit. It has
                            // to come after the reads, or later fields would be cut off at the end
                            // of this segment.
                            codedInput.popLimit(pushLimit);
                        } else if (readTag == 16) {
                            int nextRepeatedField = RepeatedFieldHelper.nextRepeatedField(codedInput, 16);
                            int[] iArr3 = this.offsets;
                            int length2 = iArr3 != null ? iArr3.length : 0;
                            int[] iArr4 = new int[(length2 + nextRepeatedField)];
                            if (length2 != 0) {
                                System.arraycopy(this.offsets, 0, iArr4, 0, length2);
                            }
                            // This follows the same pattern as tag 8: one more value is read than
                            // tags, so the final element is filled outside the loop.
                            while (length2 < iArr4.length - 1) {
                                iArr4[length2] = codedInput.readInt32();
                                codedInput.readTag();
                                length2++;
                            }
                            iArr4[length2] = codedInput.readInt32();
                            this.offsets = iArr4;
                        } else if (readTag == 18) {
                            int pushLimit2 = codedInput.pushLimit(codedInput.readInt32());
                            int position2 = codedInput.getPosition();
                            int i3 = 0;
                            while (codedInput.getBytesUntilLimit() > 0) {
                                codedInput.readInt32();
                                i3++;
                            }
                            codedInput.rewindToPosition(position2);
                            int[] iArr5 = this.offsets;
                            int length3 = iArr5 != null ? iArr5.length : 0;
                            int[] iArr6 = new int[(i3 + length3)];
                            if (length3 != 0) {
                                System.arraycopy(this.offsets, 0, iArr6, 0, length3);
                            }
                            while (length3 < iArr6.length) {
                                iArr6[length3] = codedInput.readInt32();
                                length3++;
                            }
                            this.offsets = iArr6;
                            codedInput.popLimit(pushLimit2);
                        } else if (readTag == 24) {
                            int nextRepeatedField2 = RepeatedFieldHelper.nextRepeatedField(codedInput, 24);
                            int[] iArr7 = this.lengths;
                            int length4 = iArr7 != null ? iArr7.length : 0;
                            int[] iArr8 = new int[(nextRepeatedField2 + length4)];
                            if (length4 != 0) {
                                System.arraycopy(this.lengths, 0, iArr8, 0, length4);
                            }
                            while (length4 < iArr8.length - 1) {
                                iArr8[length4] = codedInput.readInt32();
                                codedInput.readTag();
                                length4++;
                            }
                            iArr8[length4] = codedInput.readInt32();
                            this.lengths = iArr8;
                        } else if (readTag == 26) {
                            int pushLimit3 = codedInput.pushLimit(codedInput.readInt32());
                            int position3 = codedInput.getPosition();
                            int i4 = 0;
                            while (codedInput.getBytesUntilLimit() > 0) {
                                codedInput.readInt32();
                                i4++;
                            }
                            codedInput.rewindToPosition(position3);
                            int[] iArr9 = this.lengths;
                            int length5 = iArr9 != null ? iArr9.length : 0;
                            int[] iArr10 = new int[(i4 + length5)];
                            if (length5 != 0) {
                                System.arraycopy(this.lengths, 0, iArr10, 0, length5);
                            }
                            while (length5 < iArr10.length) {
                                iArr10[length5] = codedInput.readInt32();
                                length5++;
                            }
                            this.lengths = iArr10;
                            codedInput.popLimit(pushLimit3);
                        } else if (readTag == 32) {
                            this.kind = codedInput.readInt32();
                        } else if (readTag == 40) {
                            int nextRepeatedField3 = RepeatedFieldHelper.nextRepeatedField(codedInput, 40);
                            int[] iArr11 = this.payloads;
                            int length6 = iArr11 != null ? iArr11.length : 0;
                            int[] iArr12 = new int[(nextRepeatedField3 + length6)];
                            if (length6 != 0) {
                                System.arraycopy(this.payloads, 0, iArr12, 0, length6);
                            }
                            while (length6 < iArr12.length - 1) {
                                iArr12[length6] = codedInput.readInt32();
                                codedInput.readTag();
                                length6++;
                            }
                            iArr12[length6] = codedInput.readInt32();
                            this.payloads = iArr12;
                        } else if (readTag == 42) {
                            int pushLimit4 = codedInput.pushLimit(codedInput.readInt32());
                            int position4 = codedInput.getPosition();
                            int i5 = 0;
                            while (codedInput.getBytesUntilLimit() > 0) {
                                codedInput.readInt32();
                                i5++;
                            }
                            codedInput.rewindToPosition(position4);
                            int[] iArr13 = this.payloads;
                            if (iArr13 != null) {
                                i = iArr13.length;
                            }
                            int[] iArr14 = new int[(i5 + i)];
                            if (i != 0) {
                                System.arraycopy(this.payloads, 0, iArr14, 0, i);
                            }
                            while (i < iArr14.length) {
                                iArr14[i] = codedInput.readInt32();
                                i++;
                            }
                            this.payloads = iArr14;
                            codedInput.popLimit(pushLimit4);
                        } else if (readTag == 48) {
                            this.count = codedInput.readInt32();
                        } else if (readTag == 56) {
                            this.timestamp = codedInput.readInt32();
                        } else if (!super.parseUnknownField(codedInput, readTag)) {
                            return this;
                        }
                    } else {
                        int nextRepeatedField4 = RepeatedFieldHelper.nextRepeatedField(codedInput, 8);
                        int[] iArr15 = this.ids;
                        int length7 = iArr15 != null ? iArr15.length : 0;
                        int[] iArr16 = new int[(nextRepeatedField4 + length7)];
                        if (length7 != 0) {
                            System.arraycopy(this.ids, 0, iArr16, 0, length7);
                        }
                        // The loop reads a tag between values but not after the last one. So
                        // nextRepeatedField must return the number of back-to-back entries with
                        // tag 8, at least one, and leave the input on the first value. After the
                        // final read, the outer loop reads the next, different tag.
                        while (length7 < iArr16.length - 1) {
                            iArr16[length7] = codedInput.readInt32();
                            codedInput.readTag();
                            length7++;
                        }
                        iArr16[length7] = codedInput.readInt32();
                        this.ids = iArr16;
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
