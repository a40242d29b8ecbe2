package app.api.internal.common.service.manager;

/** A request for a certificate check, handed to a certificate service. */
public class CertRequest {
}
