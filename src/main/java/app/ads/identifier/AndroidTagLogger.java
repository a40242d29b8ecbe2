/*
 * Sends messages to Android's Log under one fixed tag, and drops any message whose severity is
 * below a threshold. Each method compares the shared level field with the Android priority
 * constant for its severity. So setLevel changes filtering for every later call. The level starts
 * at Log.WARN, so debug, verbose and info output is suppressed until it is lowered.
 */
package app.ads.identifier;

import android.util.Log;

import app.ads.identifier.services.common.util.TypeMarker;

@TypeMarker
public final class AndroidTagLogger implements Logger
{

    @Override
    public final void error(String str)
    {
        if (level <= Log.ERROR)
        {
            Log.e("GoogleTagManager", str);
        }
    }

    @Override
    public final void info(String str)
    {
        if (level <= Log.INFO)
        {
            Log.i("GoogleTagManager", str);
        }
    }

    @Override
    public final void warn(String str, Throwable throwable)
    {
        if (level <= Log.WARN)
        {
            Log.w("GoogleTagManager", str, throwable);
        }
    }

    @Override
    public final void error(String str, Throwable throwable)
    {
        if (level <= Log.ERROR)
        {
            Log.e("GoogleTagManager", str, throwable);
        }
    }

    @Override
    public final void debug(String str)
    {
        if (level <= Log.DEBUG)
        {
            Log.d("GoogleTagManager", str);
        }
    }

    @Override
    public final void verbose(String str)
    {
        if (level <= Log.VERBOSE)
        {
            Log.v("GoogleTagManager", str);
        }
    }

    @Override
    public final void warn(String str)
    {
        if (level <= Log.WARN)
        {
            Log.w("GoogleTagManager", str);
        }
    }

    @Override
    public final void setLevel(int i)
    {
        // There is no range check. For example, Log.INFO (4) lets info, warn and error through but
        // blocks debug (3); any value above Log.ERROR (6) silences every method.
        level = i;
    }

    public int level = Log.WARN;
}
