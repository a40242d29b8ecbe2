package app.binder;

/**
 * Empty marker type, held by the static InterfaceStub.version field.
 */
public interface EntityBase
{

}
