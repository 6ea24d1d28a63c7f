package app.api

/** Turns a backend error into the exception that the failed call throws (app.mapper.ErrorResultMapper). */
interface ErrorMapper {
    fun mapError(key: String, error: ApiError): ApiException2
}
