package app.core.common.services.signin.common.common.core;

import app.core.common.services.support.annotation.ResultMarker;
import app.core.common.services.support.api.Exposed;
import app.auth.account.api.model.response.Checks;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

/**
 * Stores the default sign-in account and options in one preferences file. Reads, writes and clears
 * of that file each hold the instance lock for one call only. A sequence of calls is not atomic as
 * a whole.
 */
public class SignInStorage {

    /**
     * Static lock that serialises creation of the shared instance in getInstance.
     */
    public static final Lock storageLock = new ReentrantLock();
    @GuardedBy("sLk")
    public static SignInStorage instance;
    @GuardedBy("mLk")
    public final SharedPreferences preferences;
    /**
     * Instance lock taken around each single preference read, write or clear.
     */
    public final Lock instanceLock = new ReentrantLock();

    @ResultMarker
    public SignInStorage(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Every instance opens the same named file, so they all
        // see the same entries.
        preferences = openPrefs(context, "com.google.android.gms.signin", 0);
    }

    /**
     * Returns one shared instance, created lazily under the static lock. It is built from the
     * application context, so which caller arrives first does not matter.
     */
    @Exposed
    public static SignInStorage getInstance(Context appContext) {
        pinContext(appContext);
        enter(storageLock);
        try {
            if (instance == null) {
                instance = new SignInStorage(appContext(appContext));
            }
            return instance;
        } finally {
            // Unlocking in finally keeps the static lock from staying held if construction throws.
            begin(storageLock);
        }
    }

    @Nullable
    @Exposed
    public GoogleSignInAccount getDefaultAccount() {
        // Account and options are both looked up through the same "defaultGoogleSignInAccount"
        // pointer. Either comes back null if the pointer is unset or its entry is missing or
        // malformed.
        return loadAccount(this, readAccountRef(this, "defaultGoogleSignInAccount"));
    }

    @Nullable
    @Exposed
    public GoogleSignInOptions getDefaultOptions() {
        return loadOptions(this, readOptionsRef(this, "defaultGoogleSignInAccount"));
    }

    @Nullable
    @Exposed
    public String getRefreshToken() {
        return readValue(this, "refreshToken");
    }

    /**
     * Returns null when the key is absent. The lock is released in finally because getString
     * throws ClassCastException if the stored value is not a String.
     */
    @Nullable
    private final String readString(String str) {
        hold(instanceLock);
        try {
            return readStringPref(preferences, str, null);
        } finally {
            abandon(instanceLock);
        }
    }

    private final void putEntry(String str, String next) {
        acquire(instanceLock);
        try {
            // apply() updates the in-memory map at once and writes to disk in the background, so a
            // read right after sees the new value.
            applyRemove(putStringEntry(beginEdit(preferences), str, next));
        } finally {
            dropLock(instanceLock);
        }
    }

    private final void removeEntry(String str) {
        lock(instanceLock);
        try {
            applyUpdate(removeFrom(startEdit(preferences), str));
        } finally {
            cancelLock(instanceLock);
        }
    }

    /**
     * Writes the default pointer first, then the account and options entries, each under its own
     * lock. A read between these writes can see the pointer while an entry is still absent;
     * getDefaultAccount or getDefaultOptions then returns null.
     */
    @Exposed
    public void setDefault(GoogleSignInAccount googleSignInAccount, GoogleSignInOptions googleSignInOptions) {
        pinAccount(googleSignInAccount);
        pinSavedOptions(googleSignInOptions);
        // getAccountId and getAccountKeyId call the same accessor. The stored pointer therefore
        // equals the id used in the per-account keys, which the read and clear paths rely on.
        storeDefault(this, "defaultGoogleSignInAccount", getAccountId(googleSignInAccount));
        pinSignedAccount(googleSignInAccount);
        pinOptions(googleSignInOptions);
        String defaultEmail = getAccountKeyId(googleSignInAccount);
        storeAccountEntry(this, pairKey("googleSignInAccount", defaultEmail), serializeAccount(googleSignInAccount));
        storeOptionsEntry(this, keyOf("googleSignInOptions", defaultEmail), serializeOptions(googleSignInOptions));
    }

