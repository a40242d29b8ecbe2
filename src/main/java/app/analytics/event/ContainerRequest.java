/*
 * Holds a request made of repeated items, an optional resources message and a version string, and
 * moves it to and from a tagged wire format through CodedOutput and CodedInput. writeTo and
 * getSerializedSize visit the fields in the same order and skip the same null or empty values, so
 * the computed size matches the bytes written. mergeFrom reads tags until tag 0, or until the base
 * class refuses a tag it does not recognise.
 */
package app.analytics.event;

import java.io.IOException;

public final class ContainerRequest extends BaseMessage<ContainerRequest> {
	public ContainerItem[] items;
	public ContainerResources resources;
	public String version;

	public ContainerRequest() {
		super();
		unknownFields = null;
		cachedSize = -1;
		// Starting with an empty array rather than null lets the write and size loops run with
		// nothing to emit.
		items = ContainerItem.emptyArray();
		resources = null;
		version = "";
	}

	@Override
	public final void writeTo(CodedOutput output) throws IOException {
		if (items != null && items.length > 0) {
			for (int i = 0; i < items.length; i++) {
				ContainerItem value = items[i];
				if (value != null) {
					output.writeMessage(1, value);
				}
			}
		}
		if (resources != null) {
			output.writeMessage(2, resources);
		}
		// An empty version is never written, so reading the message back leaves the default "" in
		// place.
		if (version != null && !version.equals("")) {
			output.writeString(3, version);
		}
		super.writeTo(output);
	}

	@Override
	public final int getSerializedSize() {
		int length = super.getSerializedSize();
		if (items != null && items.length > 0) {
			for (int i = 0; i < items.length; i++) {
				ContainerItem value = items[i];
				if (value != null) {
					length += CodedOutput.computeMessageSize(1, value);
				}
			}
		}
		if (resources != null) {
			length += CodedOutput.computeMessageSize(2, resources);
		}
		if (version != null && !version.equals("")) {
			length += CodedOutput.computeStringSize(3, version);
		}
		return length;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ContainerRequest)) {
			return false;
		}
		ContainerRequest other = (ContainerRequest) o;
		if (!ArrayUtil.equals(items, other.items)) {
			return false;
		}
		if (resources != null ? !resources.equals(other.resources)
				: other.resources != null) {
			return false;
		}
		if (version != null ? !version.equals(other.version) : other.version != null) {
			return false;
		}
		// A null unknownFields and an empty one compare equal, and hashCode gives both 0 to match.
		if (unknownFields == null || unknownFields.isEmpty()) {
			return other.unknownFields == null || other.unknownFields.isEmpty();
		} else {
			return unknownFields.equals(other.unknownFields);
		}
	}

	@Override
	public final int hashCode() {
		// Each field folds in with a multiply by 31, and the unknown fields count only when
		// non-empty, matching equals.
		int hash = ((527 + ContainerRequest.class.getName().hashCode()) * 31 + ArrayUtil.hashCode(items)) * 31
				+ (resources != null ? resources.hashCode() : 0);
		hash = (hash * 31 + (version != null ? version.hashCode() : 0)) * 31;
		hash += (unknownFields != null && !unknownFields.isEmpty() ? unknownFields.hashCode() : 0);
		return hash;
	}

	@Override
	public final Message mergeFrom(CodedInput input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;

				case 10: {
					// Counts the run of consecutive field-1 records starting here, so the array
					// grows once. Example: 2 existing items and count 3 give length 5, with slots
					// 2 and 3 filled in the loop and slot 4 filled after it.
					int count = RepeatedFieldHelper.getRepeatedFieldCount(input, 10);
					int current = items != null ? items.length : 0;
					int length = count + current;
					ContainerItem[] newItems = new ContainerItem[length];
					if (current != 0) {
						System.arraycopy(items, 0, newItems, 0, current);
					}
					for (; current < length - 1; current++) {
						newItems[current] = new ContainerItem();
						input.readMessage(newItems[current]);
						// Consumes the tag of the next record in the run, leaving the last
						// record's following tag for the outer loop.
						input.readTag();
					}
					newItems[current] = new ContainerItem();
					input.readMessage(newItems[current]);
					items = newItems;
					break;
				}

				case 18: {
					// Repeated field-2 records merge into one existing object instead of replacing
					// it.
					if (resources == null) {
						resources = new ContainerResources();
					}
					input.readMessage(resources);
					break;
				}

				case 26: {
					// A later version record overwrites an earlier one.
					version = input.readString();
					break;
				}

				default: {
					if (!super.parseUnknownField(input, tag)) {
						return this;
					}
				}
			}
		}
	}
}
