/*
 * An abstract subclass of BaseParcelable that adds no members of its own.
 */
package app.auth.account.api.model.response.safeparcel;

import app.auth.account.api.model.response.parcel.BaseParcelable;

public abstract class AbstractSafeParcelable extends BaseParcelable {
}
