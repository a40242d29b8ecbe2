/*
 * Builds a readable device name from the Build manufacturer and model and supplies it as the
 * DEVICE_NAME parameter value, which is reported as always available.
 */
package app.ads.identifier;

import android.os.Build;

import app.ads.sdk.core.model.parameter.ParameterValue;

import java.util.Map;

public final class DeviceNameProvider extends AbstractNamedProvider {

    public static final String deviceName = app.ads.sdk.core.model.parameter.ParameterName.DEVICE_NAME.toString();


    public DeviceNameProvider() {
        super(deviceName);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final ParameterValue fetchValue(
        final Map<String, ParameterValue> params) {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        final String deviceName;
        // This check is case-sensitive and avoids repeating the maker: manufacturer "Maker" with
        // model "Maker Z1" gives "Maker Z1", while model "Z1" gives "Maker Z1".
        if (model.startsWith(manufacturer) || manufacturer.equals("unknown")) {
            deviceName = model;
        } else {
            deviceName = manufacturer + " " + model;
        }
        return FetchResults.success(deviceName);
    }

}
