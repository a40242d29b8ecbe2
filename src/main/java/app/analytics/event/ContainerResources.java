/*
 * Holds one container record as a message with repeated strings, values and label entries, single
 * strings, an optional header, a float ratio, a flag and a count, and converts it to and from a
 * tagged wire form. writeTo emits each field only when it differs from its default.
 * getSerializedSize must count exactly those bytes under the same skip rules. mergeFrom reads tags
 * until 0 or an unhandled unknown field, appending to repeated arrays and overwriting single
 * values. equals and hashCode cover the same fields plus the inherited unknownFields, treating
 * null and empty unknownFields alike.
 */
package app.analytics.event;

import java.io.IOException;

/**
 * Being final means the instanceof test in equals can never match a subclass instance.
 */
public final class ContainerResources extends BaseMessage<ContainerResources>
{
	
	public ContainerResources()
	{
		super();
		// Starts with no unknown fields; equals and hashCode treat this null the same as an empty
		// set.
		this.unknownFields = null;
		this.cachedSize = -1;
	}
	
	/**
	 * Repeated fields start as empty arrays, but every method below also accepts null arrays and
	 * null elements and skips them when writing and sizing.
	 */
	public String[] aliases = RepeatedFieldHelper.EMPTY_ARRAY;
	
	/**
	 * Field 1, written once per non-null element.
	 */
	public String[] strings = RepeatedFieldHelper.EMPTY_ARRAY;
	public ContainerValue[] values = ContainerValue.emptyArray();
	public Labels.Row[] rows = new Labels.Row[] { };
	public Labels.Mark[] firstMarks = new Labels.Mark[] { };
	public Labels.Mark[] marks = new Labels.Mark[] { };
	public Labels.Mark[] extraMarks = new Labels.Mark[] { };
	public Labels.Range[] ranges = new Labels.Range[] { };
	
	public java.lang.String name = "";
	
	public java.lang.String title = "";
	
	/**
	 * The default is "0", not empty: writeTo and getSerializedSize skip level only when it equals
	 * "0", so an empty level is still written.
	 */
	public java.lang.String level = "0";
	
	public java.lang.String description = "";
	
	/**
	 * null means absent; mergeFrom merges a second header into an existing one instead of
	 * replacing it.
	 */
	public Labels.Header header = null;
	
	/**
	 * Compared by raw bits everywhere below, not by float equality.
	 */
	public float ratio = 0;
	
	public boolean enabled = false;
	
	public java.lang.String[] tags = RepeatedFieldHelper.EMPTY_ARRAY;
	
	public int count = 0;
	
