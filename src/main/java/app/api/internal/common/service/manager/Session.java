package app.api.internal.common.service.manager;

/** The session that a check ran in; its string form names it in messages. */
public interface Session {
}
