package compat.annotation;

public @interface MinApi {
    int value();
}
