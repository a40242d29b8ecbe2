/*
 * Immutable holder for a source string, an executor string and a resolver flag. The strings and
 * their getters carry KeepAnnotation.
 */
package app.auth.account.api.model.response;

public final class SourceInfo {
    /**
     * Has no getter, so callers read the field directly.
     */
    public final boolean resolver;
    @support.annotation.KeepAnnotation
    public final String source;
    @support.annotation.KeepAnnotation
    public final String executor;

    public final int code;

    public SourceInfo(@support.annotation.KeepAnnotation String source, @support.annotation.KeepAnnotation String executor, boolean resolver, int code) {
        this.source = source;
        this.executor = executor;
        this.resolver = resolver;
        // The passed code is ignored; it is always 129.
        this.code = 129;
    }

    @support.annotation.KeepAnnotation
    public final String getExecutor() {
        return this.executor;
    }

    /**
     * Two instances built with different code arguments both return 129 here.
     */
    public final int getCode() {
        return this.code;
    }

    @support.annotation.KeepAnnotation
    public final String getSource() {
        return this.source;
    }
}
