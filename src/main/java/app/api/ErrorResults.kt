package app.api

/** The backend errors that callers tell apart (see app.mapper.ErrorResultMapper); each keeps the status, message and details. */
class ValidationErrorResult(status: Int?, message: String?, details: String?) : ApiException2(status, message, details)

class InvalidCodeErrorResult(status: Int?, message: String?, details: String?) : ApiException2(status, message, details)

class AlreadyExistsErrorResult(status: Int?, message: String?, details: String?) : ApiException2(status, message, details)

class TooManyRequestsErrorResult(status: Int?, message: String?, details: String?) : ApiException2(status, message, details)

class NotFoundErrorResult(status: Int?, message: String?, details: String?) : ApiException2(status, message, details)
