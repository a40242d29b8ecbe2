package app.platform.mobile.services.common.api.internal;

import app.auth.account.api.model.call.impl.CallImplementation;
import app.api.internal.common.service.manager.ConnectionResult;
import app.platform.mobile.services.common.api.ClientApi;
import app.platform.mobile.services.common.api.PendingResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import support.annotations.KeepAnnotation;
import support.ui.app.ConfigOptions;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * Client stand-in that supports no operation; every call throws with the stored message.
 */
public class CallbackQueue extends GoogleApiClient {
    /**
     * Used as the message of every UnsupportedOperationException this class throws, so it should
     * say which client or build this is.
     */
    public final String version;

    public CallbackQueue(final String version) {
        this.version = version;
    }

    @Override
    @KeepAnnotation
    public ConnectionResult AGDCeUKiLCcFzjOqZXBOJZHehoXdTk(@KeepAnnotation final ClientApi<?> api) {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public <C, T extends CallImplementation.ApiCall<?, C>> T EMMNLDAQHxIRZvEOrMoAaxNQDetVTQ(final T call) {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public ConnectionResult BokmSZkouIwQTjqBCXLIuDveilVIRV(final long timeout, @KeepAnnotation final TimeUnit unit) {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public void JRGLKlPljvfDNqwUuIlpdCmxybhkMa(@KeepAnnotation final ConfigOptions configOptions) {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public PendingResult<Status> JqYOOozxwEVaUynwszPLfDpcbXTgeH() {
        throw new UnsupportedOperationException(version);
    }

    /**
     * Status queries throw rather than return false, so they cannot be used to test for this
     * client.
     */
    @Override
    public boolean KXNDNswStLrpLsVQCrXwTgewSMSOvX() {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public boolean TbanSDffcBuOEGtDTNSsHTVSkDSqKa(@KeepAnnotation final GoogleApiClient.KUGpikVmsOrVvxvGhTTMGWDhSHyXfi listener) {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public void bXeXSjacRKkseBqJMowKDoXZxFOwXs() {
        throw new UnsupportedOperationException(version);
    }

    /**
     * Connecting throws instead of doing nothing, so code that connects without checking fails on
     * the first call rather than later.
     */
    @Override
    public void connect() {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public void dYxseiDSwXLUNAhzaKGnbgztbgEjmJ(@KeepAnnotation final GoogleApiClient.KUGpikVmsOrVvxvGhTTMGWDhSHyXfi listener) {
        throw new UnsupportedOperationException(version);
    }

    /**
     * Disconnect throws too, so cleanup code that always disconnects must not be handed this
     * client.
     */
    @Override
    public void disconnect() {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public void eFzjrhgvmnrCmoDjOMpZawDyYWzdqX(@KeepAnnotation final GoogleApiClient.DLzMIOfCVzikBfRRtZDBzculUOqzxA listener) {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public boolean sZCEgeUqrDASJQUQHXsLSFgOjjlTpd() {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public void uEezoiarmAubgFnPJldweYPuQjziKB(@KeepAnnotation final GoogleApiClient.DLzMIOfCVzikBfRRtZDBzculUOqzxA listener) {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public boolean usLCEOuVngsYxAPmFcVwJlhRnAdwiK(@KeepAnnotation final ClientApi<?> api) {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public void vbsNoQoLhQwOELVbAQHDCmCjdMafzm(@KeepAnnotation final GoogleApiClient.KUGpikVmsOrVvxvGhTTMGWDhSHyXfi listener) {
        throw new UnsupportedOperationException(version);
    }

    /**
     * Even the dump call throws, so a diagnostic dump that includes this client stops at it.
     */
    @Override
    public void vtsOAsDvzhEneNJZcipHoWpsOHJqIS(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args) {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public ConnectionResult xFNdDkrJlpCKJpDgpogKnlJfmHAaKw() {
        throw new UnsupportedOperationException(version);
    }

    @Override
    public boolean zHxvRqoyzsLwowcfBxcoTfWdqZfido(@KeepAnnotation final GoogleApiClient.DLzMIOfCVzikBfRRtZDBzculUOqzxA listener) {
        throw new UnsupportedOperationException(version);
    }
}
