/*
 * Rebuilds a ParceledBundle from a Parcel written as a tagged object, with each static helper
 * passing straight through to ParcelReader. createFromParcel reads the object header to learn
 * where the object ends, then reads one field header at a time and dispatches on its field id: id
 * 1 fills version, id 2 fills type, id 3 fills the Bundle, and any other id is skipped. Fields
 * that never appear keep the defaults 0, 0 and null.
 */
package app.core.common.lib.data.common.common.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.core.common.lib.shared.parcel.io.ParcelReader;

public final class ParceledBundleCreator implements Parcelable.Creator {
	public static int validateObjectHeader(final Parcel parcel) {
		return ParcelReader.validateObjectHeader(parcel);
	}

	public static int readHeader(final Parcel parcel) {
		return ParcelReader.readHeader(parcel);
	}

	public static void ensureAtEnd(final Parcel parcel, final int end) {
		ParcelReader.ensureAtEnd(parcel, end);
	}

	public static int readVersion(final Parcel parcel, final int header) {
		return ParcelReader.readInt(parcel, header);
	}

	public static void skipUnknownField(final Parcel parcel, final int header) {
		ParcelReader.skipUnknownField(parcel, header);
	}

	public static int getFieldId(final int header) {
		return ParcelReader.getFieldId(header);
	}

	public static int dataPosition(final Parcel parcel) {
		return parcel.dataPosition();
	}

	public static Bundle createBundle(final Parcel parcel, final int header) {
		return ParcelReader.createBundle(parcel, header);
	}

	/**
	 * Same read as readVersion; which value it fills is decided only by the field id in the
	 * switch.
	 */
	public static int readType(final Parcel parcel, final int header) {
		return ParcelReader.readInt(parcel, header);
	}

	@Override
	public final Object createFromParcel(final Parcel in) {
		// The returned value is the object's end position, used as the loop bound and the final
		// check.
		int end = validateObjectHeader(in);
		int version = 0;
		Bundle bundle = null;
		int type = 0;
		// Read fields by id until the object's end; unknown ids are skipped.
		while (dataPosition(in) < end) {
			// The same header is handed to the chosen reader, which uses it to read that field's
			// payload.
			int header = readHeader(in);
			switch (getFieldId(header)) {
				case 1:
					version = readVersion(in, header);
					break;
				case 2:
					type = readType(in, header);
					break;
				case 3:
					bundle = createBundle(in, header);
					break;
				default:
					// Skipping advances past the field's payload, so the loop keeps moving toward
					// end.
					skipUnknownField(in, header);
					break;
			}
		}
		// Confirms reading finished at the object's end.
		ensureAtEnd(in, end);
		return new ParceledBundle(version, type, bundle);
	}

	@Override
	public final Object[] newArray(final int size) {
		// Elements start as null; only the length comes from size.
		return new ParceledBundle[size];
	}
}
