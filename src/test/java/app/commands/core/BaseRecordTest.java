/*
 * Checks that each tracking record type copies only its set fields onto a target of the same type,
 * and that toString renders the target's parameters as key=value pairs sorted by key and joined by
 * ", ". It also checks that merging into a different record type, or through an unsupported merge
 * method, throws. The second test covers the ParamKeys builders for indexed keys, which return an
 * empty string for index 0.
 */
package app.commands.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.analytics.event.AppInfo;
import app.analytics.event.CampaignParams;
import app.analytics.event.ErrorRecord;
import app.analytics.event.MetricsRecord;
import app.commands.core.common.tasks.ParamKeys;
import app.platform.services.analytics.tracking.event.CustomDimensions;
import app.sdk.core.analytics.tracking.event.SocialRecord;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRecordTest {

    @Test
    public void recordsMergeTheirSetFieldsAndRenderTheirParameters() {
        // The source sets name and installer and the target already holds a name and a version.
        // After the merge the target should keep its version and take the source's name.
        AppInfo app = new AppInfo();
        app.setAppName("Demo");
        app.setInstallerId("store");
        AppInfo target = new AppInfo();
        target.setAppName("Old");
        target.setAppVersion("1.0");
        app.mergeTo(target);
        assertEquals("appInstallerId=store, appName=Demo, appVersion=1.0", target.toString());

        CampaignParams campaign = new CampaignParams();
        campaign.setSource("ads");
        // An empty string counts as unset, so the target's "cpc" medium survives the merge.
        campaign.setMedium("");
        CampaignParams campaignTarget = new CampaignParams();
        campaignTarget.setMedium("cpc");
        campaign.mergeOnto(campaignTarget);
        assertEquals("medium=cpc, source=ads", campaignTarget.toString());

        ErrorRecord error = new ErrorRecord();
        // ErrorRecord exposes its fields directly; only fatal is set, so the target's description
        // is kept.
        error.fatal = true;
        ErrorRecord errorTarget = new ErrorRecord();
        errorTarget.description = "kept";
        error.mergeInto(errorTarget);
        assertEquals("description=kept, fatal=true", errorTarget.toString());

        MetricsRecord metrics = new MetricsRecord();
        // Metrics are keyed by an integer index, and index 12 renders as "metric12".
        metrics.metrics.put(12, 1.5);
        MetricsRecord metricsTarget = new MetricsRecord();
        metrics.mergeOnto(metricsTarget);
        assertEquals("metric12=1.5", metricsTarget.toString());

        SocialRecord social = new SocialRecord();
        social.network = "net";
        // The empty target on the source is skipped, so "page" survives, as with the campaign
        // medium above.
        social.target = "";
        SocialRecord socialTarget = new SocialRecord();
        socialTarget.target = "page";
        social.copyInto(socialTarget);
        assertEquals("network=net, target=page", socialTarget.toString());

        CustomDimensions dimensions = new CustomDimensions();
        dimensions.dimensions.put(3, "x");
        CustomDimensions dimensionsTarget = new CustomDimensions();
        dimensions.merge(dimensionsTarget);
        // Dimensions merge as map entries, and index 3 renders as "dimension3".
        assertEquals(Map.of(3, "x"), dimensionsTarget.getDimensions());
        assertEquals("dimension3=x", dimensionsTarget.toString());

        // mergeTo casts the target to its own record type, so an ErrorRecord target fails; AppInfo
        // does not support mergeOnto at all.
        assertThrows(ClassCastException.class, () -> app.mergeTo(error));
        assertThrows(UnsupportedOperationException.class, () -> app.mergeOnto(target));
        // A record with no set fields renders as an empty string, not as a bare separator.
        assertTrue(new AppInfo().toString().isEmpty());
    }

    @Test
    public void indexedKeysNeedAPositiveIndex() {
        assertEquals("cd12", ParamKeys.cdPrefix(12));
        assertEquals("&promo3", ParamKeys.ampPromoPrefix(3));
        assertEquals("cm1", ParamKeys.cmPrefixAlt(1));
        // Each builder joins its prefix with a positive index; index 0 yields "" instead of "pi0".
        assertEquals("", ParamKeys.piPrefix(0));
    }
}
