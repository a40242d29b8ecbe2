/*
 * Wraps a sign-in options extension as a parcelable record of a version, an integer type and a
 * Bundle, written as three numbered fields inside an object header. Instances come either from raw
 * values through the annotated constructor or from an extension, whose type and bundle form are
 * read once, when the object is built. writeToParcel opens the header, writes fields 1 to 3, then
 * closes the header with the start position it got back.
 */
package app.core.android.services.auth.options.signin.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.android.services.auth.options.signin.SignInOptionsExtension;
import app.core.android.services.common.annotation.Keep;
import app.core.android.services.common.internal.parcel.ParcelWriter;
import app.core.android.services.common.internal.parcel.ParcelableBase;
import app.core.android.services.common.internal.parcel.SafeParcelSpec;

@SafeParcelSpec.ClassInfo(creator = "GoogleSignInOptionsExtensionCreator")
public class SignInOptionsExtensionParcel extends ParcelableBase {

  public static final Parcelable.Creator<SignInOptionsExtensionParcel> CREATOR = new GoogleSignInOptionsExtensionCreator();

  @SafeParcelSpec.VersionField(id = 1)
  public final int version;

  @SafeParcelSpec.Field(getter = "getType", id = 2)
  public int type;

  @SafeParcelSpec.Field(getter = "getBundle", id = 3)
  public Bundle bundle;

  @SafeParcelSpec.Constructor
  public SignInOptionsExtensionParcel(@SafeParcelSpec.Param(id = 1) int version, @SafeParcelSpec.Param(id = 2) int type, @SafeParcelSpec.Param(id = 3) Bundle bundle) {
    this.version = version;
    this.type = type;
    this.bundle = bundle;
  }

  // Captures the extension's type and its bundle form at version 1.
  public SignInOptionsExtensionParcel(SignInOptionsExtension extension) {
    this(1, getExtensionType(extension), getBundle(extension));
  }

  @Keep
  public int getType() {
    return this.type;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Keep this start position: finishObjectHeader needs it after the last field, so every field
    // write must stay between the two calls.
    int beginObjectHeader = beginObjectHeader(parcel);
    // The stored version is written, not a constant 1, so a parcel built with another version
    // keeps that value.
    writeVersionField(parcel, 1, this.version);
    writeTypeField(parcel, 2, getType(this));
    // writeNull is false here, and ParcelWriter receives that flag unchanged.
    writeBundle(parcel, 3, this.bundle, false);
    finishObjectHeader(parcel, beginObjectHeader);
  }

  public static int getExtensionType(SignInOptionsExtension extension) {
    return extension.getExtensionType();
  }

  public static Bundle getBundle(SignInOptionsExtension extension) {
    return extension.toBundle();
  }

  /**
   * This helper and the ones below pass their arguments straight to ParcelWriter, adding no checks
   * of their own.
   */
  public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
    ParcelWriter.writeBundle(parcel, id, value, writeNull);
  }

  public static void writeVersionField(Parcel parcel, int id, int value) {
    ParcelWriter.writeInt(parcel, id, value);
  }

  public static void writeTypeField(Parcel parcel, int id, int value) {
    ParcelWriter.writeInt(parcel, id, value);
  }

  public static int beginObjectHeader(Parcel parcel) {
    return ParcelWriter.beginObjectHeader(parcel);
  }

  public static void finishObjectHeader(Parcel parcel, int headerStart) {
    ParcelWriter.finishObjectHeader(parcel, headerStart);
  }

  /**
   * Static route to the instance getter, used by writeToParcel for field 2.
   */
  public static int getType(SignInOptionsExtensionParcel extensionParcel) {
    return extensionParcel.getType();
  }
}
