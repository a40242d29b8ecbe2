/*
 * Gives the account binder stub base a local name and passes the descriptor to it unchanged.
 */
package app.services.core.common.internal.common;

public abstract class BaseStub extends app.auth.account.api.binder.api.BaseStub {

    public BaseStub(String descriptor) {
        super(descriptor);
    }
}
