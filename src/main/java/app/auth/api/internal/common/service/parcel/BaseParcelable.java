/*
 * Makes the response BaseParcelable available under this package, adding nothing.
 */
package app.auth.api.internal.common.service.parcel;

public abstract class BaseParcelable extends app.auth.account.api.model.response.parcel.BaseParcelable {
}