	/**
	 * Writes fields in ascending field number, from 1 through 19, and then lets the base class
	 * write. Null arrays, null elements and default single values produce no bytes.
	 */
	@Override
	public final void writeTo(CodedOutput output) throws IOException
	{
		
		if ((this.strings != null) && (this.strings.length > 0))
		{
			for (int i = 0; i < this.strings.length; i++)
			{
				java.lang.String element = this.strings[i];
				
				if (element != null)
				{
					output.writeString(1, element);
				}
			}
		}
		
		if ((this.values != null) && (this.values.length > 0))
		{
			for (int i = 0; i < this.values.length; i++)
			{
				ContainerValue element = this.values[i];
				
				if (element != null)
				{
					output.writeMessage(2, element);
				}
			}
		}
		
		if ((this.rows != null) && (this.rows.length > 0))
		{
			for (int i = 0; i < this.rows.length; i++)
			{
				Labels.Row element = this.rows[i];
				
				if (element != null)
				{
					// Label rows, marks, ranges and the header go through writeBytes, while
					// ContainerValue uses writeMessage; getSerializedSize mirrors this with
					// computeBytesSize and computeMessageSize.
					output.writeBytes(3, element);
				}
			}
		}
		
		if ((this.firstMarks != null) && (this.firstMarks.length > 0))
		{
			for (int i = 0; i < this.firstMarks.length; i++)
			{
				Labels.Mark element = this.firstMarks[i];
				
				if (element != null)
				{
					output.writeBytes(4, element);
				}
			}
		}
		
		if ((this.marks != null) && (this.marks.length > 0))
		{
			for (int i = 0; i < this.marks.length; i++)
			{
				Labels.Mark element = this.marks[i];
				
				if (element != null)
				{
					output.writeBytes(5, element);
				}
			}
		}
		
		if ((this.extraMarks != null) && (this.extraMarks.length > 0))
		{
			for (int i = 0; i < this.extraMarks.length; i++)
			{
				Labels.Mark element = this.extraMarks[i];
				
				if (element != null)
				{
					output.writeBytes(6, element);
				}
			}
		}
		
		if ((this.ranges != null) && (this.ranges.length > 0))
		{
			for (int i = 0; i < this.ranges.length; i++)
			{
				Labels.Range element = this.ranges[i];
				
				if (element != null)
				{
					output.writeBytes(7, element);
				}
			}
		}
		
		// Empty strings are the default and are not written, so a name of "" and a null name both
		// produce no field 9, and a fresh message reads either back as "".
		if ((this.name != null) && (!this.name.equals("")))
		{
			output.writeString(9, this.name);
		}
		
		if ((this.title != null) && (!this.title.equals("")))
		{
			output.writeString(10, this.title);
		}
		
		if ((this.level != null) && (!this.level.equals("0")))
		{
			output.writeString(12, this.level);
		}
		
		if ((this.description != null) && (!this.description.equals("")))
		{
			output.writeString(13, this.description);
		}
		
		// Any non-null header is written, whatever it contains.
		if (this.header != null)
		{
			output.writeBytes(14, this.header);
		}
		
		// -0.0f has bits 0x80000000, which differ from the bits of 0.0f, so a negative zero is
		// written while a positive zero is skipped.
		if (Float.floatToIntBits(this.ratio) != Float.floatToIntBits(0))
		{
			// Wire rows 5 is fixed32: four little-endian bytes follow the tag.
			output.writeTag(15, 5);
			// The tag plus four raw bytes here are what getSerializedSize counts as
			// computeTagSize(15) plus 4.
			output.writeFixed32NoTag(Float.floatToIntBits(this.ratio));
		}
		
		if ((this.tags != null) && (this.tags.length > 0))
		{
			for (int i = 0; i < this.tags.length; i++)
			{
				java.lang.String element = this.tags[i];
				
				if (element != null)
				{
					output.writeString(16, element);
				}
			}
		}
		
		if (this.count != 0)
		{
			// Only zero is skipped; computeInt32Size in getSerializedSize accounts for the varint
			// width of any other value, negatives included.
			output.writeInt32(17, this.count);
		}
		
		if (this.enabled != false)
		{
			output.writeBool(18, this.enabled);
		}
		
		if ((this.aliases != null) && (this.aliases.length > 0))
		{
			for (int i = 0; i < this.aliases.length; i++)
			{
				String element = this.aliases[i];
				
				if (element != null)
				{
					output.writeString(19, element);
				}
			}
		}
		
		// Runs after all of this class's fields, so whatever the base class writes follows field
		// 19.
		super.writeTo(output);
	}
	
