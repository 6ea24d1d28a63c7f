package app.model.ton

import com.google.gson.annotations.SerializedName

/**
 * Only the four constructor fields come from the caller; the signature-check flag is always sent
 * as true.
 */
class EstimateFeeBody(
    @SerializedName("body")
    val body: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("init_data")
    val initData: String,
    @SerializedName("init_code")
    val initCode: String
) {
    @SerializedName("ignore_chksig")
    val ignoreSigCheck = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EstimateFeeBody) return false
        if (body != other.body) return false
        if (address != other.address) return false
        if (initData != other.initData) return false
        if (initCode != other.initCode) return false
        // ignoreSigCheck is always true, so this comparison never changes the result; equality
        // rests on the four strings.
        return ignoreSigCheck == other.ignoreSigCheck
    }

    override fun hashCode(): Int {
        var result = body.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + initData.hashCode()
        result = 31 * result + initCode.hashCode()
        // Included so the hash uses the same fields that equals compares.
        result = 31 * result + ignoreSigCheck.hashCode()
        return result
    }

    override fun toString(): String =
        "EstimateFeeBody(body=$body, address=$address, initData=$initData, initCode=$initCode, ignoreSigCheck=$ignoreSigCheck)"
}
