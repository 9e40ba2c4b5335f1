package stubserver;

/**
 * The registry: every handler of the server, ONE line each. A part adds its handler class (in
 * {@code stubserver.handlers}) and one line here.
 */
final class Handlers {

    private Handlers() {
    }

    static Routes routes() {
        Routes routes = new Routes();
        new stubserver.handlers.AuthHandler().register(routes);
        new stubserver.handlers.WebappHandler().register(routes);
        return routes;
    }
}
