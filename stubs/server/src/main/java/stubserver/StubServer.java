package stubserver;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Stand-in for the servers the app and its SDK parts talk to (the REST API /oapi/method/*, the
 * ad exchange, the ad rotation, the analytics endpoints, the night chat...), which can't be had
 * here. One MockWebServer on this machine, dispatching through {@link Router} to the handlers
 * that {@link Handlers} registers, over an in-memory {@link Store} seeded from seed.json.
 *
 * Standalone: {@code java stubserver.StubServer PORT}. In-process (tests):
 * {@link #startInProcess()} or {@link #start(int)}.
 */
public final class StubServer implements AutoCloseable {

    /** System property that {@link #startInProcess()} sets to the shared server's base URL. */
    public static final String URL_PROPERTY = "stubserver.url";

    private static StubServer shared;

    private final MockWebServer server = new MockWebServer();
    private final Store store;

    private StubServer(Store store) {
        this.store = store;
        server.setDispatcher(new Router(store, Handlers.routes()));
    }

    /** Starts a server with a freshly seeded store on {@code port} (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer stubServer = new StubServer(Store.seeded());
        stubServer.server.start(InetAddress.getByName("127.0.0.1"), port);
        stubServer.store.setBaseUrl(stubServer.baseUrl());
        return stubServer;
    }

    /**
     * Starts the process-wide server once (any free port) and returns its base URL, e.g.
     * {@code http://127.0.0.1:41234/}; later calls return the same URL. Each call points the
     * {@code stubserver.url} property at it again.
     */
    public static synchronized String startInProcess() throws IOException {
        if (shared == null) {
            shared = start(0);
        }
        System.setProperty(URL_PROPERTY, shared.baseUrl());
        return shared.baseUrl();
    }

    /** The server {@link #startInProcess()} started, or null. */
    public static synchronized StubServer shared() {
        return shared;
    }

    /** Base URL with a trailing slash, e.g. {@code http://127.0.0.1:8080/}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Requests received so far are kept by MockWebServer; tests may read them here. */
    public MockWebServer mockWebServer() {
        return server;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: StubServer PORT");
            System.exit(2);
        }
        StubServer stubServer = start(Integer.parseInt(args[0]));
        System.out.println("stub server listening on " + stubServer.baseUrl());
        Thread.currentThread().join();
    }
}
