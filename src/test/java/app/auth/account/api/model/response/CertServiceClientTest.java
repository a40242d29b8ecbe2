/*
 * Drives CertServiceClient through connect, disconnect, a refused bind and a scope check against
 * the shadow application. A shared events list records, in order, the state numbers the client
 * passes to the delegate's setServiceInterface, "connected" from the connection callbacks and any
 * ConnectionResult from the failure listener. Binding results arrive through the main looper, so a
 * test must idle it before it can see the service or the connected callback.
 */
package app.auth.account.api.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.account.api.model.client.ServiceClientSupport;
import app.companion.auth.StatusServiceStandIn;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CertServiceClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Account account = new Account("user", "example");
    /**
     * The client is expected to report exactly these two scopes from getScopes(); the last test
     * relies on expandScopes adding none.
     */
    private final Set<Scope> requested = new HashSet<>(Arrays.asList(new Scope("a"), new Scope("b")));
    private final ClientSettings settings = new ClientSettings() {
        @Override
        public Account getAccount() {
            return account;
        }

        @Override
        public Set<Scope> getRequestedScopes() {
            return requested;
        }

        @Override
        public String getClientName() {
            return "client";
        }
    };
    /**
     * One ordered log shared by the delegate and both listeners, so an assertion can check the
     * order of state changes and callbacks in one comparison.
     */
    private final List<Object> events = new ArrayList<>();
    private final Delegate delegate = new Delegate();

    /** Names the stand-in status service and records what the client hands it. */
    final class Delegate implements ServiceClientSupport.ClientDelegate<IInterface> {
        IInterface service;

        @Override
        public IInterface createServiceInterface(IBinder binder) {
            // queryLocalInterface works here because the bound binder lives in the same process;
            // the tests expect it to return the service object itself.
            return binder.queryLocalInterface(StatusServiceStandIn.DESCRIPTOR);
        }

        @Override
        public String getServiceDescriptor() {
            return StatusServiceStandIn.DESCRIPTOR;
        }

        @Override
        public void setServiceInterface(int state, IInterface service) {
            // Records each state number in the order the client reports it.
            events.add(state);
            this.service = service;
        }

        @Override
        public String getStartServiceAction() {
            return StatusServiceStandIn.ACTION;
        }
    }

    private final GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle connectionHint) {
            events.add("connected");
        }

        @Override
        public void onConnectionSuspended(int cause) {
            events.add("suspended");
        }
    };

    private final GoogleApiClient.OnConnectionFailedListener failed = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult result) {
            events.add(result);
        }
    };

    @Test
    public void bindsTheServiceThatItsDelegateNames() {
        StatusServiceStandIn service = new StatusServiceStandIn();
        // Binding to StatusServiceStandIn.COMPONENT now delivers this service object through the
        // shadow application.
        shadowOf(app).setComponentNameAndServiceForBindService(StatusServiceStandIn.COMPONENT, service);
        CertServiceClient<IInterface> client = new CertServiceClient<>(app, Looper.getMainLooper(), 0, callbacks, failed, settings, delegate);
        assertEquals(requested, client.getScopes());
        assertSame(account, client.getAccount());

        client.connect();
        // Runs the posted binding callbacks; without this, isConnected and getService would still
        // show the state from before binding.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isConnected());
        assertSame(service, client.getService());
        assertSame(service, delegate.service);
        // The client reports state 2, then 3, and after that the connected callback runs.
        assertEquals(Arrays.asList(2, 3, "connected"), events);

        client.disconnect();
        assertFalse(client.isConnected());
        // Disconnecting reports state 1 as the last entry.
        assertEquals(1, events.get(events.size() - 1));
    }

    @Test
    public void unbindableServiceFailsTheConnection() {
        // Binding for this action is refused, so connect() fails without ever getting a binder.
        shadowOf(app).declareActionUnbindable(StatusServiceStandIn.ACTION);
        CertServiceClient<IInterface> client = new CertServiceClient<>(app, Looper.getMainLooper(), 0, callbacks, failed, settings, delegate);
        client.connect();
        assertFalse(client.isConnected());
        // No looper idle is needed: states 2 and 1 and the failure result are all recorded during
        // connect() itself.
        assertEquals(Arrays.asList(2, 1), events.subList(0, 2));
        assertTrue(events.get(2) instanceof ConnectionResult);
    }

    /**
     * The constructor calls expandScopes and rejects a result that adds scope "c", which the
     * settings never requested, so only creating the subclass is enough to throw.
     */
    @Test(expected = IllegalStateException.class)
    public void expandingTheRequestedScopesIsRefused() {
        new CertServiceClient<IInterface>(app, Looper.getMainLooper(), 0, callbacks, failed, settings, delegate) {
            @Override
            public Set<Scope> expandScopes(Set<Scope> set) {
                Set<Scope> more = new HashSet<>(set);
                more.add(new Scope("c"));
                return more;
            }
        };
    }
}
