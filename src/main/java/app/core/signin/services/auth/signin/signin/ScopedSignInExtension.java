/*
 * Contract for a sign-in options extension that reports an extension type, optional scopes, and a
 * Bundle form of itself, with two public int constants.
 */
package app.core.signin.services.auth.signin.signin;

import android.os.Bundle;

import app.core.signin.services.common.annotation.PublicApi;

import com.google.android.gms.common.api.Scope;

import java.util.List;

import javax.annotation.Nullable;

public interface ScopedSignInExtension {
    @PublicApi
    public static final int ALTERNATE_SOURCE = 3;
    @PublicApi
    public static final int DEFAULT_BATCH_SIZE = 1;

    /**
     * May return null, so callers must check before iterating.
     */
    @PublicApi
    @Nullable
    List<Scope> scopes();

    Bundle toBundle();

    @PublicApi
    int getExtensionType();
}
