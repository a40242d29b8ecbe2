package app.binder;

/**
 * Empty marker type, held by the static BaseHandler.executor field.
 */
public interface OnCompleteListener
{

}
