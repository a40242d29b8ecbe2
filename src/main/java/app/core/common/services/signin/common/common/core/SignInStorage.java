/*
 * Keeps one default sign-in account and its options as JSON strings in a single preferences file,
 * behind a shared instance that is created lazily. Keys are built by joinKey as
 * "prefix:accountId", and the entry "defaultGoogleSignInAccount" holds the id of the current
 * default. setDefault writes that pointer and then both entries, the getters read the pointer and
 * then parse the matching entry, and clearDefaults removes the pointer and then the entries. Every
 * single read, put or remove goes through readString, putEntry or removeEntry, and each of these
 * holds instanceLock around one editor call.
 */
package app.core.common.services.signin.common.common.core;

import app.core.common.services.support.annotation.VisibleForTesting;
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
    /**
     * Written once, by the first getInstance call, and read only inside that method while
     * storageLock is held. Instances built directly with the constructor are never stored here.
     */
    @GuardedBy("storageLock")
    public static SignInStorage instance;
    /**
     * Set in the constructor and never changed. Every access in this class goes through
     * readString, putEntry, removeEntry or clearAll, and each of these holds instanceLock while
     * using it.
     */
    @GuardedBy("instanceLock")
    public final SharedPreferences preferences;
    /**
     * Instance lock taken around each single preference read, write or clear.
     */
    public final Lock instanceLock = new ReentrantLock();

    @VisibleForTesting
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
        // The context is checked with Checks.checkNotNull before the static lock is taken. The
        // check runs on every call, even after the instance exists.
        pinContext(appContext);
        enter(storageLock);
        try {
            if (instance == null) {
                // Only the first caller reaches this line. Later callers receive this same
                // instance, whatever context they pass.
                instance = new SignInStorage(appContext(appContext));
            }
            return instance;
        } finally {
            // Unlocking in finally keeps the static lock from staying held if construction throws.
            unlock(storageLock);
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

    /**
     * The pointer is read again here, under a lock taken separately from the one in
     * getDefaultAccount. A setDefault that runs between the two calls can make them return the
     * account of one id and the options of another.
     */
    @Nullable
    @Exposed
    public GoogleSignInOptions getDefaultOptions() {
        return loadOptions(this, readOptionsRef(this, "defaultGoogleSignInAccount"));
    }

    /**
     * No method here writes "refreshToken": this class only reads it, and only clearAll removes
     * it. Returns null when the key is absent.
     */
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
    private final String readString(String key) {
        hold(instanceLock);
        try {
            return readStringPref(preferences, key, null);
        } finally {
            abandon(instanceLock);
        }
    }

    /**
     * Handles one key per call, each with its own apply(), so the three writes in setDefault land
     * as three separate edits.
     */
    private final void putEntry(String key, String value) {
        acquire(instanceLock);
        try {
            // apply() updates the in-memory map at once and writes to disk in the background, so a
            // read right after sees the new value.
            applyPut(putStringEntry(beginEdit(preferences), key, value));
        } finally {
            dropLock(instanceLock);
        }
    }

    /**
     * Removing an absent key leaves the file unchanged, so clearDefaults may call this for entries
     * that were never written.
     */
    private final void removeEntry(String key) {
        lock(instanceLock);
        try {
            // As with puts, the removal is visible to readers at once through apply(), while the
            // disk write happens later.
            applyRemoval(removeFrom(startEdit(preferences), key));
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
        // Both arguments go through Checks.checkNotNull before the first write. pinSignedAccount
        // and pinOptions below repeat the same checks on the same objects.
        pinAccount(googleSignInAccount);
        pinSavedOptions(googleSignInOptions);
        // getAccountId and getAccountKeyId call the same accessor. The stored pointer therefore
        // equals the id used in the per-account keys, which the read and clear paths rely on.
        storeDefault(this, "defaultGoogleSignInAccount", getAccountId(googleSignInAccount));
        pinSignedAccount(googleSignInAccount);
        pinOptions(googleSignInOptions);
        String accountId = getAccountKeyId(googleSignInAccount);
        // Example: an account id of "42" gives the key "googleSignInAccount:42" here and
        // "googleSignInOptions:42" below, the same keys that parseAccount and parseOptions build
        // when reading.
        storeAccountEntry(this, pairKey("googleSignInAccount", accountId), serializeAccount(googleSignInAccount));
        storeOptionsEntry(this, keyOf("googleSignInOptions", accountId), serializeOptions(googleSignInOptions));
    }

    /**
     * Empties the whole file, including "refreshToken" and entries for any account, not just the
     * default one.
     */
    @Exposed
    public void clearAll() {
        obtain(instanceLock);
        try {
            // clear() drops every key when applied, in one edit made under a single hold of the
            // lock.
            applyChanges(clearEdits(openEditor(preferences)));
        } finally {
            exit(instanceLock);
        }
    }

    /**
     * Removes the default pointer and the two entries it names, and leaves "refreshToken" and any
     * other account's entries in place. Each of the three removals takes the lock on its own, so
     * the sequence is not atomic against a concurrent setDefault.
     */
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
    @VisibleForTesting
    private final GoogleSignInAccount parseAccount(String accountId) {
        String json;
        // A null or empty id, or a missing entry, yields null rather than a lookup under a partial
        // key.
        if (isEmptyValue(accountId) || (json = readAccountJson(this, makeKey("googleSignInAccount", accountId))) == null) {
            return null;
        }
        // An entry that fromJson rejects with JSONException is reported as null, the same as a
        // missing entry, and it stays in the file.
        try {
            return accountFromJson(json);
        } catch (JSONException e) {
            return null;
        }
    }

    @Nullable
    @VisibleForTesting
    private final GoogleSignInOptions parseOptions(String accountId) {
        String json;
        // Same contract as parseAccount, written as a positive condition: returns null for an
        // empty id, a missing entry or unparseable JSON.
        if (!isEmptyText(accountId) && (json = readOptionsJson(this, buildKey("googleSignInOptions", accountId))) != null) {
            try {
                return parseOptionsJson(json);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static SharedPreferences openPrefs(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static Context appContext(Context context) {
        return context.getApplicationContext();
    }

    public static void enter(Lock lock) {
        lock.lock();
    }

    public static void unlock(Lock lock) {
        lock.unlock();
    }

    public static void leave(Lock lock) {
        lock.unlock();
    }

    /**
     * Returns its argument after Checks.checkNotNull, so it can wrap a value inline; getInstance
     * ignores the returned value.
     */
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

    public static void applyPut(SharedPreferences.Editor editor) {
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

    public static void applyRemoval(SharedPreferences.Editor editor) {
        editor.apply();
    }

    /**
     * Passing null as the default makes a missing key come back as null, which every caller treats
     * as not set.
     */
    public static String readStringPref(SharedPreferences prefs, String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * This and the other read helpers below all call readString, so every lookup takes
     * instanceLock exactly once.
     */
    public static String readValue(SignInStorage storage, String key) {
        return storage.readString(key);
    }

    public static String readOptionsJson(SignInStorage storage, String key) {
        return storage.readString(key);
    }

    public static String readAccountJson(SignInStorage storage, String key) {
        return storage.readString(key);
    }

    public static String readOptionsRef(SignInStorage storage, String key) {
        return storage.readString(key);
    }

    public static String readAccountRef(SignInStorage storage, String key) {
        return storage.readString(key);
    }

    public static String readDefaultRef(SignInStorage storage, String key) {
        return storage.readString(key);
    }

    public static SharedPreferences.Editor beginEdit(SharedPreferences prefs) {
        return prefs.edit();
    }

    public static SharedPreferences.Editor putStringEntry(SharedPreferences.Editor editor, String key, String value) {
        return editor.putString(key, value);
    }

    public static void release(Lock lock) {
        lock.unlock();
    }

    /**
     * storeDefault, storeAccountEntry and storeOptionsEntry behave the same way; each is a single
     * putEntry call.
     */
    public static void storeDefault(SignInStorage storage, String key, String value) {
        storage.putEntry(key, value);
    }

    public static void storeAccountEntry(SignInStorage storage, String key, String value) {
        storage.putEntry(key, value);
    }

    public static void storeOptionsEntry(SignInStorage storage, String key, String value) {
        storage.putEntry(key, value);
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

    public static void removeDefault(SignInStorage storage, String key) {
        storage.removeEntry(key);
    }

    public static boolean isEmptyKey(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }

    public static void removeAccountEntry(SignInStorage storage, String key) {
        storage.removeEntry(key);
    }

    public static void removeOptionsEntry(SignInStorage storage, String key) {
        storage.removeEntry(key);
    }

    /**
     * All six key helpers below call joinKey with unchanged arguments, so the keys built for
     * writing, reading and removing always match.
     */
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
        // The capacity is computed with String.valueOf, so a null part counts as the four
        // characters of "null", and append writes "null" as well. For ("googleSignInAccount",
        // "42") the capacity is 19 + 1 + 2 = 22, exactly the result's length.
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

    /**
     * JSONException propagates to parseAccount, which turns it into null.
     */
    public static GoogleSignInAccount accountFromJson(String json) throws JSONException {
        return GoogleSignInAccount.fromJson(json);
    }

    /**
     * Despite the parameter name, the value passed in is the account id read from the pointer, not
     * a preference key.
     */
    public static GoogleSignInAccount loadAccount(SignInStorage storage, String key) {
        return storage.parseAccount(key);
    }

    public static boolean isEmptyValue(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }

    public static GoogleSignInOptions parseOptionsJson(String json) throws JSONException {
        return GoogleSignInOptions.fromJson(json);
    }

    /**
     * As with loadAccount, the argument is an account id, and parseOptions builds the key from it.
     */
    public static GoogleSignInOptions loadOptions(SignInStorage storage, String key) {
        return storage.parseOptions(key);
    }

    public static boolean isEmptyText(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }
}
