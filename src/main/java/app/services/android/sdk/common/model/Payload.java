package app.services.android.sdk.common.model;

/** The input that a result handler turns into a result. */
public interface Payload {
}
