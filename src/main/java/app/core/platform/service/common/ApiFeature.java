/*
 * Adds no fields or behaviour; the constructor hands the name and both version numbers straight to
 * FeatureInfo.
 */
package app.core.platform.service.common;

import app.api.internal.common.service.manager.FeatureInfo;

/** A feature that an API client offers: the feature record under the name the client uses. */
public class ApiFeature extends FeatureInfo {

    public ApiFeature(String name, int oldVersion, long version) {
        super(name, oldVersion, version);
    }
}
