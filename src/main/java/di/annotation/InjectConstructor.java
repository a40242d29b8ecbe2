package di.annotation;

public @interface InjectConstructor {}
