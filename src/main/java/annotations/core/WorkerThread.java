package annotations.core;

public @interface WorkerThread {}
