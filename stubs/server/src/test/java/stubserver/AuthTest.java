package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Sign-in over plain HTTP, the way the app's NetworkService posts it. */
public class AuthTest {

    private StubServer server;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private Response post(String method, FormBody form) throws Exception {
        return client.newCall(new Request.Builder().url(server.baseUrl() + "oapi/method/" + method)
                .header("FsApp", "add_web_cookies=true").post(form).build()).execute();
    }

    private static JsonObject json(Response response) throws Exception {
        return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }

    @Test
    public void loginWithRightPasswordOpensASessionThatConfigRecognises() throws Exception {
        Response response = post("auth.login", new FormBody.Builder()
                .add("userLogin", "anna@example.org").add("userPassword", "anna-secret").add("responseType", "token").build());
        assertEquals(200, response.code());
        assertTrue(response.headers("Set-Cookie").contains("uid=1001; Path=/"));
        JsonObject data = json(response).getAsJsonObject("result").getAsJsonObject("data");
        assertEquals(1001, data.get("user_id").getAsInt());
        String token = data.get("access_token").getAsString();

        JsonObject config = json(client.newCall(new Request.Builder()
                .url(server.baseUrl() + "oapi/method/webapp.getConfig?v=2&access_token=" + token).build()).execute());
        assertEquals("1001", config.getAsJsonObject("data").get("id").getAsString());
    }

    @Test
    public void loginWithWrongPasswordAnswersTheWrongPassError() throws Exception {
        Response response = post("auth.login", new FormBody.Builder()
                .add("userLogin", "anna@example.org").add("userPassword", "nope").build());
        JsonObject result = json(response).getAsJsonObject("result");
        assertEquals(12, result.getAsJsonArray("errors").get(0).getAsJsonObject().get("type").getAsInt());
        assertTrue(response.headers("Set-Cookie").isEmpty());
    }

    @Test
    public void unknownMethodAndBadTokenAnswerTheOapiErrorShape() throws Exception {
        Response unknown = client.newCall(new Request.Builder().url(server.baseUrl() + "oapi/method/no.such?v=1").build()).execute();
        assertEquals(404, unknown.code());
        assertEquals(3, json(unknown).getAsJsonObject("error").get("code").getAsInt());

        Response badToken = client.newCall(new Request.Builder()
                .url(server.baseUrl() + "oapi/method/webapp.getConfig?v=2&access_token=forged").build()).execute();
        assertEquals(401, badToken.code());
        JsonObject error = json(badToken).getAsJsonObject("error");
        assertNotNull(error);
        assertEquals(4, error.get("code").getAsInt());
    }
}
