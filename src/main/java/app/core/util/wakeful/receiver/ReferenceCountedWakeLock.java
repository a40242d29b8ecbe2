/*
 * Wraps an Android PowerManager wake lock and keeps per-tag hold counts, reporting each tag's
 * first acquire and last release to WakeLockEventLog. acquire and release each first adjust
 * pendingCount outside the lock, then update holdCounts and refCount while synchronized on the
 * instance, and only then acquire or release the platform lock. A positive timeout schedules a
 * WakefulServiceRunnable on a static executor that every instance shares. The constructor builds
 * the reported name, creates the platform lock, attaches a work source when permitted, and creates
 * the shared executor if none exists yet.
 */
package app.core.util.wakeful.receiver;

import app.core.util.wakeful.common.annotation.KeepApi;
import app.core.util.wakeful.common.concurrent.PoolExecutors;
import app.core.util.wakeful.common.internal.InternalApi;
import app.core.util.wakeful.common.internal.Preconditions;
import app.core.util.wakeful.common.stats.WakeLockEventLog;
import app.core.util.wakeful.common.stats.WakeLockKeys;
import app.core.services.oauth.common.util.StringUtils;
import app.core.util.wakeful.common.util.WorkSourceUtil;
import support.core.KeepAnnotation;
import javax.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;

import com.apireflectionmanager.AdvancedApiReflection;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.ThreadSafe;

/**
 * All count state is guarded by lockObject, which is the instance itself, so synchronizing on the
 * object elsewhere uses the same monitor.
 */
@ThreadSafe
@InternalApi
@KeepApi
public class ReferenceCountedWakeLock {

    public final Object lockObject;
    /**
     * In reference-counted mode this counts distinct tags currently holding; otherwise it toggles
     * between 0 and 1.
     */
    public int refCount;
    /**
     * Selects between the per-tag counter and the single 0/1 counter; setReferenceCounted also
     * mirrors it into the platform lock.
     */
    public boolean referenceCounted;
    /**
     * The constructor assigns this and tagSuffix the same value; sanitizeTag falls back to it when
     * no tag applies.
     */
    public final String tagPrefix;
    public final String tagSuffix;
    public final Context appContext;
    /**
     * Set only when WorkSourceUtil grants work-source permission; getWorkSourceNames reads it for
     * every log event.
     */
    public WorkSource workSource;
    /**
     * The name used in log events and error messages, which can differ from the name the platform
     * lock was created with.
     */
    public final String wakeLockName;
    public static volatile WakefulMarker marker;
    /**
     * Each value is a one-element array, so repeat holds increment it in place without another
     * put; two acquires with the same tag leave [2] while refCount stays 1.
     */
    public final Map<String, Integer[]> holdCounts;
    public final PowerManager.WakeLock wakeLock;
    public static ScheduledExecutorService scheduledExecutor;
    public final Set<Future<?>> futures;
    public final int levelAndFlags;
    /**
     * Acquires minus releases, updated without the lock; a negative value is only logged and does
     * not stop the release.
     */
    public AtomicInteger pendingCount;

    static {
        ReferenceCountedWakeLock.marker = new WakefulMarkerImpl();
    }

    @KeepApi
    public ReferenceCountedWakeLock(@KeepAnnotation final Context context, final int levelAndFlags, @KeepAnnotation final String wakeLockName) {
        this(context, levelAndFlags, wakeLockName, null, (context != null) ? context.getPackageName() : null);
    }

    /**
     * Passes null for both the tag and the secondary tag to the main constructor.
     */
    public ReferenceCountedWakeLock(@KeepAnnotation final Context context, final int levelAndFlags, @KeepAnnotation final String wakeLockName, @Nullable final String tag, @KeepAnnotation final String workSourcePackage) {
        this(context, levelAndFlags, wakeLockName, null, workSourcePackage, null);
    }

