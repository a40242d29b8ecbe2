package app.commands.core.tracking.tracking;

/** Owner of a ContinuationTask. */
public class ErrorMapper {
}
