package support.annotation;

public @interface VisibleForTesting {
    int otherwise() default 0;
}
