/*
 * Declares a contract whose one method maps a Request to a Response.
 */
package app.ads.identifier;

public interface RequestProcessor {
    Response process(Request request);
}
