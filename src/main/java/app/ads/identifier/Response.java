package app.ads.identifier;

/** The response of a RequestProcessor. */
public class Response {
}
