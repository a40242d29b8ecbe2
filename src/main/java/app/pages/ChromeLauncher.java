/*
 * Opens or pre-loads a URL in a Custom Tab by binding to the browser's Custom Tabs service.
 * openInChrome packs the URL and newTask flag into a CustomTabConnection and passes it to the bind
 * call. When the service connects, the connection warms up the browser, starts a session, hints
 * the URL, and launches the tab only when newTask is set.
 */
package app.pages;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public class ChromeLauncher {
    public static boolean isSupported(){
        return true;
    }
    public static boolean openInChrome(String url, boolean newTask){
        boolean result;
        if(isSupported()){
            CustomTabConnection tabConn = new CustomTabConnection(url, newTask);
            // True only means binding began; the tab opens later in onCustomTabsServiceConnected,
            // so a true result does not prove the page was shown.
            result = CustomTabsClient.bindCustomTabsService(App.context,
                    "com.android.chrome", tabConn);
        }
        else {
            result = false;
        }

        return result;
    }

    public static class CustomTabConnection extends CustomTabsServiceConnection {
        public String url;
        public boolean newTask;

        public CustomTabConnection(@NonNull String url, boolean newTask) {
            this.url = url;
            this.newTask = newTask;
        }

        @Override
        public void onCustomTabsServiceConnected(@NonNull ComponentName componentName, @NonNull CustomTabsClient customTabsClient) {
            customTabsClient.warmup(0L);
            CustomTabsSession session = customTabsClient.newSession(null);
            // A null session ends the callback silently, so the URL is neither pre-loaded nor
            // opened.
            if(session != null){
                Uri uri = Uri.parse(url);
                session.mayLaunchUrl(uri, null, null);

                // the tab is only opened when requested; otherwise the URL is just pre-loaded
                if(newTask) {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(session)
                            .build();

                    customTabsIntent.intent.setData(uri);
                    // Starting in a new task lets the intent launch from App.context rather than
                    // from an Activity.
                    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // The startActivity overload taking an options Bundle exists only from API 16,
                    // so older versions launch without the animation bundle.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        App.context.startActivity(customTabsIntent.intent);
                    }
                    else{
                        App.context.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle);
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }
}
