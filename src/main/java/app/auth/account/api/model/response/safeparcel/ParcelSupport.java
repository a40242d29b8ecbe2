package app.auth.account.api.model.response.safeparcel;

/** The safe-parcel annotation types under this name (see the holder it extends). */
public interface ParcelSupport extends app.auth.api.internal.common.service.parcel.ParcelSpec {
}
