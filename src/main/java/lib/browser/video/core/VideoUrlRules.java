package lib.browser.video.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Regexes of the resource URLs that are videos. The home screen fills the list; the browser's page
 * callbacks read it, so it is safe to share across threads.
 */
public class VideoUrlRules {
    /**
     * Loops iterate over a snapshot, so a change during matches does not affect that call.
     */
    public static List<String> urlPatterns = new CopyOnWriteArrayList<>();

    /**
     * True when url matches any pattern as a whole.
     */
    public static boolean matches(String url) {
        for (String pattern : urlPatterns) {
            // String.matches needs the whole URL to match. Each call compiles the pattern anew,
            // and an invalid pattern throws PatternSyntaxException out of matches. An empty list
            // gives false.
            if (url.matches(pattern)) {
                return true;
            }
        }
        return false;
    }
}
