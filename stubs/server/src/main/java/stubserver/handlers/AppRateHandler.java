package stubserver.handlers;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.Routes;
import stubserver.Store;

/** The app's rating: {@code webapp.rate?stars=N} keeps the stars given (with the user when known); answers {@code {"result":1}}. */
public final class AppRateHandler implements Handler {

    public static final String RATES = "webapp.rates";

    /** The ratings given, in order: user id and stars. */
    public static final class Rates {
        public final List<int[]> rates = new ArrayList<>();
    }

    @Override
    public void register(Routes routes) {
        routes.oapi("webapp.rate", this::rate);
    }

    private JsonElement rate(Exchange exchange) {
        // the app sends it with no token in its (empty) POST body: the user is known when it is there
        Store.User user = exchange.optionalUser();
        int userId = user != null ? user.id : 0;
        int stars = exchange.intParam("stars", 0);
        if (stars < 1 || stars > 5)
            throw stubserver.OapiError.invalidRequest("stars must be 1..5");
        Rates rates = exchange.store.state(RATES, Rates::new);
        synchronized (rates) {
            rates.rates.add(new int[]{userId, stars});
        }
        return new JsonPrimitive(1);
    }
}
