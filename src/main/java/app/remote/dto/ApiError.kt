/*
 * Error fields that Gson fills on every response class extending this one; code starts at 200 from
 * init unless the JSON sets it.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Base API error DTO
 */
open class ApiError {
    @SerializedName("name")
    private val name: String? = null

    @SerializedName("code")
    private val code: Int

    @SerializedName("message")
    private val message: String? = null

    @SerializedName("type")
    private val type: String? = null

    init {
        this.code = 200
    }
}
