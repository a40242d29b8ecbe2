package app.api.internal.common.service.manager.internal.safeparcel;

/**
 * The field-tagged parcel reader of app.auth.account.api.model.response.parcel under the names
 * that RecordCreator calls (see the reader it extends): here validateObjectHeader reads the
 * object header and readHeader a field header.
 */
public class SafeParcelReader extends app.sdk.core.services.common.internal.parcel.ParcelReader {
}
