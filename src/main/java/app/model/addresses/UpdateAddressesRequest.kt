/*
 * Gson request body carrying an identificator and an optional address list under those JSON keys,
 * compared by value.
 */
package app.model.addresses

import com.google.gson.annotations.SerializedName

class UpdateAddressesRequest(
    @field:SerializedName("identificator") private val identificator: String,
    @field:SerializedName("addresses") private val addresses: List<String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateAddressesRequest) return false

        if (identificator != other.identificator) return false
        if (addresses != other.addresses) return false

        return true
    }

    /**
     * Null addresses add 0 while an empty list adds its own hash of 1, so the two hash
     * differently, matching equals, which also tells them apart.
     */
    override fun hashCode(): Int {
        var result = identificator.hashCode()
        result = 31 * result + (addresses?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateAddressesRequest(identificator=$identificator, addresses=$addresses)"
    }
}
