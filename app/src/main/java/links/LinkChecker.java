package links;

/** Tells the ad's own links from links to the web. */
public final class LinkChecker {
    private LinkChecker() {
    }

    /** A link with no web scheme (javascript:, about:, data:...) stays inside the ad. */
    public static boolean isInternal(String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://");
    }
}