    /**
     * Empties the whole file, including "refreshToken" and entries for any account, not just the
     * default one.
     */
    @Exposed
    public void clearAll() {
        obtain(instanceLock);
        try {
            applyChanges(clearEdits(openEditor(preferences)));
        } finally {
            exit(instanceLock);
        }
    }

    public final void clearDefaults() {
        // The pointer must be read before it is removed, because its value names the per-account
        // keys removed below.
        String defaultGoogleSignInAccount = readDefaultRef(this, "defaultGoogleSignInAccount");
        removeDefault(this, "defaultGoogleSignInAccount");
        // With a null or empty pointer there are no per-account entries to find, so only the
        // pointer removal happens.
        if (!isEmptyKey(defaultGoogleSignInAccount)) {
            removeAccountEntry(this, composeKey("googleSignInAccount", defaultGoogleSignInAccount));
            removeOptionsEntry(this, formKey("googleSignInOptions", defaultGoogleSignInAccount));
        }
    }

    @Nullable
    @ResultMarker
    private final GoogleSignInAccount parseAccount(String str) {
        String string;
        // A null or empty id, or a missing entry, yields null rather than a lookup under a partial
        // key.
        if (isEmptyValue(str) || (string = readAccountJson(this, makeKey("googleSignInAccount", str))) == null) {
            return null;
        }
        try {
            return accountFromJson(string);
        } catch (JSONException e) {
            return null;
        }
    }

