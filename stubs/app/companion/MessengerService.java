package app.companion;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Stand-in for the companion service app's Messenger service (bound by
 * app.ipc.messenger.MessengerConnection). Each request Message (what, arg1 = request id, data,
 * replyTo) is answered on replyTo with the same what and id and a Bundle made from the request:
 * a copy of its data with the request's "what" added.
 */
public class MessengerService extends Service {
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::answer));

    private boolean answer(Message request) {
        if (request.replyTo == null) {
            return true;
        }
        Bundle data = new Bundle(request.getData());
        data.putInt("what", request.what);
        Message reply = Message.obtain(null, request.what, request.arg1, 0);
        reply.setData(data);
        try {
            request.replyTo.send(reply);
        } catch (RemoteException e) {
            // The client has gone; there is nobody to answer.
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
