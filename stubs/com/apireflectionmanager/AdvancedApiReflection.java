package com.apireflectionmanager;

import android.os.PowerManager;
import android.os.WorkSource;

/**
 * Stand-in for the outside reflection helper: performs the wake lock call that each call code
 * names (2 hands a work source to the lock, 3 releases it).
 */
public final class AdvancedApiReflection {
    public static Object obfuscate(int code, Object target, Object[] args) {
        PowerManager.WakeLock lock = (PowerManager.WakeLock) target;
        switch (code) {
            case 2:
                lock.setWorkSource((WorkSource) args[0]);
                return null;
            case 3:
                lock.release();
                return null;
            default:
                throw new IllegalArgumentException("Unknown call " + code);
        }
    }
}
