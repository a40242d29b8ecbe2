/*
 * Reads analytics configuration and answers two derived questions. isMainProcess compares the
 * application's process name with the current one under double-checked locking and caches the
 * answer for the object's life. resolveIds parses a comma-separated value into integers and reuses
 * the set while the raw value stays the same. The other static methods are one-step wrappers: each
 * config reader fetches from a ConfigValues provider, casts and unboxes. The instance wraps one
 * AnalyticsContext, which is checked first.
 */
package app.platform.services.analytics.tracking.event;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import app.analytics.event.HubMonitor;
import app.analytics.event.HubComponent;

import app.platform.services.common.internal.Checks;
import app.platform.services.common.util.Process;
import app.platform.services.common.util.ValueAccessor;
import app.sdk.platform.common.analytics.event.ValueProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * Caches whether this is the main process and the last parsed id list, and offers static readers
 * for config values.
 */
public final class AnalyticsConfig {

    /**
     * Source of the Context and monitor that isMainProcess uses; it is checked before it is
     * stored.
     */
    public final AnalyticsContext context;

    /**
     * Null until isMainProcess first decides. It is volatile so the unlocked first check sees a
     * value set under the lock.
     */
    public volatile Boolean mainProcess;

    /**
     * Paired with lastIdsValue: the set that resolveIds last parsed, and the raw value it came
     * from.
     */
    public Set<Integer> cachedIds;

    public String lastIdsValue;

    public AnalyticsConfig(AnalyticsContext analyticsContext) {
        // identity passes the context to Checks.checkNotNull before the field is set; its return
        // value is discarded.
        identity(analyticsContext);
        this.context = analyticsContext;
    }

    // Lazily decides whether the current process is the application's own process.
    public final boolean isMainProcess() {
        // The second test inside the lock keeps two threads from both computing the answer and
        // both reporting.
        if (mainProcess == null) {
            synchronized (this) {
                if (mainProcess == null) {
                    // A null ApplicationInfo skips the name comparison and leaves the decision to
                    // the checks below.
                    ApplicationInfo applicationInfo = getApplicationInfo(getContext(context));
                    // Read once, so both comparisons below see the same name.
                    String currentName = currentProcessName();
                    // For example, processName "app" and current name "app:remote" give FALSE;
                    // unless the current name is the analytics service's, it stays FALSE and the
                    // fallback is skipped.
                    if (applicationInfo != null) {
                        // A null processName gives FALSE, and a null current name never matches.
                        // Since applicationInfo was non-null, mainProcess is set here and the final
                        // fallback cannot run.
                        mainProcess = boxBoolean(applicationInfo.processName != null
                                && stringEquals(applicationInfo.processName, currentName));
                    }

                    // Runs when the first test gave FALSE or could not run. The analytics service
                    // process also counts as main.
                    if (mainProcess == null || !isTrue(mainProcess)) {
                        // The literal is the receiver, so a null current name gives false instead
                        // of throwing.
                        if (stringEqualsOther("com.google.android.gms.analytics", currentName)) {
                            mainProcess = Boolean.TRUE;
                        }
                    }

                    // Reached only when application info is null and the name did not match. It
                    // defaults to TRUE and reports the mismatch.
                    if (mainProcess == null) {
                        mainProcess = Boolean.TRUE;

                        // Runs inside the lock and only while the answer is first decided, so the
                        // mismatch is reported at most once per object.
                        reportTo(getMonitor(context), "My process not in the list of running processes");
                    }
                }
            }
        }

        // Never null here: every path through the lock leaves a value, so unboxing cannot throw.
        return unboxMain(mainProcess);
    }

    // Parses the comma-separated config value into integers; the set is reused until the value changes.
    public final Set<Integer> resolveIds() {
        // Read fresh on every call. The cached set is returned only when this value equals the
        // last one parsed.
        String id = (String) readDimensions(ConfigValues.dimensionsProvider);
        String lastId;

        // Reuse needs both a cached set and a recorded value, so the first call always parses.
        if (cachedIds != null) {
            if ((lastId = lastIdsValue) != null) {
                // The last value is the receiver, so a null current value never matches and forces
                // a new parse.
                if (stringEqualsCached(lastId, id)) {
                    return cachedIds;
                }
            }
        }

        // For example, "1,2,x,2" yields {1, 2}: "x" is dropped and the duplicate collapses. An
        // empty value yields an empty set.
        HashSet<Integer> ids = new HashSet<Integer>();

        // TextUtils.split returns an empty array for an empty string, which yields the empty set;
        // a trailing comma leaves an empty entry that fails parsing and is skipped.
        String[] idStrings = splitValues(id, ",");
        for (String idString : idStrings) {
            try {
                // Integer.parseInt does not trim, so an entry such as " 3" with a space is skipped
                // too.
                addToSet(ids, boxInt(parseInt(idString)));

            } catch (NumberFormatException nfe) {
                // entries that are not numbers are skipped
            }
        }

        // Recorded only after parsing finishes, so the value stored here matches the set stored
        // next.
        lastIdsValue = id;
        // The cached instance itself is returned, so a caller that modifies it changes what later
        // calls get.
        cachedIds = ids;

        return ids;
    }

    /**
     * This and the other two string comparers throw NullPointerException when a is null and give
     * false when b is null.
     */
    public static boolean stringEquals(String a, Object b) {

        return a.equals(b);

    }

    public static Integer boxInt(int i) {
        return i;
    }

