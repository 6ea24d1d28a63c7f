/*
 * Gson model of a notification record returned after creation. Only `recordId` is public. The
 * other eight fields are private and are used only by `equals`, `hashCode` and `toString`, which
 * compare, combine and print all nine fields.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName

class NotificationCreatedResponse {
    /**
     * The JSON key `_id` maps to `recordId`, and `toString` prints it back under the name `_id`.
     */
    @SerializedName("_id")
    var recordId: String? = null

    @SerializedName("wallet_id")
    private var walletId: String? = null

    @SerializedName("type")
    private var type: String? = null

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("description")
    private var description: String? = null

    /**
     * With a declared type of `Any`, Gson fills this with its own generic values, such as maps for
     * objects and `Double` for numbers. Equality here depends on those values' `equals`.
     */
    @SerializedName("metaData")
    private var metaData: Any? = null

    /**
     * A missing `seen` key stays null, which both `equals` and the hash treat as different from
     * `false`.
     */
    @SerializedName("seen")
    private var seen: Boolean? = null

    @SerializedName("createdAt")
    private var createdAt: String? = null

    @SerializedName("updatedAt")
    private var updatedAt: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationCreatedResponse) return false

        if (recordId != other.recordId) return false
        if (walletId != other.walletId) return false
        if (type != other.type) return false
        if (message != other.message) return false
        if (description != other.description) return false
        if (metaData != other.metaData) return false
        if (seen != other.seen) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * Each null field adds 0 before the next multiplication by 31, so the hash matches `equals`
     * over all nine fields.
     */
    override fun hashCode(): Int {
        var result = recordId?.hashCode() ?: 0
        result = 31 * result + (walletId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (metaData?.hashCode() ?: 0)
        result = 31 * result + (seen?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationCreatedResponse(_id=$recordId, walletId=$walletId, type=$type, message=$message, description=$description, metaData=$metaData, seen=$seen, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
