/*
 * Stand-in for the WebSocket channel SDK's service (com.bytedance.common.wschannel.server.WsChannelService),
 * under its short member names. The long connection is not available here.
 */
package com.bytedance.common.wschannel.server;

/** The channel service's app key and the events it queues. */
public final class WsChannelService {
    private WsChannelService() {
    }

    /** One event for the dispatcher: a kind and what it carries. */
    public static final class a {
        public final int what;
        public final Object obj;

        public a(int what, Object obj) {
            this.what = what;
            this.obj = obj;
        }
    }

    /** The key an app is kept under: its hash code (0 for null). */
    public static int a(Object app) {
        return app == null ? 0 : app.hashCode();
    }
}
