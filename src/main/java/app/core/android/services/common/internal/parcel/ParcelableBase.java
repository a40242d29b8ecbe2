/*
 * Abstract subclass of BaseParcelable under this package that adds no members.
 */
package app.core.android.services.common.internal.parcel;

import app.auth.account.api.model.response.parcel.BaseParcelable;

public abstract class ParcelableBase extends BaseParcelable {
}
