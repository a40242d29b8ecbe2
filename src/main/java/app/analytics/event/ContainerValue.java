/*
 * Defines a message tree that serializes twelve numbered fields: scalars, four repeated
 * child-message fields (3, 4, 5 and 11) and a repeated enum field 10. getSerializedSize and
 * writeTo take the fields in ascending field-number order under the same presence tests, so the
 * length prefix CodedOutput.writeMessage writes matches the body. mergeFrom parses through
 * parseFields, which dispatches on each tag and reads each child through CodedInput.readMessage
 * into a new instance. Unrecognized tags and rejected enum values go to the base class's
 * unknown-field store. Repeated fields start as shared empty arrays and are only ever replaced,
 * never written into.
 */
package app.analytics.event;

import java.io.IOException;

/**
 * Message with twelve numbered fields. Unknown fields are handled by the base class, and equals
 * and hashCode treat a null and an empty unknownFields alike.
 */
public final class ContainerValue extends BaseMessage<ContainerValue> {

    /**
     * Field 1, a varint. It starts at 1, the lowest value parseFields accepts, so a new message
     * never holds a type the parser would reject.
     */
    public int type = 1;

    /**
     * Field 2 (tag 18). Written only when neither null nor empty, so both read back as the empty
     * default.
     */
    public String stringValue = "";

    /**
     * Field 3 (tag 26), repeated child messages. Null elements are skipped when sizing, writing,
     * comparing and hashing.
     */
    public ContainerValue[] children = emptyContainers();

    /**
     * Field 4 (tag 34), handled exactly like children.
     */
    public ContainerValue[] groups = emptyContainers();

    /**
     * Field 5 (tag 42), handled exactly like children.
     */
    public ContainerValue[] bundle = emptyContainers();

    /**
     * Field 6 (tag 50), written only when non-empty.
     */
    public String label = "";

    /**
     * Field 7 (tag 58), written only when non-empty.
     */
    public String tag = "";

    /**
     * Field 8 (tag 64), a signed varint written only when non-zero. Negative values take ten
     * bytes.
     */
    public long count = 0L;

    /**
     * Field 12 (tag 96), written only when true.
     */
    public boolean flagged = false;

    /**
     * Field 11 (tag 90), repeated child messages, handled like children.
     */
    public ContainerValue[] nested = emptyContainers();

    /**
     * Field 10, holding values 1 to 17. Each element is written under its own tag 80, and the
     * field is read either in that form or packed under tag 82.
     */
    public int[] codes = RepeatedFieldHelper.EMPTY_INT_ARRAY;

    /**
     * Field 9 (tag 72), written only when true.
     */
    public boolean enabled = false;

    /**
     * The shared zero-length array that emptyContainers creates once. It is never written into,
     * since parsing always swaps in a new array.
     */
    public static volatile ContainerValue[] cachedEmpty;

    /**
     * Restates the base-class starting values: no unknown fields and no cached size.
     */
    public ContainerValue() {
        unknownFields = null;
        cachedSize = -1;
    }

