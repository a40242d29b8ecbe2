package app.auth.api.internal.service.safeparcel;

import app.auth.account.api.binder.api.BaseStub;

/**
 * Binder stub base under the name the sign-in callbacks use.
 */
public abstract class BooleanTokenBuffer extends BaseStub {

    public BooleanTokenBuffer(String descriptor) {
        super(descriptor);
    }
}
