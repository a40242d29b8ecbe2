/*
 * Checks the binder Stub and Proxy for IFragmentWrapper. asInterface returns a local stub as
 * itself and wraps any other binder in a Proxy. Every getter and setter called through a Proxy
 * must reach the stub with its value intact. The stub fragment answers with fixed values and
 * records each setter call as a string, so one list comparison covers both order and arguments.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IFragmentWrapperTest {

    /** A stub over a fragment's state: getters answer from fields, setters record their calls. */
    static final class Fragment extends IFragmentWrapper.Stub {
        /**
         * Separate stub objects, so assertSame can tell activity and resources apart after the
         * round trip.
         */
        final IObjectWrapper activity = new IObjectWrapper.Stub() {};
        final IObjectWrapper resources = new IObjectWrapper.Stub() {};
        /**
         * view and host start null and change only through the setters, so the test can see what
         * the proxy delivered.
         */
        IObjectWrapper view;
        IObjectWrapper host;
        IFragmentWrapper parent;
        final Bundle arguments = new Bundle();
        final List<String> calls = new ArrayList<>();

        /**
         * 11 here and 5 for getId are distinct arbitrary values, so a swapped container id and id
         * would fail.
         */
        @Override public int getContainerId() { return 11; }
        @Override public Bundle getArguments() { return arguments; }
        @Override public boolean isAdded() { return true; }
        @Override public IObjectWrapper getView() { return view; }
        @Override public boolean isDetached() { return false; }
        @Override public IObjectWrapper getResources() { return resources; }
        /**
         * Each recording setter writes its name and argument, so the expected list fixes both the
         * order and the values.
         */
        @Override public void setRetainInstance(boolean b) { calls.add("retain " + b); }
        @Override public void startActivity(Intent intent) { calls.add("start " + intent.getAction()); }
        @Override public boolean isVisible() { return true; }
        @Override public IObjectWrapper getActivity() { return activity; }
        @Override public String getTag() { return "tag"; }
        /**
         * The flags mix true and false, so a proxy that swapped or dropped one would fail the
         * checks below.
         */
        @Override public boolean isRemoving() { return true; }
        @Override public boolean isInLayout() { return false; }
        @Override public IFragmentWrapper getParentFragment() { return parent; }
        @Override public void setView(IObjectWrapper v) { view = v; }
        @Override public void setHost(IObjectWrapper h) { host = h; }
        @Override public boolean isMenuVisible() { return false; }
        @Override public boolean isResumed() { return true; }
        @Override public void setUserVisibleHint(boolean b) { calls.add("hint " + b); }
        @Override public int getId() { return 5; }
        /**
         * Returning itself lets the test check that an interface passed back through the proxy
         * arrives as the same instance.
         */
        @Override public IFragmentWrapper getTargetFragment() { return this; }
        @Override public void setHasOptionsMenu(boolean b) { calls.add("menu " + b); }
        @Override public void startActivityForResult(Intent intent, int code) { calls.add("result " + intent.getAction() + " " + code); }
        @Override public void setMenuVisibility(boolean b) { calls.add("visible " + b); }
        @Override public boolean isStateSaved() { return true; }
        @Override public boolean isHidden() { return true; }
    }

    @Test
    public void proxyCallsReachTheFragment() throws Exception {
        Fragment fragment = new Fragment();
        fragment.arguments.putString("k", "v");
        // For the stub itself, asInterface returns the same object with no proxy.
        assertSame(fragment, IFragmentWrapper.Stub.asInterface(fragment));
        // A plain Binder has no local IFragmentWrapper, so asInterface falls back to a Proxy.
        assertTrue(IFragmentWrapper.Stub.asInterface(new Binder()) instanceof IFragmentWrapper.Stub.Proxy);
        // The Proxy is built directly over the stub, so every call below goes through the Proxy
        // code rather than straight to the stub.
        IFragmentWrapper proxy = new IFragmentWrapper.Stub.Proxy(fragment);

        assertEquals(11, proxy.getContainerId());
        assertEquals(5, proxy.getId());
        assertEquals("tag", proxy.getTag());
        // The bundle must reach the caller with its "k" entry intact.
        assertEquals("v", proxy.getArguments().getString("k"));
        assertSame(fragment.activity, proxy.getActivity());
        assertSame(fragment.resources, proxy.getResources());
        assertSame(fragment, proxy.getTargetFragment());
        // A null parent must come back as null.
        assertNull(proxy.getParentFragment());
        assertTrue(proxy.isAdded() && proxy.isVisible() && proxy.isRemoving() && proxy.isResumed()
                && proxy.isStateSaved() && proxy.isHidden());
        assertFalse(proxy.isDetached() || proxy.isInLayout() || proxy.isMenuVisible());

        IObjectWrapper view = new IObjectWrapper.Stub() {};
        proxy.setView(view);
        proxy.setHost(view);
        assertSame(view, proxy.getView());
        assertSame(view, fragment.host);
        // Setting null must clear the view, so null has to cross the proxy too.
        proxy.setView(null);
        assertNull(proxy.getView());

        proxy.setRetainInstance(true);
        proxy.setHasOptionsMenu(false);
        proxy.setMenuVisibility(true);
        proxy.setUserVisibleHint(false);
        proxy.startActivity(new Intent("a"));
        proxy.startActivityForResult(new Intent("b"), 9);
        // The strings carry each argument, including the intent actions and the request code 9.
        assertEquals(List.of("retain true", "menu false", "visible true", "hint false", "start a", "result b 9"), fragment.calls);
    }
}
