package app.binder;

/**
 * Empty marker type, held by the static BooleanTokenBuffer.version field.
 */
public interface EntityBase
{

}
