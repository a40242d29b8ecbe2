/*
 * An abstract subclass of this package's BaseParcelable with no added members.
 */
package app.auth.api.internal.common.service.parcel;

public abstract class AbstractParcelable extends BaseParcelable {
}