	/**
	 * Must return exactly the byte count writeTo produces. Any field added to or removed from one
	 * method must change the other the same way.
	 */
	@Override
	public final int getSerializedSize()
	{
		
		// Starts from the base class's size, matching the super.writeTo call at the end of
		// writeTo.
		int size = super.getSerializedSize();
		
		if ((this.strings != null) && (this.strings.length > 0))
		{
			int dataSize = 0;
			int dataCount = 0;
			for (int i = 0; i < this.strings.length; i++)
			{
				java.lang.String element = this.strings[i];
				
				if (element != null)
				{
					dataCount++;
					dataSize += CodedOutput.computeStringSizeNoTag(element);
				}
			}
			
			size += dataSize;
			// Field 1 with wire type 2 has tag 10, a single varint byte, so each non-null string
			// adds one tag byte on top of its computeStringSizeNoTag size.
			size += (1 * dataCount);
		}
		
		if ((this.values != null) && (this.values.length > 0))
		{
			for (int i = 0; i < this.values.length; i++)
			{
				ContainerValue element = this.values[i];
				
				if (element != null)
				{
					size += CodedOutput.computeMessageSize(2, element);
				}
			}
		}
		
		if ((this.rows != null) && (this.rows.length > 0))
		{
			for (int i = 0; i < this.rows.length; i++)
			{
				Labels.Row element = this.rows[i];
				
				if (element != null)
				{
					size += LiteOutput.computeBytesSize(3, element);
				}
			}
		}
		
		if ((this.firstMarks != null) && (this.firstMarks.length > 0))
		{
			for (int i = 0; i < this.firstMarks.length; i++)
			{
				Labels.Mark element = this.firstMarks[i];
				
				if (element != null)
				{
					size += LiteOutput.computeBytesSize(4, element);
				}
			}
		}
		
		if ((this.marks != null) && (this.marks.length > 0))
		{
			for (int i = 0; i < this.marks.length; i++)
			{
				Labels.Mark element = this.marks[i];
				
				if (element != null)
				{
					size += LiteOutput.computeBytesSize(5, element);
				}
			}
		}
		
		if ((this.extraMarks != null) && (this.extraMarks.length > 0))
		{
			for (int i = 0; i < this.extraMarks.length; i++)
			{
				Labels.Mark element = this.extraMarks[i];
				
				if (element != null)
				{
					size += LiteOutput.computeBytesSize(6, element);
				}
			}
		}
		
		if ((this.ranges != null) && (this.ranges.length > 0))
		{
			for (int i = 0; i < this.ranges.length; i++)
			{
				Labels.Range element = this.ranges[i];
				
				if (element != null)
				{
					size += LiteOutput.computeBytesSize(7, element);
				}
			}
		}
		
		if ((this.name != null) && (!this.name.equals("")))
		{
			size += CodedOutput.computeStringSize(9, this.name);
		}
		
		if ((this.title != null) && (!this.title.equals("")))
		{
			size += CodedOutput.computeStringSize(10, this.title);
		}
		
		if ((this.level != null) && (!this.level.equals("0")))
		{
			size += CodedOutput.computeStringSize(12, this.level);
		}
		
		if ((this.description != null) && (!this.description.equals("")))
		{
			size += CodedOutput.computeStringSize(13, this.description);
		}
		
		if (this.header != null)
		{
			size += LiteOutput.computeBytesSize(14, this.header);
		}
		
		if (Float.floatToIntBits(this.ratio) != Float.floatToIntBits(0))
		{
			size += CodedOutput.computeTagSize(15);
			// A fixed32 payload is four bytes whatever the float value.
			size += 4;
		}
		
		if ((this.tags != null) && (this.tags.length > 0))
		{
			int dataSize = 0;
			int dataCount = 0;
			for (int i = 0; i < this.tags.length; i++)
			{
				java.lang.String element = this.tags[i];
				
				if (element != null)
				{
					dataCount++;
					dataSize += CodedOutput.computeStringSizeNoTag(element);
				}
			}
			
			size += dataSize;
			// Tag 130, which is 16 << 3 | 2, exceeds 127 and so takes two varint bytes. For tags
			// {"a", null, "bc"}, dataCount is 2 and the tags add 4 bytes to dataSize.
			size += (2 * dataCount);
		}
		
		if (this.count != 0)
		{
			size += CodedOutput.computeInt32Size(17, this.count);
		}
		
		if (this.enabled != false)
		{
			size += CodedOutput.computeTagSize(18);
			// A bool is written as a single varint byte after its tag.
			size += 1;
		}
		
		if ((this.aliases != null) && (this.aliases.length > 0))
		{
			int dataSize = 0;
			int dataCount = 0;
			for (int i = 0; i < this.aliases.length; i++)
			{
				String element = this.aliases[i];
				
				if (element != null)
				{
					dataCount++;
					dataSize += CodedOutput.computeStringSizeNoTag(element);
				}
			}
			
			size += dataSize;
			// Tag 154, which is 19 << 3 | 2, also needs two varint bytes per non-null alias.
			size += (2 * dataCount);
		}
		
		return size;
	}
	
