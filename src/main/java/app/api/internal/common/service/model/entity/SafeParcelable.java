package app.api.internal.common.service.model.entity;

/** The safe-parcel annotation types under this name (see the holder it extends). */
public interface SafeParcelable extends app.auth.api.internal.common.service.parcel.ParcelSpec {
}
