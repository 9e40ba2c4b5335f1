package stubserver.handlers;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * Sign-in: {@code auth.login} (email or phone + password), {@code auth.external} (registration
 * without a password, bound to the device's rl id, or sign-in with the rl id + rl password it
 * handed out), {@code auth.autologin} (a one-time sign-in code from the seed's
 * "autologin_codes"), {@code auth.refresh} (renews an expired token and the web cookies), and
 * password recovery: {@code auth.recoverCheckLogin} (sends a code by SMS, or by a call to a
 * phone that takes no SMS, or a link by mail to an email: all land in the {@link #OUTBOX} state,
 * as no mail, SMS or call leaves here), {@code auth.recoverCheckSms} (the SMS or call code gives
 * a one-time user hash),
 * {@code auth.recoverChangePassword} (the hash sets a new password and signs in).
 * Answers in the app's auth shape {@code {"result":{"data":{...}}}}, or
 * {@code {"result":{"errors":[{"type","text","descr"}]}}} (AuthRegRawCallback, AuthRegError).
 * A session also sets the web cookies uid + hw when the call asks for them (FsApp header).
 */
public final class AuthHandler implements Handler {

    // AuthRegError types
    static final int ERROR_FIELD_VALIDATION = 5;
    static final int ERROR_WRONG_TOKEN = 11;
    static final int ERROR_WRONG_PASS = 12;
    static final int ERROR_USER_NOT_FOUND = 13;
    static final int ERROR_WRONG_SMS_CODE = 27;
    static final int ERROR_PASS_WEAK = 28;

    /**
     * State name of the messages sign-in sent (a {@code List<JsonObject>}: "channel" sms|call|email,
     * "to", "user_id", and "code" or "user_hash"), newest last.
     */
    public static final String OUTBOX = "auth.outbox";

    /** Pending recovery: SMS codes by phone, user hashes by user id (one use each). */
    static final class Recovery {
        final java.util.Map<String, String> smsCodeByPhone = new java.util.HashMap<>();
        final java.util.Map<Integer, String> hashByUserId = new java.util.HashMap<>();
    }

    static final int MIN_AGE = 18;

    @Override
    public void register(Routes routes) {
        routes.oapi("auth.login", this::login);
        routes.oapi("auth.external", this::external);
        routes.oapi("auth.autologin", this::autologin);
        routes.oapi("auth.refresh", this::refresh);
        routes.oapi("auth.recoverCheckLogin", this::recoverCheckLogin);
        routes.oapi("auth.recoverCheckSms", this::recoverCheckSms);
        routes.oapi("auth.recoverChangePassword", this::recoverChangePassword);
    }

    /** userLogin (email or phone) + userPassword. */
    private JsonElement login(Exchange exchange) {
        String login = exchange.param("userLogin");
        String password = exchange.param("userPassword");
        if (isEmpty(login) || isEmpty(password))
            return errors(ERROR_FIELD_VALIDATION, "login and password are required");
        Store.User user = exchange.store.userByLogin(login);
        if (user == null)
            return errors(ERROR_USER_NOT_FOUND, "user not found");
        if (!password.equals(user.string("password")))
            return errors(ERROR_WRONG_PASS, "wrong password");
        return result(signIn(exchange, user, false));
    }

    /**
     * Registration without a password (type 9): rlUserId (the device id), userName, userSex (m/w),
     * userBirthDay/Month/Year, locale. A user made here gets an rl password that, with the rl id,
     * signs it in again (rlUserId + rlPassword, or the OAuth /external/ page).
     */
    private JsonElement external(Exchange exchange) {
        String rlUserId = exchange.param("rlUserId");
        if (isEmpty(rlUserId))
            return errors(ERROR_FIELD_VALIDATION, "rlUserId is required");

        String rlPassword = exchange.param("rlPassword");
        if (!isEmpty(rlPassword)) {
            Store.User user = userByRl(exchange.store, rlUserId, rlPassword);
            return user == null ? errors(ERROR_WRONG_PASS, "wrong rl password") : result(signIn(exchange, user, false));
        }

        return signUp(exchange, rlUserId, exchange.param("userName"), exchange.param("userSex"), exchange.intParam("userBirthYear", 0),
                exchange.intParam("userBirthMonth", 0), exchange.intParam("userBirthDay", 0));
    }

    /** Registers a user bound to the rl id (name, sex m/w, birthday, of age) and signs it in; else the field's error. */
    static JsonObject signUp(Exchange exchange, String rlUserId, String name, String sex, int year, int month, int day) {
        if (isEmpty(name) || name.trim().isEmpty())
            return errors(ERROR_FIELD_VALIDATION, "userName is required");
        if (!"m".equals(sex) && !"w".equals(sex))
            return errors(ERROR_FIELD_VALIDATION, "userSex must be m or w");
        LocalDate birthday;
        try {
            birthday = LocalDate.of(year, month, day);
        } catch (RuntimeException e) {
            return errors(ERROR_FIELD_VALIDATION, "a valid birthday is required");
        }
        if (Period.between(birthday, LocalDate.now()).getYears() < MIN_AGE)
            return errors(ERROR_FIELD_VALIDATION, "users must be at least " + MIN_AGE);

        JsonObject json = new JsonObject();
        json.addProperty("name", name.trim());
        json.addProperty("gender", sex);
        json.addProperty("birthday", birthday.toString());
        json.addProperty("locale", exchange.param("locale", "ru"));
        json.addProperty("is_vip", false);
        json.addProperty("balance", 0);
        json.add("photos", new JsonArray());
        json.addProperty("rl_user_id", rlUserId);
        json.addProperty("rl_password", exchange.store.randomHex(16));
        Store.User user = exchange.store.addUser(json);
        return result(signIn(exchange, user, true));
    }

    /** scode: a one-time sign-in code (seed "autologin_codes": [{"code","user_id"}]), used up here. */
    private JsonElement autologin(Exchange exchange) {
        String code = exchange.param("scode");
        JsonArray codes = exchange.store.sectionArray("autologin_codes");
        for (int i = 0; i < codes.size(); i++) {
            JsonObject entry = codes.get(i).getAsJsonObject();
            if (entry.get("code").getAsString().equals(code)) {
                codes.remove(i);
                Store.User user = exchange.store.user(entry.get("user_id").getAsInt());
                if (user == null)
                    break;
                return result(signIn(exchange, user, false));
            }
        }
        return errors(ERROR_WRONG_TOKEN, "unknown or used sign-in code");
    }

    /**
     * access_token + user_id (+ debug_token_expiration_time, a lifetime in seconds): an expired
     * token, or one asked for with a lifetime, is replaced by a new one (token_renewed); the web
     * cookies, when asked for, are set if the request carried none (logged_in) or other ones
     * (cookies_renewed).
     * An unknown token is error 4, a token of another user 103 (both HTTP 401).
     */
    private JsonElement refresh(Exchange exchange) {
        Store store = exchange.store;
        Store.Session session = store.session(exchange.accessToken());
        if (session == null)
            throw new OapiError(401, OapiError.INVALID_TOKEN, "invalid access token");
        String userId = exchange.param("user_id");
        if (userId != null && !userId.equals(String.valueOf(session.userId)))
            throw new OapiError(401, OapiError.INVALID_USER_ID, "token belongs to another user");

        String lifetime = exchange.param("debug_token_expiration_time");
        boolean renew = session.expiresAt <= store.now() || !isEmpty(lifetime);
        if (renew) {
            store.closeSession(session.token);
            session = store.openSession(store.user(session.userId),
                    exchange.intParam("debug_token_expiration_time", Store.DEFAULT_TOKEN_LIFETIME));
        }
        boolean hadCookies = exchange.cookie("hw") != null && !exchange.cookie("hw").isEmpty();
        boolean cookiesMatch = session.cookieHash.equals(exchange.cookie("hw"))
                && String.valueOf(session.userId).equals(exchange.cookie("uid"));
        boolean setCookies = !cookiesMatch && wantsWebCookies(exchange);
        if (setCookies)
            setSessionCookies(exchange, session);

        JsonObject data = new JsonObject();
        data.addProperty("access_token", session.token);
        data.addProperty("user_id", session.userId);
        data.addProperty("expire", session.expiresAt);
        data.addProperty("token_renewed", renew);
        data.addProperty("cookies_renewed", setCookies && hadCookies);
        data.addProperty("logged_in", setCookies && !hadCookies);
        return result(data);
    }

    /** userLogin: a phone gets an SMS code (a call code when the seed says it takes calls only), an email a link with a user hash. */
    private JsonElement recoverCheckLogin(Exchange exchange) {
        String login = exchange.param("userLogin");
        if (isEmpty(login))
            return errors(ERROR_FIELD_VALIDATION, "userLogin is required");
        Store.User user = exchange.store.userByLogin(login);
        if (user == null)
            return errors(ERROR_USER_NOT_FOUND, "user not found");
        Recovery recovery = exchange.store.state("auth.recovery", Recovery::new);
        JsonObject message = new JsonObject();
        message.addProperty("user_id", user.id);
        JsonObject data = new JsonObject();
        boolean byMail = login.contains("@");
        boolean byCall = !byMail && user.flag("phone_calls_only");
        if (byMail) {
            String hash = exchange.store.randomHex(12);
            recovery.hashByUserId.put(user.id, hash);
            message.addProperty("channel", "email");
            message.addProperty("to", user.string("email"));
            message.addProperty("user_hash", hash);
        } else {
            // a phone that takes no SMS gets a call whose number ends in a 4-digit code
            String code = String.format(byCall ? "%04d" : "%06d", Integer.parseInt(exchange.store.randomHex(3), 16) % (byCall ? 10000 : 1000000));
            recovery.smsCodeByPhone.put(user.string("phone"), code);
            message.addProperty("channel", byCall ? "call" : "sms");
            message.addProperty("to", user.string("phone"));
            message.addProperty("code", code);
        }
        outbox(exchange.store).add(message);
        data.addProperty("email_sent", byMail);
        data.addProperty("sms_sent", !byMail && !byCall);
        data.addProperty("call_sent", byCall);
        return result(data);
    }

    /** userPhone + userCode: the code (SMS or call) the last recoverCheckLogin sent gives user_id + user_hash. */
    private JsonElement recoverCheckSms(Exchange exchange) {
        Store.User user = exchange.store.userByLogin(exchange.param("userPhone"));
        Recovery recovery = exchange.store.state("auth.recovery", Recovery::new);
        String code = user == null ? null : recovery.smsCodeByPhone.get(user.string("phone"));
        if (code == null || !code.equals(exchange.param("userCode")))
            return errors(ERROR_WRONG_SMS_CODE, "wrong code");
        recovery.smsCodeByPhone.remove(user.string("phone"));
        String hash = exchange.store.randomHex(12);
        recovery.hashByUserId.put(user.id, hash);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.id);
        data.addProperty("user_hash", hash);
        return result(data);
    }

    /**
     * userId + userHash + userPassword (6-20 printable characters, not digits only): sets the
     * password and signs in; the header fsapp-ignore-set-cookie: true keeps the web cookies unset.
     */
    private JsonElement recoverChangePassword(Exchange exchange) {
        Recovery recovery = exchange.store.state("auth.recovery", Recovery::new);
        int userId = exchange.intParam("userId", 0);
        String hash = recovery.hashByUserId.get(userId);
        if (hash == null || !hash.equals(exchange.param("userHash")))
            return errors(ERROR_WRONG_TOKEN, "wrong or used recovery hash");
        String password = exchange.param("userPassword", "");
        if (!password.matches("^[\\x21-\\x7E]{6,20}$") || password.matches("^\\d+$"))
            return errors(ERROR_PASS_WEAK, "password too weak");
        recovery.hashByUserId.remove(userId);
        Store.User user = exchange.store.user(userId);
        user.json.addProperty("password", password);
        boolean ignoreCookies = "true".equals(exchange.header("fsapp-ignore-set-cookie"));
        Store.Session session = exchange.store.openSession(user, Store.DEFAULT_TOKEN_LIFETIME);
        if (!ignoreCookies && wantsWebCookies(exchange))
            setSessionCookies(exchange, session);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", session.token);
        data.addProperty("user_id", session.userId);
        return result(data);
    }

    /** The messages sign-in sent, newest last. */
    public static List<JsonObject> outbox(Store store) {
        return store.state(OUTBOX, ArrayList::new);
    }

    // ---- shared with the OAuth pages -------------------------------------------------------------

    /**
     * Opens a session for the user, sets the web cookies when asked (the app's auth calls send
     * the header {@code FsApp: add_web_cookies=true}; the OAuth pages always ask), and returns the
     * answer's data.
     */
    static JsonObject signIn(Exchange exchange, Store.User user, boolean isSignUp) {
        Store.Session session = exchange.store.openSession(user, Store.DEFAULT_TOKEN_LIFETIME);
        if (wantsWebCookies(exchange) || exchange.path.startsWith(OAuthHandler.BASE))
            setSessionCookies(exchange, session);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", session.token);
        data.addProperty("user_id", session.userId);
        data.addProperty("expire", session.expiresAt);
        data.addProperty("hw", session.cookieHash);
        data.addProperty("is_sign_up", isSignUp);
        if (user.string("rl_user_id") != null) {
            data.addProperty("rl_user_id", user.string("rl_user_id"));
            data.addProperty("rl_password", user.string("rl_password"));
        }
        return data;
    }

    static boolean wantsWebCookies(Exchange exchange) {
        String header = exchange.header("FsApp");
        return header != null && header.contains("add_web_cookies=true");
    }

    static void setSessionCookies(Exchange exchange, Store.Session session) {
        exchange.setCookie("uid=" + session.userId + "; Path=/");
        exchange.setCookie("hw=" + session.cookieHash + "; Path=/");
    }

    /** The user the rl id + rl password belong to, or null. */
    static Store.User userByRl(Store store, String rlUserId, String rlPassword) {
        for (Store.User user : store.users()) {
            if (rlUserId.equals(user.string("rl_user_id")) && rlPassword.equals(user.string("rl_password")))
                return user;
        }
        return null;
    }

    static JsonObject result(JsonObject data) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    static JsonObject errors(int type, String text) {
        JsonObject error = new JsonObject();
        error.addProperty("type", type);
        error.addProperty("text", text);
        error.addProperty("descr", text);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject result = new JsonObject();
        result.add("errors", errors);
        return result;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
