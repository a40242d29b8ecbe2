package app.executor;

/**
 * Empty type, held by the static BaseHandler.marker field.
 */
public interface HandlerMarker
{
}
