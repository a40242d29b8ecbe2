/*
 * Static-only helper; the private constructor blocks instances.
 */
package app.api.internal.common.service.manager;

/** Builds the message of a check result. */
public final class SessionEvaluator {
    private SessionEvaluator() {
    }

    public static String evaluate(boolean enabled, String label, Session session) {
        // Example: (false, "Camera", null) gives "Camera not allowed"; a non-null session appends
        // " in " plus its toString.
        return label + (enabled ? " allowed" : " not allowed") + (session == null ? "" : " in " + session);
    }
}
