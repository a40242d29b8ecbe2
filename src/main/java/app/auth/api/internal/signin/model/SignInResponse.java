/*
 * Parcelable sign-in reply holding a version code, a ConnectionResult and an optional
 * ResolveAccountResponse. writeToParcel writes them as fields 1 to 3 inside one object header.
 * SignInResponseCreator reads them back by id and passes them to the annotated three-argument
 * constructor. The convenience constructors fill in version 1. Every field is final, so an
 * instance does not change after construction.
 */
package app.auth.api.internal.signin.model;

import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.account.api.model.response.ResolveAccountResponse;
import app.auth.api.internal.common.service.parcel.AbstractParcelable;
import app.auth.api.internal.common.service.parcel.ParcelSpec;
import app.auth.api.internal.common.service.parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

@ParcelSpec.Class(creator = "SignInResponseCreator")
public final class SignInResponse extends AbstractParcelable {

  /**
   * Static creator that Android uses to rebuild instances; it decodes the same ids that
   * writeToParcel writes.
   */
  public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

  @ParcelSpec.VersionField(id = 1)
  public final int versionCode;

  @ParcelSpec.Field(getter = "getConnectionResult", id = 2)
  public final ConnectionResult connectionResult;

  @ParcelSpec.Field(getter = "getResolveAccountResponse", id = 3)
  public final ResolveAccountResponse resolveAccountResponse;

  /**
   * Chains through the two-argument constructor, so the result carries version 1, a
   * ConnectionResult built from statusCode and a null resolveAccountResponse.
   */
  public SignInResponse(int statusCode) {
    //noinspection ConstantConditions
    this(new ConnectionResult(statusCode, null), null);
  }

  /**
   * Constructor used when the object is read back from a parcel; each parameter id names the field
   * it receives.
   */
  @ParcelSpec.Constructor
  public SignInResponse(@ParcelSpec.Param(id = 1) int versionCode,
                            @ParcelSpec.Param(id = 2) ConnectionResult connectionResult,
                            @ParcelSpec.Param(id = 3) ResolveAccountResponse resolveAccountResponse) {
    this.versionCode = versionCode;
    this.connectionResult = connectionResult;
    this.resolveAccountResponse = resolveAccountResponse;
  }

  public SignInResponse(ConnectionResult result, ResolveAccountResponse resolveAccountResponse) {
    // Objects built here always carry version 1.
    this(1, result, resolveAccountResponse);
  }

  /**
   * writeParcelableField and writeParcelableEntry both forward the same arguments to
   * ParcelWriter.writeParcelable, so either one produces the same output.
   */
  public static void writeParcelableField(Parcel parcel, int fieldId, Parcelable value, int flags, boolean writeNull) {
    ParcelWriter.writeParcelable(parcel, fieldId, value, flags, writeNull);
  }

  public static void writeParcelableEntry(Parcel parcel, int fieldId, Parcelable value, int flags, boolean writeNull) {
    ParcelWriter.writeParcelable(parcel, fieldId, value, flags, writeNull);
  }

  /**
   * Pass the returned position to finishHeader once all fields are written.
   */
  public static int beginHeader(Parcel parcel) {
    return ParcelWriter.beginObjectHeader(parcel);
  }

  public static void writeIntField(Parcel parcel, int fieldId, int value) {
    ParcelWriter.writeInt(parcel, fieldId, value);
  }

  public static void finishHeader(Parcel parcel, int headerPosition) {
    ParcelWriter.finishObjectHeader(parcel, headerPosition);
  }

  /**
   * Retrieves the connection result.
   */
  public final ConnectionResult getConnectionResult() {
    return connectionResult;
  }

  /**
   * Retrieves the resolve account response, which may be null.
   */
  public final ResolveAccountResponse getResolveAccountResponse() {
    return resolveAccountResponse;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The header position returned here must be passed to finishObjectHeader after every field is
    // written, so the wrapper can close the object around all three fields.
    int start = ParcelWriter.beginObjectHeader(dest);
    // Field ids 1 to 3 must match the @ParcelSpec ids on the fields and on the constructor
    // parameters, or the fields are read back into the wrong slots.
    ParcelWriter.writeInt(dest, 1, versionCode);
    // Values are read through the getters named in the Field annotations, and flags is passed on
    // so the nested objects are written under the caller's flags.
    ParcelWriter.writeParcelable(dest, 2, getConnectionResult(), flags, false);
    // The account response may be null here; it is written with the same writeNull setting as the
    // connection result.
    ParcelWriter.writeParcelable(dest, 3, getResolveAccountResponse(), flags, false);
    ParcelWriter.finishObjectHeader(dest, start);
  }

}