    @SuppressLint({"UnwrappedWakeLock"})
    public ReferenceCountedWakeLock(@KeepAnnotation final Context context, final int levelAndFlags, @KeepAnnotation final String wakeLockName, @Nullable String tag, @KeepAnnotation final String workSourcePackage, @Nullable final String secondaryTag) {
        this.lockObject = this;
        this.holdCounts = new HashMap<String, Integer[]>();
        this.referenceCounted = true;
        this.futures = Collections.synchronizedSet(new HashSet<Future<?>>());
        this.pendingCount = new AtomicInteger(0);
        // The final fields are initialised before these checks, and everything after them relies
        // on a non-null context and a non-empty name.
        Preconditions.checkNotNull(context, "WakeLock: context must not be null");
        Preconditions.checkNotEmpty(wakeLockName, "WakeLock: wakeLockName must not be empty");
        this.levelAndFlags = levelAndFlags;
        tag = null;
        this.tagSuffix = tag;
        this.tagPrefix = tag;
        this.appContext = context.getApplicationContext();
        if ("com.google.android.gms".equals(context.getPackageName())) {
            this.wakeLockName = wakeLockName;
        }
        else {
            // Names from other packages carry the "*gcore*:" prefix.
            final String nameText = String.valueOf(wakeLockName);
            String prefixedName;
            if (nameText.length() != 0) {
                prefixedName = "*gcore*:".concat(nameText);
            }
            else {
                prefixedName = "*gcore*:";
            }
            this.wakeLockName = prefixedName;
        }
        // The platform lock gets the unprefixed wakeLockName parameter, while events report the
        // possibly prefixed field.
        this.wakeLock = ((PowerManager)context.getSystemService("power")).newWakeLock(levelAndFlags, wakeLockName);
        if (WorkSourceUtil.hasWorkSourcePermission(context)) {
            // A blank workSourcePackage falls back to the context's own package name.
            final WorkSource workSource = WorkSourceUtil.fromPackage(context, StringUtils.isBlank(workSourcePackage) ? context.getPackageName() : workSourcePackage);
            this.workSource = workSource;
            if (workSource != null && WorkSourceUtil.hasWorkSourcePermission(this.appContext)) {
                final WorkSource current = this.workSource;
                if (current == null) {
                    this.workSource = workSource;
                }
                else {
                    current.add(workSource);
                }
                final WorkSource updated = this.workSource;
                // On IllegalArgumentException or ArrayIndexOutOfBoundsException the error goes to
                // Log.wtf and construction continues without a work source attached.
                try {
                    // Hands the work source to the wake lock through the reflection helper.
                    AdvancedApiReflection.obfuscate(2, this.wakeLock, new Object[] { updated });
                }
                catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ex) {
                    Log.wtf("WakeLock", ex.toString());
                }
            }
        }
        // The executor is created on the first construction and reused by all later instances.
        if (ReferenceCountedWakeLock.scheduledExecutor == null) {
            ReferenceCountedWakeLock.scheduledExecutor = PoolExecutors.getFactory().newScheduledExecutor();
        }
    }

    /**
     * acquire and release both pass null, so both resolve to the same map key; in non-counted mode
     * the argument is ignored altogether.
     */
    private final String sanitizeTag(final String tag) {
        if (!this.referenceCounted) {
            return this.tagPrefix;
        }
        if (TextUtils.isEmpty(tag)) {
            return this.tagPrefix;
        }
        return tag;
    }

    private final List<String> getWorkSourceNames() {
        return WorkSourceUtil.getNames(this.workSource);
    }

    /**
     * Releases the platform lock without touching holdCounts or refCount, which leaves the counts
     * stale until the next acquire.
     */
    public static void releaseAfterTimeout(final ReferenceCountedWakeLock lock, final int flags) {
        lock.releaseInternal(0);
    }

    /**
     * Does nothing when the platform lock is not held, so calls beyond the held count have no
     * effect here.
     */
    private final void releaseInternal(final int flags) {
        if (this.wakeLock.isHeld()) {
            try {
                // Releases the held wake lock through the reflection helper.
                AdvancedApiReflection.obfuscate(3, this.wakeLock, null);
            }
            catch (RuntimeException ex) {
                // Only an exception of exactly RuntimeException is treated as an already released
                // lock and logged; subclasses propagate to the caller.
                if (!ex.getClass().equals(RuntimeException.class)) {
                    throw ex;
                }
                Log.e("WakeLock", String.valueOf(this.wakeLockName).concat(" was already released!"), ex);
            }
            this.wakeLock.isHeld();
        }
    }

    @KeepApi
    public void acquire(final long timeout) {
        this.pendingCount.incrementAndGet();
        final String tag = this.sanitizeTag(null);
        synchronized (this.lockObject) {
            final boolean isEmpty = this.holdCounts.isEmpty();
            int added = 0;
            // Counts that say held while the platform lock is not are cleared. For example, after
            // a timed release the map still holds {tag:[1]} with refCount 1; this resets both so
            // the tag counts as a first hold again.
            if ((!isEmpty || this.refCount > 0) && !this.wakeLock.isHeld()) {
                this.holdCounts.clear();
                this.refCount = 0;
            }
            // Only the first hold of a tag is reported.
            report: {
                // A new tag stores [1], is logged and raises refCount; a known tag only increments
                // its array, and because the second branch needs non-counted mode, nothing is
                // logged.
                if (this.referenceCounted) {
                    final Integer[] count = this.holdCounts.get(tag);
                    if (count == null) {
                        this.holdCounts.put(tag, new Integer[] { 1 });
                        added = 1;
                    }
                    else {
                        count[0] = count[0] + 1;
                    }
                    if (added != 0) {
                        WakeLockEventLog.getInstance().logTimedEvent(this.appContext, WakeLockKeys.keyFor(this.wakeLock, tag), 7, this.wakeLockName, tag, null, this.levelAndFlags, this.getWorkSourceNames(), timeout);
                        ++this.refCount;
                        break report;
                    }
                }
                // Non-counted mode logs and sets refCount to 1 only on the transition from 0.
                if (!this.referenceCounted && this.refCount == 0) {
                    WakeLockEventLog.getInstance().logTimedEvent(this.appContext, WakeLockKeys.keyFor(this.wakeLock, tag), 7, this.wakeLockName, tag, null, this.levelAndFlags, this.getWorkSourceNames(), timeout);
                    ++this.refCount;
                }
            }
        }
        // The platform acquire happens outside the monitor and without a timeout; the timed
        // release comes only from the scheduled runnable.
        this.wakeLock.acquire();
        if (timeout > 0L) {
            // A timeout of zero or less schedules nothing, so the lock stays held until release is
            // called.
            ReferenceCountedWakeLock.scheduledExecutor.schedule(new WakefulServiceRunnable(this), timeout, TimeUnit.MILLISECONDS);
        }
    }

    @KeepApi
    public boolean isHeld() {
        return this.wakeLock.isHeld();
    }

    @KeepApi
    public void release() {
        // The decrement happens before any check, so an unmatched release still proceeds to update
        // the counts and release the platform lock.
        if (this.pendingCount.decrementAndGet() < 0) {
            Log.e("WakeLock", String.valueOf(this.wakeLockName).concat(" release without a matched acquire!"));
        }
        final String tag = this.sanitizeTag(null);
        synchronized (this.lockObject) {
            // Only the last release of a tag is reported.
            report: {
                // At count 1 the tag is removed, logged and refCount drops; a higher count is
                // decremented silently; a missing tag changes nothing. Example: [2] goes to [1]
                // with no log, then the next release removes it and logs.
                if (this.referenceCounted) {
                    final Integer[] count = this.holdCounts.get(tag);
                    int removed;
                    if (count != null) {
                        if (count[0] == 1) {
                            this.holdCounts.remove(tag);
                            removed = 1;
                        }
                        else {
                            count[0] = count[0] - 1;
                            removed = 0;
                        }
                    }
                    else {
                        removed = 0;
                    }
                    if (removed != 0) {
                        WakeLockEventLog.getInstance().logEvent(this.appContext, WakeLockKeys.keyFor(this.wakeLock, tag), 8, this.wakeLockName, tag, null, this.levelAndFlags, this.getWorkSourceNames());
                        --this.refCount;
                        break report;
                    }
                }
                // Non-counted mode logs only on the transition from 1 to 0.
                if (!this.referenceCounted && this.refCount == 1) {
                    WakeLockEventLog.getInstance().logEvent(this.appContext, WakeLockKeys.keyFor(this.wakeLock, tag), 8, this.wakeLockName, tag, null, this.levelAndFlags, this.getWorkSourceNames());
                    --this.refCount;
                }
            }
        }
        // Runs on every call whatever the counts say; whether the platform lock actually drops
        // depends on its own reference-counting setting.
        this.releaseInternal(0);
    }

    @KeepApi
    public void setReferenceCounted(final boolean referenceCounted) {
        // The platform lock is updated before the field, and neither update holds lockObject.
        this.wakeLock.setReferenceCounted(referenceCounted);
        this.referenceCounted = referenceCounted;
    }

    /**
     * The static initializer assigns a WakefulMarkerImpl to marker through this type.
     */
    public interface WakefulMarker
    {
    }
}
