package app.sybevia

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the assets available on the exchange(s).
 */

data class AssetResponse(
    @SerializedName("jalveno")
    val jalveno: List<String> = emptyList(), // List of assets from Jalveno

    @SerializedName("yetanotherdefi")
    val yetanotherdefi: List<String> = emptyList() // List of assets from YetAnotherDefi
) {
    /** The second provider's ids under the name buy.repository.SplitAssetsMapper reads. */
    val yetAnotherDefi: List<String> get() = yetanotherdefi
}
