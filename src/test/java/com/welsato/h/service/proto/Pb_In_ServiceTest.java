package com.welsato.h.service.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.homework.solve.RpcServer;
import com.sdk.net.http.client.impl.error.TTNetException;
import com.welsato.h.video.proto.PB_Video$GetVideoModelByVIDReq;
import com.welsato.h.video.proto.PB_Video$GetVideoModelByVIDResp;

import common.sdk.rpc.RpcClient;
import common.sdk.rpc.RpcSdk;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A Pb_In_Service call goes out over HTTP to a local server as a protobuf POST, and the server's
 * answer comes back decoded into the response message.
 */
public final class Pb_In_ServiceTest {

    private RpcServer rpc;

    @Before
    public void setUp() {
        // The client keeps its configured base URL unless the property points it elsewhere.
        rpc = RpcServer.start();
        RpcClient.Builder builder = new RpcClient.Builder();
        builder.baseUrl = "https://api.service.example/";
        RpcSdk.init(null, new RpcClient(builder, null));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY);
        rpc.server.shutdown();
    }

    @Test
    public void callPostsEncodedRequestAndDecodesAnswer() throws Exception {
        // videoModels (id 1) = {"v1": "model"}: one map entry with key (1) "v1" and value (2) "model".
        byte[] answer = {0x0a, 0x0b, 0x0a, 0x02, 'v', '1', 0x12, 0x05, 'm', 'o', 'd', 'e', 'l'};
        rpc.answer("getVideoModelByVID", new MockResponse().setBody(new Buffer().write(answer)));
        PB_Video$GetVideoModelByVIDReq req = new PB_Video$GetVideoModelByVIDReq();
        req.vIDs = Collections.singletonList("v1");

        PB_Video$GetVideoModelByVIDResp resp = Pb_In_Service.getVideoModelByVIDRxJava(req).blockingFirst();

        RecordedRequest recorded = rpc.requests.get(0);
        assertEquals("POST", recorded.getMethod());
        assertEquals("/h/in/getVideoModelByVID", recorded.getPath());
        assertEquals("application/x-protobuf", recorded.getHeader("Content-Type"));
        // vIDs (id 1, repeated string) = ["v1"]
        assertArrayEquals(new byte[]{0x0a, 0x02, 'v', '1'}, recorded.getBody().readByteArray());
        assertEquals(Collections.singletonMap("v1", "model"), resp.videoModels);
    }

    @Test
    public void errorStatusFailsWithItsCode() {
        rpc.answer("getVideoModelByVID", new MockResponse().setResponseCode(503));

        Throwable error = Pb_In_Service.getVideoModelByVIDRxJava(new PB_Video$GetVideoModelByVIDReq())
                .materialize().blockingFirst().getError();

        assertTrue(String.valueOf(error), error instanceof TTNetException);
        assertEquals(503, ((TTNetException) error).errorCode);
    }
}