	/**
	 * Compares every field that writeTo covers, plus unknownFields. Arrays go through
	 * ArrayUtil.equals, and strings and the header through null-checked equals.
	 */
	@Override
	public final boolean equals(Object o)
	{
		
		if (o == this)
		{
			return true;
		}
		if (!(o instanceof ContainerResources))
		{
			return false;
		}
		ContainerResources other = (ContainerResources)o;
		
		if (!ArrayUtil.equals(this.aliases, other.aliases))
		{
			return false;
		}
		
		if (!ArrayUtil.equals(this.strings, other.strings))
		{
			return false;
		}
		if (!ArrayUtil.equals(this.values, other.values))
		{
			return false;
		}
		if (!ArrayUtil.equals(this.rows, other.rows))
		{
			return false;
		}
		if (!ArrayUtil.equals(this.firstMarks, other.firstMarks))
		{
			return false;
		}
		if (!ArrayUtil.equals(this.marks, other.marks))
		{
			return false;
		}
		if (!ArrayUtil.equals(this.extraMarks, other.extraMarks))
		{
			return false;
		}
		if (!ArrayUtil.equals(this.ranges, other.ranges))
		{
			return false;
		}
		
		// A null name equals only a null name; "" and null differ here even though writeTo emits
		// neither.
		if (this.name == null)
		{
			if (other.name != null)
			{
				return false;
			}
		}
		else if (!this.name.equals(other.name))
		{
			return false;
		}
		if (this.title == null)
		{
			if (other.title != null)
			{
				return false;
			}
		}
		else if (!this.title.equals(other.title))
		{
			return false;
		}
		if (this.level == null)
		{
			if (other.level != null)
			{
				return false;
			}
		}
		else if (!this.level.equals(other.level))
		{
			return false;
		}
		if (this.description == null)
		{
			if (other.description != null)
			{
				return false;
			}
		}
		else if (!this.description.equals(other.description))
		{
			return false;
		}
		if (this.header == null)
		{
			if (other.header != null)
			{
				return false;
			}
		}
		else if (!this.header.equals(other.header))
		{
			return false;
		}
		// The bit comparison makes a NaN ratio equal to another NaN and keeps 0.0f and -0.0f
		// apart, in step with the bits hashed in hashCode.
		if (Float.floatToIntBits(this.ratio) != Float.floatToIntBits(other.ratio))
		{
			return false;
		}
		if (this.enabled != other.enabled)
		{
			return false;
		}
		
		if (!ArrayUtil.equals(this.tags, other.tags))
		{
			return false;
		}
		if (this.count != other.count)
		{
			return false;
		}
		
		// A missing and an empty unknown-field set count as equal
		if ((this.unknownFields == null) || (this.unknownFields.isEmpty()))
		{
			return (other.unknownFields == null) || (other.unknownFields.isEmpty());
		}
		
		return this.unknownFields.equals(other.unknownFields);
	}
	
	/**
	 * Folds each field compared in equals into a running hash seeded with 17 and the class name,
	 * multiplying by 31 at each step, so equal messages hash alike.
	 */
	@Override
	public final int hashCode()
	{
		
		int hash = 17;
		hash = 31 * hash + ContainerResources.class.getName().hashCode();
		hash = 31 * hash + ArrayUtil.hashCode(this.aliases);
		hash = 31 * hash + ArrayUtil.hashCode(this.strings);
		hash = 31 * hash + ArrayUtil.hashCode(this.values);
		hash = 31 * hash + ArrayUtil.hashCode(this.rows);
		hash = 31 * hash + ArrayUtil.hashCode(this.firstMarks);
		hash = 31 * hash + ArrayUtil.hashCode(this.marks);
		hash = 31 * hash + ArrayUtil.hashCode(this.extraMarks);
		hash = 31 * hash + ArrayUtil.hashCode(this.ranges);
		hash = 31 * hash + ((this.name != null) ? this.name.hashCode() : 0);
		hash = 31 * hash + ((this.title != null) ? this.title.hashCode() : 0);
		hash = 31 * hash + ((this.level != null) ? this.level.hashCode() : 0);
		hash = 31 * hash + ((this.description != null) ? this.description.hashCode() : 0);
		hash = 31 * hash + ((this.header != null) ? this.header.hashCode() : 0);
		hash = 31 * hash + Float.floatToIntBits(this.ratio);
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
		hash = 31 * hash + ((this.enabled) ? 1231 : 1237);
		hash = 31 * hash + ArrayUtil.hashCode(this.tags);
		hash = 31 * hash + this.count;
		// Matches the rule in equals: null and an empty unknownFields hash alike.
		hash = 31 * hash + (((this.unknownFields != null) && (!this.unknownFields.isEmpty())) ? this.unknownFields.hashCode() : 0);
		
		return hash;
	}
	
