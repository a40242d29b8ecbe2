package app.auth.account.api.model.DataBuffers;

public @interface AbstractDataBuffer {}
