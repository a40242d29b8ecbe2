/*
 * Holds four optional strings that describe an application: its name, version, id and installer
 * id. copy pushes this instance's non-empty values into another AppInfo, and mergeTo applies copy
 * to a BaseRecord. toString hands the four values to BaseRecord.formatMap.
 */
package app.analytics.event;

import android.text.TextUtils;
import app.commands.core.BaseRecord;

import java.util.HashMap;
import java.util.Map;

@app.annotation.model.DataModel
@app.annotation.meta.Reflected
public final class AppInfo extends BaseRecord {
    /**
     * Public and possibly null; copy and toString read them directly.
     */
    public String appVersion, appName, appId, installerId;

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final void setInstallerId(String installerId) {
        this.installerId = installerId;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Copies from this into other, not the reverse; a null or empty field here leaves other's
     * value alone, e.g. appName "" here and "X" in other keeps "X".
     */
    public final void copy(AppInfo other) {
        if (!TextUtils.isEmpty(this.appName)) {
            other.appName = this.appName;
        }
        if (!TextUtils.isEmpty(this.appVersion)) {
            other.appVersion = this.appVersion;
        }
        if (!TextUtils.isEmpty(this.appId)) {
            other.appId = this.appId;
        }
        if (!TextUtils.isEmpty(this.installerId)) {
            other.installerId = this.installerId;
        }
    }

    public final String getInstallerId() {
        return this.installerId;
    }

    @Override
    public final String toString() {
        Map<String, String> params = new HashMap<>();
        params.put("appName", this.appName);
        params.put("appVersion", this.appVersion);
        params.put("appId", this.appId);
        // The key differs from the field name: installerId is written as "appInstallerId".
        params.put("appInstallerId", this.installerId);
        return BaseRecord.formatMap(params);
    }

    public final String getAppId() {
        return appId;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public final void mergeTo(BaseRecord record) {
        // record must be an AppInfo or the cast throws ClassCastException; values flow from this
        // into record.
        this.copy((AppInfo) record);
    }
}
