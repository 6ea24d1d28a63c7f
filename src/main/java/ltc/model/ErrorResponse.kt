package ltc.model

import com.google.gson.annotations.SerializedName

/**
 * isEmpty ignores code and type, so a body with only those counts as empty.
 */
open class ErrorResponse {
  @SerializedName("code") private val code: Int = 200

  @SerializedName("type") private val type: String? = null

  @SerializedName("name") private val errorName: String? = null

  @SerializedName("message") val message: String? = null

  val isEmpty: Boolean
    get() = errorName == null && message == null

  /** True when the body carries no error (the first commit's Litecoin paging checks it). */
  fun isSuccessful(): Boolean = isEmpty
}
