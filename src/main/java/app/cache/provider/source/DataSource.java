package app.cache.provider.source;

/** A backend's response, under this package's name (see app.cache.BackendResponse). */
public interface DataSource {
}
