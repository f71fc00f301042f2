/*
 * Process-wide mutable values: a shared list of pending URLs and a default media type.
 */
package app.constants;

import java.util.ArrayList;
import java.util.List;

public class AppGlobals {
    public static List<String> pendingUrls = new ArrayList<>();
    public static String defaultMediaType = "video";
}
