package app.ads.identifier;

import android.util.Log;

import app.ads.identifier.services.common.util.TypeMarker;

/**
 * Writes to android.util.Log under one fixed tag, only when the message's priority is at or above
 * level.
 */
@TypeMarker
public final class AndroidTagLogger implements Logger
{

    @Override
    public final void error(String str)
    {
        if (level <= 6)
        {
            Log.e("GoogleTagManager", str);
        }
    }

    @Override
    public final void info(String str)
    {
        if (level <= 4)
        {
            Log.i("GoogleTagManager", str);
        }
    }

    @Override
    public final void warn(String str, Throwable throwable)
    {
        if (level <= 5)
        {
            Log.w("GoogleTagManager", str, throwable);
        }
    }

    @Override
    public final void error(String str, Throwable throwable)
    {
        if (level <= 6)
        {
            Log.e("GoogleTagManager", str, throwable);
        }
    }

    @Override
    public final void debug(String str)
    {
        if (level <= 3)
        {
            Log.d("GoogleTagManager", str);
        }
    }

    @Override
    public final void verbose(String str)
    {
        if (level <= 2)
        {
            Log.v("GoogleTagManager", str);
        }
    }

    @Override
    public final void warn(String str)
    {
        if (level <= 5)
        {
            Log.w("GoogleTagManager", str);
        }
    }

    @Override
    public final void setLevel(int i)
    {
        // No range check: above 6 silences everything, 2 or less passes all.
        level = i;
    }

    /**
     * Thresholds follow Log priorities, VERBOSE 2 to ERROR 6; the default 5 passes only warnings
     * and errors.
     */
    public int level = 5;
}
