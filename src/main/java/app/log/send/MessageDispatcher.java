/*
 * Posts a Message with the given what, arg1 and an Object array to the Handler in the static
 * handler field. The field is read once into a local, and the message is dropped while it is null.
 */
package app.log.send;

import android.os.Handler;
import android.os.Message;

public class MessageDispatcher {

    public static volatile MessageHandler handler;

    public static void postMessage(int what, int arg0, Object[] objects) {
        Handler clone = handler;
        if (clone != null) {
            Message message = clone.obtainMessage(what);
            message.arg1 = arg0;
            message.obj = objects;
            clone.sendMessage(message);
        }
    }

    public static class MessageHandler extends Handler {
    }
}
