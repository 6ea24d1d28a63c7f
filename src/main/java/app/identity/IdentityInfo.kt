package app.identity

/** The device's identity as the backend reports it (payment.RequestHandler kind 7 takes its [identifier], which may be missing). */
data class IdentityInfo(val identifier: String?)
