/*
 * Accepts a message through handle and does nothing with it.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

public class NoOpUtils {
    public static void handle(String message) {
        // Intentionally empty.
    }
}
