/*
 * Makes the response BaseParcelable available under this package; it adds no members.
 */
package app.auth.api.internal.common.parcel.safe;

public abstract class BaseParcelable extends app.auth.account.api.model.response.parcel.BaseParcelable {
}
