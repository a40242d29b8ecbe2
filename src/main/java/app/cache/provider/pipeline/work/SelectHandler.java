package app.cache.provider.pipeline.work;

/** The start-up work that schedules every stored context again, under this package's name. */
public interface SelectHandler {
}
