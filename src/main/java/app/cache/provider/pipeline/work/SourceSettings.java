package app.cache.provider.pipeline.work;

/** The scheduler's settings, under this package's name (see the scrambled ContainerSource). */
public interface SourceSettings {
}
