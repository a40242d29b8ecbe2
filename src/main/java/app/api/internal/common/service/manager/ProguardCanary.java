/*
 * Final holder of a single public string constant marked ShowFirstParty, with no other members.
 */
package app.api.internal.common.service.manager;

import app.api.internal.common.service.manager.annotation.ShowFirstParty;

@ShowFirstParty
public final class ProguardCanary {
    /**
     * Compile-time String constant that callers embed directly. Changing it requires recompiling
     * every caller.
     */
    @ShowFirstParty
    public static final String CANARY = "gms_proguard_canary";
}
