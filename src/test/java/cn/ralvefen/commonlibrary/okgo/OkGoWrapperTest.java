/*
 * Tests OkGoWrapper.post against a local HTTP server in the JVM: the server answers /ok with a
 * body carrying Bean01Callback's success code, and any other path with a failure code and message.
 * post sends the request, then pumps Robolectric's main looper until a callback fills mBean or
 * mError, and each test checks which callback fired and what it carried.
 */
package cn.ralvefen.commonlibrary.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.okgo.exception.ApiException;

import com.lzy.okgo.model.HttpParams;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class OkGoWrapperTest {

    public static class Bean {
        public int code;
        public String msg;
        public String data;
    }

    private HttpServer mServer;
    private String mBase;
    private Bean mBean;
    private String mMsg;
    private Throwable mError;

    @Before
    public void setUp() throws IOException {
        System.clearProperty("backend.url");
        // Port 0 lets the system pick a free port; mBase reads it back after start.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean ok = exchange.getRequestURI().getPath().equals("/ok");
                // The failure code is a quoted JSON string, so the second test also covers the
                // wrapper reading "100001" as the number 100001.
                String json = ok ? "{\"code\":" + Bean01Callback.SUCCESS_CODE + ",\"msg\":\"done\",\"data\":\"x\"}"
                        : "{\"code\":\"100001\",\"msg\":\"not a coach\"}";
                byte[] body = json.getBytes(StandardCharsets.UTF_8);
                // The length is the UTF-8 byte count, which the written body must match exactly.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        mServer.start();
        mBase = "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // A stop delay of 0 closes the server at once.
        mServer.stop(0);
    }

    private void post(String path) throws InterruptedException {
        HttpParams params = new HttpParams();
        params.put("page", 1);
        OkGoWrapper.instance().post(mBase + path, null, params, Bean.class, new Bean01Callback<Bean>() {
            @Override
            public void onSuccess(Bean bean) {
                mBean = bean;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                mMsg = msg;
                mError = e;
            }
        });
        // Callbacks arrive on the main looper, which Robolectric runs only when idled, so it is
        // idled every 10 ms for up to 10 s; on timeout both fields stay null and the test's
        // assertions fail.
        long end = System.currentTimeMillis() + 10000;
        while (mBean == null && mError == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void successCodeGivesTheBean() throws InterruptedException {
        post("/ok");
        assertNull(mError);
        assertEquals("x", mBean.data);
    }

    @Test
    public void failureCodeGivesApiExceptionWithServerMessage() throws InterruptedException {
        post("/fail");
        assertNull(mBean);
        assertTrue(mError instanceof ApiException);
        assertEquals(100001, ((ApiException) mError).getCode());
        assertEquals("not a coach", mMsg);
    }
}
