/*
 * Holds one public scope string constant; both the class and the constant carry the ShowFirstParty
 * marker, and the class also carries FirstParty.
 */
package app.api.internal.common.service.manager;

import app.api.internal.common.service.manager.annotation.ShowFirstParty;
import app.api.internal.common.service.manager.internal.FirstParty;

@ShowFirstParty
@FirstParty
public class FirstPartyScopes {
    /**
     * Compile-time String constant that callers copy in. Editing it has no effect on already-built
     * callers.
     */
    @ShowFirstParty
    public static final String GAMES_FIRST_PARTY = "https://www.googleapis.com/auth/games.firstparty";
}