    /**
     * Accepts only 1 to 17 and returns the value unchanged. Any other value throws, and the
     * field-10 parsers catch that to keep the value as an unknown field instead of dropping it.
     */
    public static int checkEscaping(int value) {
        switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17: {
                return value;
            }
        }
        // The message names the value. Every caller in parseFields catches this exception, so it
        // never escapes parsing.
        throw new IllegalArgumentException(value + " is not a valid enum Escaping");
    }

    @Override
    public final int getSerializedSize() {
        // Starts from the unknown fields' size, since writeTo emits those too.
        int size = super.getSerializedSize();
        // type is always counted, even at its default of 1, because writeTo always writes it. The
        // two methods must stay in step field by field.
        size += CodedOutput.computeInt32Size(1, this.type);
        // A string counts its tag, its length prefix and its encoded bytes.
        if (this.stringValue != null && !this.stringValue.equals("")) {
            size += CodedOutput.computeStringSize(2, this.stringValue);
        }
        if (this.children != null && this.children.length > 0) {
            // Each non-null child counts its tag, its length prefix and its own recursive size. A
            // default child, holding only type 1, is 2 bytes, so it costs 1 + 1 + 2 = 4.
            for (int i = 0; i < this.children.length; i++) {
                ContainerValue element = this.children[i];
                if (element != null) {
                    size += CodedOutput.computeMessageSize(3, element);
                }
            }
        }
        if (this.groups != null && this.groups.length > 0) {
            for (int i = 0; i < this.groups.length; i++) {
                ContainerValue element = this.groups[i];
                if (element != null) {
                    size += CodedOutput.computeMessageSize(4, element);
                }
            }
        }
        if (this.bundle != null && this.bundle.length > 0) {
            for (int i = 0; i < this.bundle.length; i++) {
                ContainerValue element = this.bundle[i];
                if (element != null) {
                    size += CodedOutput.computeMessageSize(5, element);
                }
            }
        }
        if (this.label != null && !this.label.equals("")) {
            size += CodedOutput.computeStringSize(6, this.label);
        }
        if (this.tag != null && !this.tag.equals("")) {
            size += CodedOutput.computeStringSize(7, this.tag);
        }
        // Ten bytes for any negative count, since the varint size of a negative long is always
        // ten.
        if (this.count != 0L) {
            size += CodedOutput.computeInt64Size(8, this.count);
        }
        if (this.enabled) {
            // Must match the writeBool(9, ...) in writeTo, which runs only when enabled is true.
            size += CodedOutput.computeBoolSize(9) + 1;
        }
        if (this.codes != null && this.codes.length > 0) {
            // Each value in 1 to 17 takes one byte; a negative one would take ten.
            int dataSize = 0;
            for (int i = 0; i < this.codes.length; i++) {
                dataSize += CodedOutput.computeInt32SizeNoTag(this.codes[i]);
            }
            size += dataSize;
            // Field 10 is written unpacked, so every element carries its own tag. Tag 80 fits in
            // one byte. Example: codes {3, 17} gives 2 data bytes plus 2 tag bytes, 4 in all.
            size += 1 * this.codes.length;
        }
        if (this.nested != null && this.nested.length > 0) {
            for (int i = 0; i < this.nested.length; i++) {
                ContainerValue element = this.nested[i];
                if (element != null) {
                    size += CodedOutput.computeMessageSize(11, element);
                }
            }
        }
        // Tag plus one value byte, as in the enabled case.
        if (this.flagged) {
            size += CodedOutput.computeBoolSize(12) + 1;
        }
        return size;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        // Fields go out in ascending field number, with enabled (9) before codes (10), nested (11)
        // and flagged (12), whatever their declaration order. getSerializedSize counts them in the
        // same sequence.
        output.writeInt32(1, this.type);
        if (this.stringValue != null && !this.stringValue.equals("")) {
            output.writeString(2, this.stringValue);
        }
        if (this.children != null && this.children.length > 0) {
            for (int i = 0; i < this.children.length; i++) {
                ContainerValue element = this.children[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.groups != null && this.groups.length > 0) {
            for (int i = 0; i < this.groups.length; i++) {
                ContainerValue element = this.groups[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.bundle != null && this.bundle.length > 0) {
            for (int i = 0; i < this.bundle.length; i++) {
                ContainerValue element = this.bundle[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.label != null && !this.label.equals("")) {
            output.writeString(6, this.label);
        }
        if (this.tag != null && !this.tag.equals("")) {
            output.writeString(7, this.tag);
        }
        if (this.count != 0L) {
            output.writeInt64(8, this.count);
        }
        if (this.enabled) {
            output.writeBool(9, this.enabled);
        }
        if (this.codes != null && this.codes.length > 0) {
            for (int i = 0; i < this.codes.length; i++) {
                // Each element is a full int32 field with its own tag, the form that case 80 of
                // parseFields reads back.
                output.writeInt32(10, this.codes[i]);
            }
        }
        if (this.nested != null && this.nested.length > 0) {
            for (int i = 0; i < this.nested.length; i++) {
                ContainerValue element = this.nested[i];
                if (element != null) {
                    output.writeMessage(11, element);
                }
            }
        }
        if (this.flagged) {
            output.writeBool(12, this.flagged);
        }
        // Unknown fields kept by the base class are written after all known fields.
        super.writeTo(output);
    }

    /**
     * Loops over tags until 0 or an end-group tag. A scalar field that appears more than once
     * keeps the last value read, because each case overwrites it.
     */
    private final ContainerValue parseFields(CodedInput input)
            throws IOException {
        while (true) {
            // A tag is the field number shifted left 3, ORed with the wire type. 8 is field 1 as a
            // varint, 18 is field 2 length-delimited, 82 is field 10 packed. 0 marks the end of
            // input.
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    // Position is saved so an out-of-range value can be rewound and kept as an
                    // unknown field, leaving type at its previous value.
                    int position = input.getCurrentPosition();
                    try {
                        int value = input.readRawVarint32();
                        // Only 1 to 8 are accepted here, so 0 is rejected too.
                        if (value <= 0 || value > 8) {
                            throw new IllegalArgumentException(value + " is not a valid enum Type");
                        }
                        this.type = value;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(position);
                        // The base class skips the varint again and stores its bytes under tag 8.
                        parseUnknownField(input, tag);
                    }
                    break;
                }
                case 18:
                    // An empty string on the wire is accepted and overwrites any earlier value.
                    this.stringValue = input.readString();
                    break;
                case 26: {
                    // length counts the run of consecutive field-3 entries starting here. New
                    // elements go after any existing ones, so merging twice accumulates: 2
                    // existing children plus a run of 3 gives an array of 5.
                    int length = RepeatedFieldHelper.readArrayLength(input, 26);
                    int dataLength = 0;
                    if (this.children != null) {
                        dataLength = this.children.length;
                    }
                    int newLength = dataLength + length;
                    ContainerValue[] newValues = new ContainerValue[newLength];
                    if (dataLength != 0) {
                        System.arraycopy(this.children, 0, newValues, 0, dataLength);
                    }
                    // Every element but the last is followed by readTag, which consumes the
                    // repeated tag that separates it from the next.
                    for (int i = dataLength; i < newLength - 1; i++) {
                        newValues[i] = new ContainerValue();
                        // readMessage turns the child's length prefix into a limit, so the child's
                        // parseFields stops at tag 0 where its bytes end.
                        input.readMessage(newValues[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming a tag, so the while loop reads
                    // whatever follows the run.
                    newValues[newLength - 1] = new ContainerValue();
                    input.readMessage(newValues[newLength - 1]);
                    this.children = newValues;
                    break;
                }
                case 34: {
                    // Field 4 uses the same run-and-append reading as field 3.
                    int length = RepeatedFieldHelper.readArrayLength(input, 34);
                    int dataLength = 0;
                    if (this.groups != null) {
                        dataLength = this.groups.length;
                    }
                    int newLength = dataLength + length;
                    ContainerValue[] newValues = new ContainerValue[newLength];
                    if (dataLength != 0) {
                        System.arraycopy(this.groups, 0, newValues, 0, dataLength);
                    }
                    for (int i = dataLength; i < newLength - 1; i++) {
                        newValues[i] = new ContainerValue();
                        input.readMessage(newValues[i]);
                        input.readTag();
                    }
                    newValues[newLength - 1] = new ContainerValue();
                    input.readMessage(newValues[newLength - 1]);
                    this.groups = newValues;
                    break;
                }
                case 42: {
                    // Field 5 uses the same scheme as field 3.
                    int length = RepeatedFieldHelper.readArrayLength(input, 42);
                    int dataLength = 0;
                    if (this.bundle != null) {
                        dataLength = this.bundle.length;
                    }
                    int newLength = dataLength + length;
                    ContainerValue[] newValues = new ContainerValue[newLength];
                    if (dataLength != 0) {
                        System.arraycopy(this.bundle, 0, newValues, 0, dataLength);
                    }
                    for (int i = dataLength; i < newLength - 1; i++) {
                        newValues[i] = new ContainerValue();
                        input.readMessage(newValues[i]);
                        input.readTag();
                    }
                    newValues[newLength - 1] = new ContainerValue();
                    input.readMessage(newValues[newLength - 1]);
                    this.bundle = newValues;
                    break;
                }
                case 50:
                    this.label = input.readString();
                    break;
                case 58:
                    this.tag = input.readString();
                    break;
                case 64:
                    // Read as a full 64-bit varint, so a ten-byte negative value round-trips.
                    this.count = input.readInt64();
                    break;
                case 72:
                    // Any non-zero varint reads as true.
                    this.enabled = input.readBool();
                    break;
                // Unpacked field 10. The tag before the first element was already consumed by the
                // switch, hence the i != 0 check below.
                case 80: {
                    int length = RepeatedFieldHelper.readArrayLength(input, 80);
                    // Sized for the whole run. Slots left by rejected values stay unused.
                    int[] values = new int[length];
                    int arrayLength = 0;
                    for (int i = 0; i < length; i++) {
                        if (i != 0) {
                            input.readTag();
                        }
                        // Saved for each element, so a value outside 1 to 17 can be rewound and
                        // kept as unknown field 80 while the run goes on.
                        int position = input.getCurrentPosition();
                        try {
                            int value = checkEscaping(input.readRawVarint32());
                            values[arrayLength++] = value;
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(position);
                            parseUnknownField(input, tag);
                        }
                    }
                    // arrayLength counts only accepted values. If none passed, codes is left
                    // unchanged.
                    if (arrayLength == 0) {
                        break;
                    }
                    int dataLength = this.codes == null ? 0 : this.codes.length;
                    // values can be stored directly only when there is nothing to append to and
                    // nothing was rejected. Otherwise only its first arrayLength slots are copied:
                    // a run of 3 with 1 rejected copies 2.
                    if (dataLength == 0 && arrayLength == values.length) {
                        this.codes = values;
                        break;
                    }
                    int[] newValues = new int[dataLength + arrayLength];
                    if (dataLength != 0) {
                        System.arraycopy(this.codes, 0, newValues, 0, dataLength);
                    }
                    System.arraycopy(values, 0, newValues, dataLength, arrayLength);
                    this.codes = newValues;
                    break;
                }
                case 82: {
                    // packed form of field 10: count the valid values first, then read them
                    int length = input.pushLimit(input.readRawVarint32());
                    int startPos = input.getCurrentPosition();
                    int arrayLength = 0;
                    // The first pass only counts the values that pass checkEscaping, so the array
                    // can be sized exactly. A truncated varint throws IOException, which is not
                    // caught here.
                    while (input.getBytesUntilLimit() > 0) {
                        try {
                            checkEscaping(input.readRawVarint32());
                            arrayLength++;
                        } catch (IllegalArgumentException e) {
                        }
                    }
                    if (arrayLength != 0) {
                        // Second pass over the same packed bytes. Rejected values are rewound and
                        // stored as unknown field 80, the unpacked tag, not 82.
                        input.rewindToPosition(startPos);
                        int dataLength = this.codes == null ? 0 : this.codes.length;
                        // Example: a packed payload of 3, 40, 5 counts 2. The second pass stores 3
                        // and 5 and keeps 40 as unknown field 80.
                        int[] newValues = new int[dataLength + arrayLength];
                        if (dataLength != 0) {
                            System.arraycopy(this.codes, 0, newValues, 0, dataLength);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            int position = input.getCurrentPosition();
                            try {
                                int value = checkEscaping(input.readRawVarint32());
                                newValues[dataLength++] = value;
                            } catch (IllegalArgumentException e) {
                                // Given the unpacked tag 80, parseUnknownField skips a single
                                // varint rather than a length-prefixed block.
                                input.rewindToPosition(position);
                                parseUnknownField(input, 80);
                            }
                        }
                        // By now dataLength has advanced by exactly arrayLength, filling
                        // newValues, since both passes read the same bytes under the same check.
                        this.codes = newValues;
                    }
                    // Restores the outer limit on both paths. When nothing was valid, the first
                    // pass has already consumed the whole packed payload, so parsing continues
                    // after it.
                    input.popLimit(length);
                    break;
                }
                case 90: {
                    // Field 11 uses the same scheme as field 3.
                    int length = RepeatedFieldHelper.readArrayLength(input, 90);
                    int dataLength = 0;
                    if (this.nested != null) {
                        dataLength = this.nested.length;
                    }
                    int newLength = dataLength + length;
                    ContainerValue[] newValues = new ContainerValue[newLength];
                    if (dataLength != 0) {
                        System.arraycopy(this.nested, 0, newValues, 0, dataLength);
                    }
                    for (int i = dataLength; i < newLength - 1; i++) {
                        newValues[i] = new ContainerValue();
                        input.readMessage(newValues[i]);
                        input.readTag();
                    }
                    newValues[newLength - 1] = new ContainerValue();
                    input.readMessage(newValues[newLength - 1]);
                    this.nested = newValues;
                    break;
                }
                case 96:
                    // Field 12: the last value wins, as for field 9.
                    this.flagged = input.readBool();
                    break;
                default: {
                    // A false result from the base class also ends parsing, with the fields read
                    // so far kept.
                    if (!super.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Lazily creates one shared zero-length array, used as the default for every repeated message
     * field. The volatile field and the second null check under the lock ensure only one array is
     * ever published.
     */
    public static ContainerValue[] emptyContainers() {
        // The unlocked check comes first, so once the array exists callers skip the lock.
        if (cachedEmpty == null) {
            final Object lock = ArrayUtil.LOCK;
            synchronized (lock) {
                if (cachedEmpty == null) {
                    cachedEmpty = new ContainerValue[0];
                }
            }
        }
        return cachedEmpty;
    }

    /**
     * Returns the same shared array as emptyContainers.
     */
    public static ContainerValue[] emptyArray() {
        return emptyContainers();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }

        // instanceof also rejects null.
        if (!(o instanceof ContainerValue)) {
            return false;
        }

        final ContainerValue that = (ContainerValue) o;
        if (type != that.type) {
            return false;
        }

        if (stringValue != null ? !stringValue.equals(that.stringValue)
                : that.stringValue != null) {
            return false;
        }

        // ArrayUtil ignores null elements, so {a, null} equals {a}, matching writeTo, which skips
        // nulls.
        if (!ArrayUtil.equals(children, that.children)) {
            return false;
        }

        if (!ArrayUtil.equals(groups, that.groups)) {
            return false;
        }

        if (!ArrayUtil.equals(bundle, that.bundle)) {
            return false;
        }

        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }

        if (tag != null ? !tag.equals(that.tag) : that.tag != null) {
            return false;
        }

        if (count != that.count) {
            return false;
        }

        if (flagged != that.flagged) {
            return false;
        }

        if (!ArrayUtil.equals(nested, that.nested)) {
            return false;
        }

        // For codes, null and an empty array are equal; both are absent on the wire.
        if (!ArrayUtil.equals(codes, that.codes)) {
            return false;
        }

        if (enabled != that.enabled) {
            return false;
        }

        // A null unknownFields and an empty unknownFields compare equal. hashCode gives both 0 to stay
        // consistent.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            return unknownFields.equals(that.unknownFields);
        } else {
            return that.unknownFields == null || that.unknownFields.isEmpty();
        }
    }

    @Override
    public final int hashCode() {
        // The class name seeds the hash. Booleans use 1231 and 1237 and count is folded high into
        // low, the same values Boolean.hashCode and Long.hashCode produce.
        int hash = 527 + getClass().getName().hashCode();
        hash = 31 * hash + type;
        hash = 31 * hash + (stringValue != null ? stringValue.hashCode() : 0);
        // ArrayUtil's hashes skip nulls and give empty arrays 0, in step with its equals.
        hash = 31 * hash + ArrayUtil.hashCode(children);
        hash = 31 * hash + ArrayUtil.hashCode(groups);
        hash = 31 * hash + ArrayUtil.hashCode(bundle);
        hash = 31 * hash + (label != null ? label.hashCode() : 0);
        hash = 31 * hash + (tag != null ? tag.hashCode() : 0);
        hash = 31 * hash + (int) (count ^ (count >>> 32));
        hash = 31 * hash + (flagged ? 1231 : 1237);
        hash = 31 * hash + ArrayUtil.hashCode(nested);
        hash = 31 * hash + ArrayUtil.hashCode(codes);
        hash = 31 * hash + (enabled ? 1231 : 1237);
        hash = 31 * hash + ((unknownFields == null || unknownFields.isEmpty()) ? 0 : unknownFields.hashCode());
        return hash;
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput input) throws IOException {
        // Merges into this instance rather than resetting it. Scalar fields are overwritten, and
        // repeated fields are appended to.
        return parseFields(input);
    }
}
