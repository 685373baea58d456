package it.fenrora.adieta.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.fenrora.adieta.AppHost;
import it.fenrora.adieta.network.listener.DietaListListener;
import it.fenrora.adieta.network.model.request.DietaListRequest;
import it.fenrora.adieta.network.model.response.DietaListResponse;
import it.fenrora.adieta.network.task.DietaListTask;
import it.fenrora.adieta.utils.Constants;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.util.EntityUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** manageResponse hands each kind of answer to the listener's matching method. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTaskTest {

    @Rule
    public AppHost app = new AppHost();

    /**
     * The type of the recorded entry tells which callback ran: a response bean, the string
     * onFailure, an Integer status or a Throwable.
     */
    private final List<Object> calls = new ArrayList<>();

    private Object post(String path) {
        return post(task(path, null));
    }

    /**
     * Relies on run() calling the listener before it returns; exactly one callback is expected.
     */
    private Object post(DietaListTask task) {
        task.run();
        assertEquals(1, calls.size());
        return calls.get(0);
    }

    private DietaListTask task(String path, DietaListRequest bean) {
        return new DietaListTask(Constants.Uris.URI_BASE_PATH + path, bean, new DietaListListener() {
            public void onSuccess(DietaListResponse resBean, String jsonResponse) {
                calls.add(resBean);
            }

            public void onFailure(String jsonResponse) {
                calls.add("onFailure");
            }

            public void generalError(int statusCode) {
                calls.add(statusCode);
            }

            public void generalError(Throwable e) {
                calls.add(e);
            }
        }, null);
    }

    @Test
    public void okAnswerReachesOnSuccessParsed() {
        DietaListResponse dieta = (DietaListResponse) post("json/mediterranea.json");
        assertEquals("Mediterranea", dieta.getNomeDieta());
        assertEquals(3, dieta.getGiorni().size());
        // The first day's first spuntino must carry 200 as its alternative quantity, proving
        // nested lists are parsed.
        assertEquals(200, dieta.getGiorni().get(0).getSpuntino().get(0).getQuantitaAlternativaPasto());
    }

    @Test
    public void requestBeanIsSentAsUtf8() throws Exception {
        DietaListRequest bean = new DietaListRequest();
        bean.setDietaPath("json/più_proteine.json");
        DietaListTask task = task("json/mediterranea.json", bean);
        List<String> sent = new ArrayList<>();
        // The interceptor captures the body as UTF-8 text, so the non-ASCII path must arrive
        // intact inside the JSON.
        task.mHttpClient.addRequestInterceptor((request, context) ->
                sent.add(new String(EntityUtils.toByteArray(((HttpEntityEnclosingRequest) request).getEntity()), "UTF-8")));
        post(task);
        assertEquals(Arrays.asList("{\"dietaPath\":\"json/più_proteine.json\"}"), sent);
    }

    @Test
    public void unreadableOkAnswerReachesGeneralErrorWithTheCause() throws Exception {
        // A temporary folder holding truncated JSON; serve points the server at it, so a 200
        // answer arrives whose body cannot be parsed.
        Path garbage = Files.createTempDirectory("garbage");
        Files.write(garbage.resolve("dieta"), "{\"giorno\": 3".getBytes());
        app.serve(garbage);
        assertTrue(post("dieta") instanceof Exception);
    }

    @Test
    public void otherStatusReachesGeneralErrorWithTheStatus() {
        // The missing file gives a 404; 404 is boxed to Integer here, so it compares equal to the
        // recorded status.
        assertEquals(404, post("json/missing.json"));
    }
}
