/*
 * Passes the descriptor string straight to the account binder base stub and adds nothing else.
 */
package app.auth.api.internal.service.safeparcel;

/**
 * Binder stub base under the name the sign-in callbacks use.
 */
public abstract class BaseStub extends app.auth.account.api.binder.api.BaseStub {

    public BaseStub(String descriptor) {
        super(descriptor);
    }
}
