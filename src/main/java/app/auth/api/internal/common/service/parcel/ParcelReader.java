package app.auth.api.internal.common.service.parcel;

/**
 * The safe-parcel reader under the names its callers use (see the reader it extends): here
 * readHeader reads a field header; the object header is readObjectHeader.
 */
public class ParcelReader extends app.sdk.core.services.common.internal.parcel.ParcelReader {
}
