package app.cache.provider.pipeline.work;

/** The uploader, under this package's name. */
public interface Reader {
}
