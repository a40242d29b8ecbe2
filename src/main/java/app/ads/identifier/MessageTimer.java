/*
 * Schedules dispatches on the main looper of the controller's context by posting messages with
 * code 1 and the ToggleController.token() object to a CallbackHandler that wraps a TimerCallback
 * for this timer. dispatchAfter and dispatchNow first remove queued messages with that code and
 * token, so a new request replaces an earlier pending one. cancel only removes them.
 */
package app.ads.identifier;

import android.os.Handler;
import android.os.Message;

import app.ads.identifier.services.internal.core.CallbackHandler;

public final class MessageTimer
    implements DispatchScheduler
{

    public MessageTimer(ToggleController toggleController)
    {
        controller = toggleController;
        handler = new CallbackHandler(ToggleController.getContext(toggleController).getMainLooper(), new TimerCallback(this));
    }

    public MessageTimer(ToggleController toggleController, AccessMarker marker)
    {
        // The marker is ignored, so this builds exactly the same timer as the one-argument form.
        this(toggleController);
    }

    private final Message createMessage()
    {
        return handler.obtainMessage(1, ToggleController.token());
    }

    @Override
    public final void cancel()
    {
        handler.removeMessages(1, ToggleController.token());
    }

    @Override
    public final void dispatchAfter(long l)
    {
        handler.removeMessages(1, ToggleController.token());
        handler.sendMessageDelayed(createMessage(), l);
    }

    @Override
    public final void dispatchNow()
    {
        handler.removeMessages(1, ToggleController.token());
        handler.sendMessage(createMessage());
    }

    public final ToggleController controller;
    public Handler handler;
}