	/**
	 * Dispatches on the full tag value. Repeated fields are appended to what is already stored,
	 * single strings and numbers take the last value read, and the header is merged.
	 */
	@Override
	public final MessageResult mergeFrom(CodedInput input) throws IOException
	{
		
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
				// A tag of 0 stops parsing and returns this message.
				case 0:
					return this;
				
				// Tag 10 is field 1, wire rows 2: field << 3 | rows, so 1 << 3 | 2 = 10. The other
				// case labels follow the same rule, for example 125 = 15 << 3 | 5.
				case 10:
				{
					// arraySize is how many elements this case reads in one pass. The loop below
					// reads them back to back and consumes the tag between each pair, so the count
					// must match the consecutive entries with tag 10.
					int arraySize = RepeatedFieldHelper.countRepeatedFields(input, 10);
					java.lang.String[] temp_resolver;
					int i = 0;
					if (this.strings != null)
					{
						i = this.strings.length;
					}
					// The new array holds the old elements plus the incoming ones. With 2 stored
					// strings and arraySize 3 it has length 5, and indices 2 to 4 receive the new
					// values.
					temp_resolver = new java.lang.String[i + arraySize];
					if (i != 0)
					{
						System.arraycopy(this.strings, 0, temp_resolver, 0, i);
					}
					// Reads every element but the last together with the tag after it. The last is
					// read without that tag, because the next tag belongs to readTag at the top of
					// the outer loop.
					for (; i < temp_resolver.length - 1; i++)
					{
						temp_resolver[i] = input.readString();
						input.readTag();
					}
					temp_resolver[i] = input.readString();
					this.strings = temp_resolver;
					continue;
				}
				
				case 18:
				{
					int arraySize = RepeatedFieldHelper.countRepeatedFields(input, 18);
					ContainerValue[] temp_version;
					int i = 0;
					if (this.values != null)
					{
						i = this.values.length;
					}
					temp_version = new ContainerValue[i + arraySize];
					if (i != 0)
					{
						System.arraycopy(this.values, 0, temp_version, 0, i);
					}
					for (; i < temp_version.length - 1; i++)
					{
						// Each value is a fresh ContainerValue filled in place by readMessage,
						// while the label types below are built through their factories.
						temp_version[i] = new ContainerValue();
						input.readMessage(temp_version[i]);
						input.readTag();
					}
					temp_version[i] = new ContainerValue();
					input.readMessage(temp_version[i]);
					this.values = temp_version;
					continue;
				}
				
				case 26:
				{
					int arraySize = RepeatedFieldHelper.countRepeatedFields(input, 26);
					Labels.Row[] temp_type;
					int i = 0;
					if (this.rows != null)
					{
						i = this.rows.length;
					}
					temp_type = new Labels.Row[i + arraySize];
					if (i != 0)
					{
						System.arraycopy(this.rows, 0, temp_type, 0, i);
					}
					for (; i < temp_type.length - 1; i++)
					{
						// readMessage returns the element built by the factory, cast to the
						// array's element type.
						temp_type[i] = (Labels.Row)input.readMessage(Labels.Row.factory());
						input.readTag();
					}
					temp_type[i] = (Labels.Row)input.readMessage(Labels.Row.factory());
					this.rows = temp_type;
					continue;
				}
				
				case 34:
				{
					int arraySize = RepeatedFieldHelper.countRepeatedFields(input, 34);
					Labels.Mark[] temp_bundle;
					int i = 0;
					if (this.firstMarks != null)
					{
						i = this.firstMarks.length;
					}
					temp_bundle = new Labels.Mark[i + arraySize];
					if (i != 0)
					{
						System.arraycopy(this.firstMarks, 0, temp_bundle, 0, i);
					}
					for (; i < temp_bundle.length - 1; i++)
					{
						temp_bundle[i] = (Labels.Mark)input.readMessage(Labels.Mark.factory());
						input.readTag();
					}
					temp_bundle[i] = (Labels.Mark)input.readMessage(Labels.Mark.factory());
					this.firstMarks = temp_bundle;
					continue;
				}
				
				case 42:
				{
					int arraySize = RepeatedFieldHelper.countRepeatedFields(input, 42);
					Labels.Mark[] temp_marks;
					int i = 0;
					if (this.marks != null)
					{
						i = this.marks.length;
					}
					temp_marks = new Labels.Mark[i + arraySize];
					if (i != 0)
					{
						System.arraycopy(this.marks, 0, temp_marks, 0, i);
					}
					for (; i < temp_marks.length - 1; i++)
					{
						temp_marks[i] = (Labels.Mark)input.readMessage(Labels.Mark.factory());
						input.readTag();
					}
					temp_marks[i] = (Labels.Mark)input.readMessage(Labels.Mark.factory());
					this.marks = temp_marks;
					continue;
				}
				
				case 50:
				{
					int arraySize = RepeatedFieldHelper.countRepeatedFields(input, 50);
					Labels.Mark[] temp_extraMarks;
					int i = 0;
					if (this.extraMarks != null)
					{
						i = this.extraMarks.length;
					}
					temp_extraMarks = new Labels.Mark[i + arraySize];
					if (i != 0)
					{
						System.arraycopy(this.extraMarks, 0, temp_extraMarks, 0, i);
					}
					for (; i < temp_extraMarks.length - 1; i++)
					{
						temp_extraMarks[i] = (Labels.Mark)input
								.readMessage(Labels.Mark.factory());
						input.readTag();
					}
					temp_extraMarks[i] = (Labels.Mark)input.readMessage(Labels.Mark.factory());
					this.extraMarks = temp_extraMarks;
					continue;
				}
				
				case 58:
				{
					int arraySize = RepeatedFieldHelper.countRepeatedFields(input, 58);
					Labels.Range[] temp_ranges;
					int i = 0;
					if (this.ranges != null)
					{
						i = this.ranges.length;
					}
					temp_ranges = new Labels.Range[i + arraySize];
					if (i != 0)
					{
						System.arraycopy(this.ranges, 0, temp_ranges, 0, i);
					}
					for (; i < temp_ranges.length - 1; i++)
					{
						temp_ranges[i] = (Labels.Range)input
								.readMessage(Labels.Range.factory());
						input.readTag();
					}
					temp_ranges[i] = (Labels.Range)input
							.readMessage(Labels.Range.factory());
					this.ranges = temp_ranges;
					continue;
				}
				
				case 74:
					// Single string fields keep the last occurrence in the input.
					this.name = input.readString();
					continue;
				
				case 82:
					this.title = input.readString();
					continue;
				
				case 98:
					this.level = input.readString();
					continue;
				
				case 106:
					this.description = input.readString();
					continue;
				
				case 114:
				{
					Labels.Header fieldValue = (Labels.Header)input
							.readMessage(Labels.Header.factory());
					// When a header was already read, the stored header becomes the result of
					// merging the new one into a builder of the old one.
					if (this.header != null)
					{
						fieldValue = (Labels.Header)((Labels.Header.Builder)this.header.toBuilder()).mergeFrom(fieldValue).build();
					}
					this.header = fieldValue;
					continue;
				}
				
				case 125:
					// Turns the four raw bytes written by writeFixed32NoTag back into the same
					// float bits.
					this.ratio = Float.intBitsToFloat(input.readFixed32());
					continue;
				
				case 130:
				{
					int arraySize = RepeatedFieldHelper.countRepeatedFields(input, 130);
					java.lang.String[] temp_tags;
					int i = 0;
					if (this.tags != null)
					{
						i = this.tags.length;
					}
					temp_tags = new java.lang.String[i + arraySize];
					if (i != 0)
					{
						System.arraycopy(this.tags, 0, temp_tags, 0, i);
					}
					for (; i < temp_tags.length - 1; i++)
					{
						temp_tags[i] = input.readString();
						input.readTag();
					}
					temp_tags[i] = input.readString();
					this.tags = temp_tags;
					continue;
				}
				
				case 136:
					// Like the other scalars, count and enabled are overwritten by each occurrence
					// rather than combined.
					this.count = input.readInt32();
					continue;
				
				case 144:
					this.enabled = input.readBool();
					continue;
				
				case 154:
				{
					int arraySize = RepeatedFieldHelper.countRepeatedFields(input, 154);
					String[] temp_aliases;
					int i = 0;
					if (this.aliases != null)
					{
						i = this.aliases.length;
					}
					temp_aliases = new String[i + arraySize];
					if (i != 0)
					{
						System.arraycopy(this.aliases, 0, temp_aliases, 0, i);
					}
					for (; i < temp_aliases.length - 1; i++)
					{
						temp_aliases[i] = input.readString();
						input.readTag();
					}
					temp_aliases[i] = input.readString();
					this.aliases = temp_aliases;
					continue;
				}
				
				default:
					// Any other tag goes to the base class. When parseUnknownField returns false,
					// parsing stops and the message read so far is returned.
					if (!super.parseUnknownField(input, tag))
					{
						return this;
					}
			}
		}
	}
}
