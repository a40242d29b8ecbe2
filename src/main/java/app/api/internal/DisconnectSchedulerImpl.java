package app.api.internal;

import support.annotation.KeepAnnotation;

public abstract class DisconnectSchedulerImpl<R extends Result> {
    @KeepAnnotation
    public abstract <S extends Result> DisconnectSchedulerImpl<S> then(@KeepAnnotation DeviceAnalyticsClient<? super R, ? extends S> transformer);

    public abstract void setCallback(@KeepAnnotation ContainerConfig<? super R> callback);
}
