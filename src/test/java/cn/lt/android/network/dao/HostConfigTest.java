/*
 * Checks through Retrofit and a local MockWebServer that each host DAO asks for its own config
 * file and that the reply parses into a HostBean. It also checks how Gson fills a ConfigureBean
 * from partial JSON. The fetch helper serves one stub, calls baseHost, then compares the recorded
 * path and the host.
 */
package cn.lt.android.network.dao;

import static org.junit.Assert.assertEquals;

import cn.lt.android.ads.bean.ConfigureBean;
import cn.lt.android.network.bean.HostBean;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HostConfigTest {

    /** Serves stubs/file, fetches it through call, and checks the path asked for and the host read. */
    private static void fetch(String file, Class<?> dao) throws Exception {
        // Stub files are read relative to the working directory that the tests run in.
        String body = new String(Files.readAllBytes(Paths.get("stubs", file)), "UTF-8");
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(body));
        server.start();
        try {
            // The base URL carries /api/v2/, so the path check below passes only when baseHost's
            // URL starts with a slash and resolves from the server root.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/api/v2/"))
                    .addConverterFactory(GsonConverterFactory.create()).build();
            Object service = retrofit.create(dao);
            // Reflection lets one helper call baseHost on either DAO type.
            retrofit2.Call<?> call = (retrofit2.Call<?>) dao.getMethod("baseHost").invoke(service);
            HostBean host = (HostBean) call.execute().body();
            assertEquals("/" + file, server.takeRequest().getPath());
            // The expected host is read from the stub with a separate parser, so the check does
            // not depend on HostBean's own mapping.
            assertEquals(JsonParser.parseString(body).getAsJsonObject().get("host").getAsString(), host.getHost());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void releaseAndDebugFetchTheirFilesFromTheServerRoot() throws Exception {
        fetch("acenter.json", InitHostInterfaceDaoByRelease.class);
        fetch("acenter_dev.json", InitHostInterfaceDaoByDebug.class);
    }

    @Test
    public void configureBeanReadsLeftOutFieldsAsZero() {
        ConfigureBean bean = new Gson().fromJson("{\"auto_install\":1,\"spread\":3}", ConfigureBean.class);
        assertEquals(1, bean.getAuto_install());
        // client_update is absent from the JSON, so 0 is expected for it.
        assertEquals(0, bean.getClient_update());
        assertEquals(3, bean.getSpread());
    }
}
