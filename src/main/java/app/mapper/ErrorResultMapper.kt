/*
 * Maps an API error and its key to a typed exception. It checks the key first, then the error
 * code, then the error name, and falls back to a plain ApiException2.
 */
package app.mapper

import app.api.AlreadyExistsErrorResult
import app.api.ErrorMapper
import app.api.ApiException2
import app.api.InvalidCodeErrorResult
import app.api.NotFoundErrorResult
import app.api.TooManyRequestsErrorResult
import app.api.ValidationErrorResult
import app.api.ApiError

class ErrorResultMapper : ErrorMapper {
  override fun mapError(key: String, error: ApiError): ApiException2 {
    var result = ApiError.copyOf(error)
    result.key = key
    return when {
      result.key == "VALIDATION_ERROR" ->
        ValidationErrorResult(error.status, error.message, error.details)
      result.key == "INVALID_CODE" ->
        InvalidCodeErrorResult(error.status, error.message, error.details)
      // Blank expected values always match, so only the code decides here: key "X" with code
      // ERR_ALREADY_EXISTS becomes AlreadyExistsErrorResult, while a VALIDATION_ERROR key with
      // that code stays a validation error.
      matches(result.key, "") &&
          matches(result.errorName, "") &&
          matches(result.message, "") &&
          matches(result.code, "ERR_ALREADY_EXISTS") ->
        AlreadyExistsErrorResult(error.status, error.message, error.details)
      else -> {
        result = ApiError.copyOf(error)
        result.key = key
        when {
          result.key == "TOO_MANY_REQUESTS" -> TooManyRequestsErrorResult(result.status, result.message, result.details)
          // Reached only when no earlier case matched, so TOO_MANY_REQUESTS wins over an
          // EntityNotFoundError name.
          result.errorName == "EntityNotFoundError" -> NotFoundErrorResult(result.status, result.message, result.details)
          else -> ApiException2(result.status, result.message, result.details)
        }
      }
    }
  }

  // A blank expected value matches any actual value
  private fun matches(actual: String?, expected: String): Boolean =
    expected.isBlank() || expected == actual
}
