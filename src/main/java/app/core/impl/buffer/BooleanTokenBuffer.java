package app.core.impl.buffer;

import app.annotation.CampaignParamsHolder;

/**
 * Declares no methods, so implementing it only marks a type.
 */
@CampaignParamsHolder(CampaignParamsHolder.Scope.LIBRARY_GROUP)
public interface BooleanTokenBuffer {
}
