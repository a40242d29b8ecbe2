package app.core.android.services.common.internal.parcel;

/** The safe-parcel annotation types under this name (see the holder it extends). */
public interface SafeParcelSpec extends app.auth.api.internal.common.service.parcel.ParcelSpec {
}
