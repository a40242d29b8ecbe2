package app.binder;

/**
 * Empty marker type, held by the static BaseHandler.marker field.
 */
public interface HandlerMarker
{

}
