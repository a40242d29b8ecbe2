package support.ui.app;

import support.fragment.core.HostActivity;

/** The fragment-hosting activity as the API client names it. */
public class ConfigOptions extends HostActivity {
}
