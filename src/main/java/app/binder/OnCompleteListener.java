package app.binder;

/**
 * Empty marker type, held by the static BatchResult.executor field.
 */
public interface OnCompleteListener
{

}
