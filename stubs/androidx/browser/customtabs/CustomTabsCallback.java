package androidx.browser.customtabs;

/**
 * Stand-in for the androidx custom-tabs callback: the type a session is opened with.
 */
public class CustomTabsCallback {
}
