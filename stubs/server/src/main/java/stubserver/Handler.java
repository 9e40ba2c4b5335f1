package stubserver;

/**
 * One area of the server (auth, config, an SDK host...). It registers the calls it answers in
 * {@link #register(Routes)}; {@link Handlers} lists every handler, one line each.
 */
public interface Handler {
    void register(Routes routes);
}
