package stubserver.handlers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Http;
import stubserver.Routes;
import stubserver.Store;

/**
 * The OAuth pages under {@code /oauth/authorize} (the app's FsOapiRequest OAUTH_URL, loaded by
 * its TokenUpdater and web views). Each ends in a redirect to {@code /oauth/authorize/done/}
 * whose fragment carries {@code access_token}, {@code user_id}, {@code is_signup} or an
 * {@code error}:
 * <ul>
 * <li>{@code /login/?tryAutologin=1}: signs in the user of the web cookies uid + hw;</li>
 * <li>{@code /login/} without a session: a login form; posting it checks login + password;</li>
 * <li>{@code /external?session[rl_user_id]&session[rl_password]} (the trailing slash or not):
 * signs in by the rl pair; without an rl password, {@code user_name}, {@code user_sex} and
 * {@code user_birthday_day|month|year} register a user bound to the rl id ({@code is_signup=1}).</li>
 * </ul>
 */
public final class OAuthHandler implements Handler {

    static final String BASE = "/oauth/authorize";

    @Override
    public void register(Routes routes) {
        routes.http("*", BASE + "/login/", this::login);
        routes.http("GET", BASE + "/external", this::external);
        routes.http("GET", BASE + "/done/", exchange -> html("<p>Signed in.</p>"));
    }

    private MockResponse login(Exchange exchange) {
        if ("POST".equals(exchange.method)) {
            Store.User user = exchange.store.userByLogin(exchange.param("userLogin"));
            String password = exchange.param("userPassword");
            if (user == null || password == null || !password.equals(user.string("password")))
                return done("error=wrong_login");
            return done(fragment(AuthHandler.signIn(exchange, user, false)));
        }
        Store.User cookieUser = exchange.store.userByCookies(exchange.cookie("uid"), exchange.cookie("hw"));
        if (cookieUser != null)
            return done(fragment(AuthHandler.signIn(exchange, cookieUser, false)));
        if ("1".equals(exchange.param("tryAutologin")))
            return done("error=login_required");
        return html("<form method=\"post\" action=\"" + BASE + "/login/\">"
                + "<input name=\"userLogin\"><input name=\"userPassword\" type=\"password\">"
                + "<button type=\"submit\">Log in</button></form>");
    }

    private MockResponse external(Exchange exchange) {
        String rlUserId = exchange.param("session[rl_user_id]");
        String rlPassword = exchange.param("session[rl_password]");
        if (rlUserId != null && rlPassword == null && exchange.param("user_name") != null) {
            JsonObject answer = AuthHandler.signUp(exchange, rlUserId, exchange.param("user_name"), exchange.param("user_sex"),
                    exchange.intParam("user_birthday_year", 0), exchange.intParam("user_birthday_month", 0), exchange.intParam("user_birthday_day", 0));
            return done(answer.has("data") ? fragment(answer.getAsJsonObject("data")) : "error=invalid_request");
        }
        Store.User user = rlUserId == null || rlPassword == null ? null
                : AuthHandler.userByRl(exchange.store, rlUserId, rlPassword);
        if (user == null)
            return done("error=access_denied");
        return done(fragment(AuthHandler.signIn(exchange, user, false)));
    }

    private static String fragment(JsonObject data) {
        return "access_token=" + encode(data.get("access_token").getAsString())
                + "&user_id=" + data.get("user_id").getAsInt()
                + "&is_signup=" + (data.get("is_sign_up").getAsBoolean() ? "1" : "0");
    }

    private static MockResponse done(String fragment) {
        return Http.status(302).setHeader("Location", BASE + "/done/#" + fragment);
    }

    private static MockResponse html(String body) {
        return Http.bytes(200, "text/html; charset=utf-8",
                ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