    public static boolean stringEqualsCached(String a, Object b) {
        return a.equals(b);
    }

    /** Path of a hit sent at once. */
    public static String getHitPath() {
        // Each getter below calls provider.get again on every use; none of them caches its value.
        return (String) readHitPath(
            ConfigValues.hitPathProvider
        );
    }

    /** Path of hits sent as a batch. */
    public static String getBatchPath() {
        return (String) readBatchPath(
            ConfigValues.batchPathProvider
        );
    }

    public static String serviceName() {
        return (String) readServiceName(
            ConfigValues.serviceNameProvider
        );
    }

    /**
     * The cast and unboxing in these readers throw ClassCastException if the provider holds
     * another type, and NullPointerException if it holds null.
     */
    public static int count() {
        return unboxCount((Integer) readCount(
            ConfigValues.countProvider
        ));
    }

    @ValueAccessor
    public static String token() {
        return (String) readToken(
            ConfigValues.tokenProvider
        );
    }

    @ValueAccessor
    public static String clientId() {
        return (String) readClientId(
            ConfigValues.clientIdProvider
        );
    }

    /**
     * Unboxing a null throws NullPointerException, which is why isMainProcess tests mainProcess
     * for null before calling this.
     */
    public static boolean isTrue(Boolean b) {
        return b;
    }

    public static boolean unboxBoolean(Boolean b) {
        return b;
    }

    public static long duration() {
        // The cast is to Long, so a provider holding an Integer throws ClassCastException even
        // when the number would fit.
        return unboxDuration((Long) readDuration(
            ConfigValues.durationProvider
        ));
    }

    public static boolean unboxMain(Boolean b) {
        return b;
    }

    public static Context getContext(AnalyticsContext analyticsContext) {
        return analyticsContext.getContext();
    }

    public static boolean mainFlag() {
        // Independent of isMainProcess: it reads a configured flag and never looks at process
        // names.
        return unboxBoolean((Boolean) readMainFlag(
            ConfigValues.mainFlagProvider
        ));
    }

    public static Boolean boxBoolean(boolean b) {
        return b;
    }

    public static ApplicationInfo getApplicationInfo(Context context) {
        return context.getApplicationInfo();
    }

    public static int size() {
        return unboxInt((Integer) readSize(
            ConfigValues.sizeProvider
        ));
    }

    public static HubMonitor getMonitor(AnalyticsContext analyticsContext) {
        return analyticsContext.getMonitor();
    }

    public static long id() {
        // Also cast to Long, with the same ClassCastException for an Integer.
        return unboxId((Long) readId(
            ConfigValues.idProvider
        ));
    }

    public static int unboxInt(Integer i) {
        return i;
    }

    public static int unboxCount(Integer c) {
        return c;
    }

    public static Object readMainFlag(ValueProvider provider) {
        // Readers return the raw Object, and each caller does its own cast.
        return provider.get();
    }

    public static Object readId(ValueProvider provider) {
        return provider.get();
    }

    public static Object readToken(ValueProvider provider) {
        return provider.get();
    }

    public static Object readClientId(ValueProvider provider) {
        return provider.get();
    }

    public static long uptime() {
        return unboxUptime((Long) readUptime(
            ConfigValues.uptimeProvider
        ));
    }

    public static Object readDuration(ValueProvider provider) {
        return provider.get();
    }

    public static Object readUptime(ValueProvider provider) {
        return provider.get();
    }

    public static Object readSize(ValueProvider provider) {
        return provider.get();
    }

    public static String[] splitValues(String joined, String separator) {
        // TextUtils.split treats the separator as a regular expression; "," has no special meaning
        // in one, so it splits on literal commas.
        return TextUtils.split(joined, separator);
    }

    public static Object readCount(ValueProvider provider) {
        return provider.get();
    }

    public static String currentProcessName() {
        // Process is the one imported from app.platform.services.common.util, not
        // android.os.Process.
        return Process.get();
    }

    public static void reportTo(HubComponent d, String msg) {
        // isMainProcess passes a HubMonitor here, so that type is a HubComponent.
        d.report(msg);
    }

    public static int parseInt(String s) {
        // Throws NumberFormatException for empty, non-numeric or out-of-range text such as
        // "2147483648"; resolveIds catches it for each entry.
        return Integer.parseInt(s);
    }

    public static boolean addToSet(Set set, Object o) {
        // The raw Set skips generic checks; resolveIds passes only boxed Integers.
        return set.add(o);
    }

    public static long unboxDuration(Long l) {
        return l;
    }

    public static int type() {
        return unboxType((Integer) readType(
            ConfigValues.typeProvider
        ));
    }

    public static Object readDimensions(ValueProvider provider) {
        return provider.get();
    }

    public static boolean stringEqualsOther(String a, Object b) {
        return a.equals(b);
    }

    public static int unboxType(Integer t) {
        return t;
    }

    public static Object readType(ValueProvider provider) {
        return provider.get();
    }

    public static long unboxId(Long l) {
        return l;
    }

    public static Object identity(Object o) {
        return Checks.checkNotNull(o);
    }

    public static long unboxUptime(Long l) {
        return l;
    }

    public static Object readHitPath(ValueProvider provider) {
        return provider.get();
    }

    public static Object readBatchPath(ValueProvider provider) {
        return provider.get();
    }

    public static Object readServiceName(ValueProvider provider) {
        return provider.get();
    }
}
