/*
 * Extends Handle with operations that take or supply Payload values, plus a level setter that
 * returns an Item.
 */
package app.ads.identifier;

import app.ads.identifier.services.common.api.Handle;
import app.ads.identifier.services.internal.core.Item;
import app.ads.identifier.services.internal.core.Payload;

public interface TagLogger
    extends
    Handle
{

    public abstract void source(Callback<Payload> value);

    public abstract void version();

    public abstract void warn(Payload value);

    public abstract Item setLevel(int i);
}
