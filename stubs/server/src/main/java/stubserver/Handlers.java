package stubserver;

/**
 * The registry: every handler of the server, ONE line each. A part writes its handler class in
 * {@code stubserver.handlers} (see {@link Handler}) and adds its line under its slot below (the
 * slots keep the parts' lines apart, so parallel additions merge cleanly); an area without a
 * slot adds a slot comment and its line at the end. Two handlers registering the same OAPI
 * method fail the start.
 */
final class Handlers {

    private Handlers() {
    }

    static Routes routes() {
        Routes routes = new Routes();

        // sign-in, the OAuth pages, the app config
        new stubserver.handlers.AuthHandler().register(routes);
        new stubserver.handlers.OAuthHandler().register(routes);
        new stubserver.handlers.WebappHandler().register(routes);
        new stubserver.handlers.SitePagesHandler().register(routes);

        // slot: ad exchange of ru.melrivio (POST .../v2/ad, trackers)
        new stubserver.handlers.MelrivioAdHandler().register(routes);

        // slot: analytics of ru.telvolin (metric endpoint, tech endpoint)
        new stubserver.handlers.AnalyticsHandler().register(routes);

        // slot: ad mediator rotation (AdNetworkService.getAdRotation) and the app's ad layer
        new stubserver.handlers.AdRotationHandler().register(routes);

        // slot: billing and store (billing.*, store products, balances)
        new stubserver.handlers.BillingHandler().register(routes);
        new stubserver.handlers.StoreHandler().register(routes);
        new stubserver.handlers.VipHandler().register(routes);

        // slot: ad SDK of me.garrera / dortanex.tech (its ad hosts)
        new stubserver.handlers.GarreraAdHandler().register(routes);

        // slot: night chat (Bart HTTP calls and sockets)
        new stubserver.handlers.NightChatHandler().register(routes);
        new stubserver.handlers.AnonymousChatHandler().register(routes);
        new stubserver.handlers.EroBotHandler().register(routes);

        // slot: the data layer's REST areas (user, profile, photos, meetings, likes, gifts...)
        new stubserver.handlers.MeetingHandler().register(routes);
        new stubserver.handlers.UserHandler().register(routes);
        new stubserver.handlers.AccountHandler().register(routes);
        new stubserver.handlers.ProfileHandler().register(routes);
        new stubserver.handlers.PhotoHandler().register(routes);
        new stubserver.handlers.FriendsHandler().register(routes);
        new stubserver.handlers.FabulaHandler().register(routes);
        new stubserver.handlers.GiftHandler().register(routes);

        // slot: chat and event sockets
        new stubserver.handlers.EventSocketHandler().register(routes);
        new stubserver.handlers.ChatHandler().register(routes);

        // slot: the app's managers (stats, push, packs, promos, tasks...)
        new stubserver.handlers.PushHandler().register(routes);
        new stubserver.handlers.AppRateHandler().register(routes);
        new stubserver.handlers.PromosHandler().register(routes);
        new stubserver.handlers.AdventHandler().register(routes);
        new stubserver.handlers.AppStatsHandler().register(routes);

        // slot: points box and rewards, recommendations, places and onboarding suggestions
        new stubserver.handlers.PointsBoxHandler().register(routes);
        new stubserver.handlers.RecommendationHandler().register(routes);
        new stubserver.handlers.GeoHandler().register(routes);

        // slot: support (claims about a user)
        new stubserver.handlers.SupportHandler().register(routes);

        return routes;
    }
}
