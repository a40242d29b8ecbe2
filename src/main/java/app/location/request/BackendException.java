/*
 * A checked exception whose message is its kind's name, so NOT_SUPPORTED gives the message
 * "NOT_SUPPORTED".
 */
package app.location.request;

/**
 * Failure of an implementation, with its kind.
 */
public class BackendException extends Exception {
	public enum ErrorKind {
		NOT_SUPPORTED
	}

	public final ErrorKind kind;

	public BackendException(ErrorKind kind) {
		super(kind.name());
		this.kind = kind;
	}
}
