/*
 * Tests of the app's network layer without any screen. JsonConverter is fed fixed HTTP codes and
 * bodies to check which give data, which give a failure message, and which post an EventOption on
 * EventBus; the test object subscribes itself and records each option type. The other two tests
 * send a real request through Kalle's Call: once against the stub server after its tokens are
 * revoked, where new tokens are fetched and the request replayed, and once against a local server
 * that refuses everything, where the replayed 401 is returned after a single token request.
 */
package com.jallenor.fyq;

import com.jallenor.fyq.event.EventOption;
import com.jallenor.fyq.model.Token;
import com.jallenor.fyq.network.JsonConverter;
import com.jallenor.fyq.network.HttpConstants;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.RequestMethod;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.ResponseBody;
import com.yanzhenjie.kalle.Url;
import com.yanzhenjie.kalle.UrlRequest;
import com.yanzhenjie.kalle.connect.http.Call;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class NetworkTest extends AppTestBase {
    /**
     * Filled by onOption only while this object is registered with EventBus.
     */
    private final List<Integer> options = new ArrayList<>();

    @Subscribe
    public void onOption(EventOption option) {
        options.add(option.getType());
    }

    private static SimpleResponse<Object, String> convert(int code, String body) throws Exception {
        // Builds a response with the given code, no headers and a fixed body string, and converts
        // it with Token as the success type and String as the failure type.
        return new JsonConverter(null).convert(Token.class, String.class, new Response(code, null, new ResponseBody() {
            public String string() {
                return body;
            }

            public void close() {
            }
        }), false);
    }

    @Test
    public void converterTellsSuccessFromEachFailureAndAsksForTokensOrLogin() throws Exception {
        EventBus.getDefault().register(this);
        try {
            // Code 1001 with an object gives a Token; with true gives the string "true"; with a
            // string holding broken JSON gives the parse-failure message and no success.
            assertEquals("a", ((Token) convert(200, "{\"statusCode\":1001,\"data\":{\"accessToken\":\"a\"}}").succeed()).getAccessToken());
            assertEquals("true", convert(200, "{\"statusCode\":1001,\"data\":true}").succeed());
            SimpleResponse<Object, String> unparsable = convert(200, "{\"statusCode\":1001,\"data\":\"{x\"}");
            assertEquals("数据解析失败", unparsable.failed());
            assertFalse(unparsable.isSucceed());
            // Any other statusCode in the body gives the body's errors text as the failure.
            assertEquals("手机号有误", convert(200, "{\"statusCode\":1002,\"errors\":\"手机号有误\"}").failed());
            assertFalse(convert(200, "{\"statusCode\":401,\"errors\":\"e\"}").isSucceed());
            assertFalse(convert(200, "{\"statusCode\":403,\"errors\":\"e\"}").isSucceed());
            // HTTP 401, 403 and 404 all give the same re-login message, while 500 gives the
            // server-error message.
            assertEquals("获取授权失败，请重新登录", convert(401, "").failed());
            assertEquals("获取授权失败，请重新登录", convert(403, "").failed());
            assertEquals("获取授权失败，请重新登录", convert(404, "not found").failed());
            assertEquals("服务器响应错误", convert(500, "server error").failed());
            // The calls above must have posted exactly these four option types, in this order;
            // posts from the calls below are not checked.
            assertEquals(Arrays.asList(1025, 1, 1025, 1), options);
            // A body with statusCode 401 and no errors field gives its own retry message.
            SimpleResponse<Object, String> bare401 = convert(200, "{\"statusCode\":401}");
            assertEquals("获取授权失败,请重试", bare401.failed());
            assertFalse(bare401.isSucceed());
            // An unknown statusCode, an empty body and a body that is not JSON all fall back to
            // the generic failure message.
            assertEquals("请求失败，请稍后重试", convert(200, "{\"statusCode\":1003}").failed());
            assertEquals("请求失败，请稍后重试", convert(200, "").failed());
            assertEquals("请求失败，请稍后重试", convert(200, "<html>").failed());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void http401FetchesNewTokensAndReplaysTheRequest() throws Exception {
        // With the tokens revoked, the first attempt gets a 401; a 200 then shows that new tokens
        // were fetched and the same request sent again.
        server.revokeTokens();
        String revoked = MyApplication.getInstance().getAuth();
        Request request = UrlRequest.newBuilder(Url.newBuilder(HttpConstants.HOST + HttpConstants.GET_VERSION), RequestMethod.GET).build();
        try (Response response = new Call(request).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().contains(server.baseUrl() + "/web/news"));
        }
        assertNotEquals(revoked, MyApplication.getInstance().getAuth());
    }

    @Test
    public void a401AfterNewTokensIsReturnedWithoutAnotherAuthRound() throws Exception {
        // A server that answers HTTP 401 to everything but the first token request.
        List<String> served = new ArrayList<>();
        // Port 0 makes the system pick a free port, which is read back when HOST is set.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            served.add(path);
            boolean tokens = path.equals(HttpConstants.GET_AUTH);
            // The tokens body is sent only when this is the first GET_AUTH request, because
            // indexOf finds the first occurrence. For example, after version then auth, served is
            // [version, auth] and indexOf is 1, equal to size - 1; a second auth would give 1
            // against 3.
            byte[] body = (tokens && served.indexOf(path) == served.size() - 1
                    ? "{\"statusCode\":1001,\"data\":{\"accessToken\":\"a\",\"refreshToken\":\"r\"}}"
                    : "{\"statusCode\":1002,\"errors\":\"no\"}").getBytes(StandardCharsets.UTF_8);
            // The token path answers 200 even when it sends the refusal body; every other path
            // answers 401.
            ex.sendResponseHeaders(tokens ? 200 : 401, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        try {
            HttpConstants.HOST = "http://127.0.0.1:" + refusing.getAddress().getPort();
            Request request = UrlRequest.newBuilder(Url.newBuilder(HttpConstants.HOST + HttpConstants.GET_VERSION), RequestMethod.GET).build();
            try (Response response = new Call(request).execute()) {
                // The replayed request also gets 401, and that response comes back to the caller.
                assertEquals(401, response.code());
            }
            // One request, one token fetch and one replay: the second 401 did not start another
            // token round.
            assertEquals(Arrays.asList(HttpConstants.GET_VERSION, HttpConstants.GET_AUTH, HttpConstants.GET_VERSION), served);
            assertEquals("a", MyApplication.getInstance().getAuth());
        } finally {
            refusing.stop(0);
        }
    }
}
