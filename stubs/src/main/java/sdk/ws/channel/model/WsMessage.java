/*
 * Stand-in for the long-connection (WebSocket channel) SDK's message (sdk.ws.channel.model.WsMessage), built with {@link WsMessage.WsRequestBuilder}.
 */
package sdk.ws.channel.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** One message over the channel: its channel, service (port), method, sequence id and payload. */
public final class WsMessage {
    public final int channelId;
    public final int service;
    public final int method;
    public final long seqId;
    public final int expectResp;
    public final String requestType;
    public final String route;
    public final Map<String, String> headers;
    private final byte[] payload;

    public WsMessage(int channelId, int service, int method, long seqId, int expectResp, String requestType,
                     String route, Map<String, String> headers, byte[] payload) {
        this.channelId = channelId;
        this.service = service;
        this.method = method;
        this.seqId = seqId;
        this.expectResp = expectResp;
        this.requestType = requestType;
        this.route = route;
        this.headers = headers;
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "WsMessage{channelId=" + channelId + ", service=" + service + ", method=" + method
                + ", seqId=" + seqId + ", route=" + route + ", headers=" + headers + "}";
    }

    /** Builds a request message for one channel. */
    public static final class WsRequestBuilder {
        public final int channelId;
        public int port;
        public int method;
        public int expectResp;
        public byte[] request;
        public String requestType;
        public String route;
        public long seqId;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public WsRequestBuilder(int channelId) {
            this.channelId = channelId;
        }

        public WsMessage build() {
            return new WsMessage(channelId, port, method, seqId, expectResp, requestType, route,
                    new LinkedHashMap<>(headers), request);
        }
    }
}
