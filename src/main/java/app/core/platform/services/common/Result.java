/*
 * Pairs an int code with an optional payload; both public fields are final and set once in the
 * constructor.
 */
package app.core.platform.services.common;

/**
 * A result code with an optional payload, as the connection's tasks report it.
 */
public class Result {
    public final int code;
    public final Object payload;

    public Result(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
