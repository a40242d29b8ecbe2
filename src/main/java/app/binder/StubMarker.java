package app.binder;

/**
 * Empty marker type, held by the static InterfaceStub.marker field.
 */
public interface StubMarker
{

}
