package app.errors

/** The push token was already sent to the backend, so it is not sent again. */
class AlreadySubmittedError : Exception("the push token already submitted")
