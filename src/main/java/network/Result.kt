package network

import okhttp3.Response

/** A failed backend call's HTTP answer, as the error mappers read it (app.api.BaseErrorMapper): its status code and message. */
class Result(val response: Response) {
    val code: Int get() = response.code
    val message: String get() = response.message
}
