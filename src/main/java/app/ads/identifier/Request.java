package app.ads.identifier;

/** A request to a RequestProcessor. */
public class Request {
}
