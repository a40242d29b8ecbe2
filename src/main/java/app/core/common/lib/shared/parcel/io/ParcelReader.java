package app.core.common.lib.shared.parcel.io;

/**
 * The safe-parcel reader under the names its callers use (see the reader it extends): here
 * readHeader reads a field header; the object header is validateObjectHeader.
 */
public class ParcelReader extends app.sdk.core.services.common.internal.parcel.ParcelReader {
}
