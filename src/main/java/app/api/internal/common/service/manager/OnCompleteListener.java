package app.api.internal.common.service.manager;

import app.api.internal.common.service.manager.annotation.AbstractDataBuffer;
import app.api.internal.common.service.manager.internal.FirstParty;

@AbstractDataBuffer
@FirstParty
public class OnCompleteListener {
    /**
     * Compile-time String constant that callers copy in. Editing it has no effect on already-built
     * callers.
     */
    @AbstractDataBuffer
    public static final String executor = "https://www.googleapis.com/auth/games.firstparty";
}