    @Nullable
    @ResultMarker
    private final GoogleSignInOptions parseOptions(String str) {
        String readOptionsRef;
        if (!isEmptyText(str) && (readOptionsRef = readOptionsJson(this, buildKey("googleSignInOptions", str))) != null) {
            try {
                return parseOptionsJson(readOptionsRef);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static SharedPreferences openPrefs(Context context, String name, int i) {
        return context.getSharedPreferences(name, i);
    }

    public static Context appContext(Context context) {
        return context.getApplicationContext();
    }

    public static void enter(Lock lock) {
        lock.lock();
    }

    public static void begin(Lock lock) {
        lock.unlock();
    }

    public static void leave(Lock lock) {
        lock.unlock();
    }

    public static Object pinContext(Object obj) {
        return Checks.checkNotNull(obj);
    }

    public static void hold(Lock lock) {
        lock.lock();
    }

    public static void abandon(Lock lock) {
        lock.unlock();
    }

    public static void free(Lock lock) {
        lock.unlock();
    }

    public static void acquire(Lock lock) {
        lock.lock();
    }

    public static void dropLock(Lock lock) {
        lock.unlock();
    }

    public static void applyRemove(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public static void lock(Lock lock) {
        lock.lock();
    }

    public static void cancelLock(Lock lock) {
        lock.unlock();
    }

    public static void drop(Lock lock) {
        lock.unlock();
    }

    public static SharedPreferences.Editor startEdit(SharedPreferences prefs) {
        return prefs.edit();
    }

    public static SharedPreferences.Editor removeFrom(SharedPreferences.Editor editor, String key) {
        return editor.remove(key);
    }

    public static void applyUpdate(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public static String readStringPref(SharedPreferences prefs, String key, String defoult) {
        return prefs.getString(key, defoult);
    }

    public static String readValue(SignInStorage continuation, String key) {
        return continuation.readString(key);
    }

    public static String readOptionsJson(SignInStorage continuation, String key) {
        return continuation.readString(key);
    }

    public static String readAccountJson(SignInStorage continuation, String key) {
        return continuation.readString(key);
    }

    public static String readOptionsRef(SignInStorage continuation, String key) {
        return continuation.readString(key);
    }

    public static String readAccountRef(SignInStorage continuation, String key) {
        return continuation.readString(key);
    }

    public static String readDefaultRef(SignInStorage continuation, String key) {
        return continuation.readString(key);
    }

    public static SharedPreferences.Editor beginEdit(SharedPreferences prefs) {
        return prefs.edit();
    }

    public static SharedPreferences.Editor putStringEntry(SharedPreferences.Editor editor, String key, String next) {
        return editor.putString(key, next);
    }

    public static void release(Lock lock) {
        lock.unlock();
    }

    public static void storeDefault(SignInStorage continuation, String key, String value) {
        continuation.putEntry(key, value);
    }

    public static void storeAccountEntry(SignInStorage continuation, String key, String value) {
        continuation.putEntry(key, value);
    }

    public static void storeOptionsEntry(SignInStorage continuation, String key, String value) {
        continuation.putEntry(key, value);
    }

    public static void obtain(Lock lock) {
        lock.lock();
    }

    public static void exit(Lock lock) {
        lock.unlock();
    }

    public static void endLock(Lock lock) {
        lock.unlock();
    }

    public static SharedPreferences.Editor openEditor(SharedPreferences prefs) {
        return prefs.edit();
    }

    public static SharedPreferences.Editor clearEdits(SharedPreferences.Editor editor) {
        return editor.clear();
    }

    public static void applyChanges(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public static void removeDefault(SignInStorage continuation, String key) {
        continuation.removeEntry(key);
    }

    public static boolean isEmptyKey(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }

    public static void removeAccountEntry(SignInStorage continuation, String key) {
        continuation.removeEntry(key);
    }

    public static void removeOptionsEntry(SignInStorage continuation, String key) {
        continuation.removeEntry(key);
    }

    public static String pairKey(String refName, String id) {
        return joinKey(refName, id);
    }

    public static String composeKey(String refName, String id) {
        return joinKey(refName, id);
    }

    public static String formKey(String refName, String id) {
        return joinKey(refName, id);
    }

    public static String keyOf(String refName, String id) {
        return joinKey(refName, id);
    }

    public static String makeKey(String refName, String id) {
        return joinKey(refName, id);
    }

    public static String buildKey(String refName, String id) {
        return joinKey(refName, id);
    }

    // Builds a preference key of the form "refName:id".
    public static String joinKey(String refName, String id) {
        StringBuilder sb = new StringBuilder(length(text(refName)) + 1 + sizeOf(string(id)));
        appendTo(sb, refName);
        appendText(sb, ":");
        appendPart(sb, id);
        return buildString(sb);
    }

    public static String text(Object obj) {
        return String.valueOf(obj);
    }

    public static String string(Object obj) {
        return String.valueOf(obj);
    }

    public static String buildString(StringBuilder sb) {
        return sb.toString();
    }

    public static StringBuilder appendTo(StringBuilder sb, String refName) {
        return sb.append(refName);
    }

    public static StringBuilder appendText(StringBuilder sb, String str) {
        return sb.append(str);
    }

    public static StringBuilder appendPart(StringBuilder sb, String id) {
        return sb.append(id);
    }

    public static int length(String str) {
        return str.length();
    }

    public static int sizeOf(String str) {
        return str.length();
    }

    public static Object pinSignedAccount(Object obj) {
        return Checks.checkNotNull(obj);
    }

    public static Object pinAccount(Object obj) {
        return Checks.checkNotNull(obj);
    }

    public static Object pinOptions(Object obj) {
        return Checks.checkNotNull(obj);
    }

    public static Object pinSavedOptions(Object obj) {
        return Checks.checkNotNull(obj);
    }

    public static String getAccountKeyId(GoogleSignInAccount signInAccount) {
        return signInAccount.getId();
    }

    public static String serializeAccount(GoogleSignInAccount signInAccount) {
        return signInAccount.toJson();
    }

    public static String serializeOptions(GoogleSignInOptions signInOptions) {
        return signInOptions.toJson();
    }

    public static String getAccountId(GoogleSignInAccount signInAccount) {
        return signInAccount.getId();
    }

    public static GoogleSignInAccount accountFromJson(String json) throws JSONException {
        return GoogleSignInAccount.fromJson(json);
    }

    public static GoogleSignInAccount loadAccount(SignInStorage continuation, String key) {
        return continuation.parseAccount(key);
    }

    public static boolean isEmptyValue(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }

    public static GoogleSignInOptions parseOptionsJson(String json) throws JSONException {
        return GoogleSignInOptions.fromJson(json);
    }

    public static GoogleSignInOptions loadOptions(SignInStorage continuation, String key) {
        return continuation.parseOptions(key);
    }

    public static boolean isEmptyText(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }
}
