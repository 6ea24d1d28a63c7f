/*
 * Gson-mapped system alert whose id, title, body and link may each be missing from the JSON.
 */
package alerts

import com.google.gson.annotations.SerializedName

data class SystemAlertsResponse(
    @SerializedName("id")
    private val id: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("link")
    val link: String? = null,
) {
    /**
     * The link may be absent, but id, title and body must all be non-null.
     */
    fun hasRequiredFields(): Boolean = id != null && body != null && title != null
}
