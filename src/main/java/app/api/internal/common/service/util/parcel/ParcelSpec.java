package app.api.internal.common.service.util.parcel;

/** The safe-parcel annotation types under this name (see the holder it extends). */
public interface ParcelSpec extends app.auth.api.internal.common.service.parcel.ParcelSpec {
}
