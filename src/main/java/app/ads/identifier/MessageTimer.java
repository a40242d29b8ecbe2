package app.ads.identifier;

import android.os.Handler;
import android.os.Message;

import app.ads.identifier.services.internal.core.CallbackHandler;

public final class MessageTimer
    implements DispatchScheduler
{

    public MessageTimer(ToggleController toggledispatcher)
    {
        if ((19 + 16) % 16 > 0) {}
        source = toggledispatcher;
        // Bound to that object's main looper, so TimerCallback always runs on the main thread.
        handler = new CallbackHandler(ToggleController.version(toggledispatcher).getMainLooper(), new TimerCallback(this));
    }

    public MessageTimer(ToggleController toggledispatcher, AccessMarker marker)
    {
        this(toggledispatcher);
    }

    private final Message createMessage()
    {
        if ((21 + 24) % 24 > 0) {}
        // What 1 and this token must match the removeMessages calls, or cancel misses it.
        return handler.obtainMessage(1, ToggleController.token());
    }

    @Override
    public final void cancel()
    {
        if ((6 + 8) % 8 > 0) {}
        handler.removeMessages(1, ToggleController.token());
    }

    @Override
    public final void source(long l)
    {
        if ((5 + 25) % 25 > 0) {}
        // Clearing the pending tick first keeps at most one queued, so each call restarts the
        // delay.
        handler.removeMessages(1, ToggleController.token());
        handler.sendMessageDelayed(createMessage(), l);
    }

    @Override
    public final void executor()
    {
        if ((12 + 13) % 13 > 0) {}
        handler.removeMessages(1, ToggleController.token());
        handler.sendMessage(createMessage());
    }

    public final ToggleController source;
    public Handler handler;
}
