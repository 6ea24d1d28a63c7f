/*
 * Gson-mapped row of market data for one asset: identifiers, supplies, rank, price, volume,
 * percentage changes, market cap, update time and logos. Every constructor parameter has a
 * default, so a row built without a value holds null, or zero for cmcId.
 */
package app.listing

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ListRowModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("cmcId") val cmcId: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("symbol") val symbol: String? = null,
    @SerializedName("total_supply") val totalSupply: BigDecimal? = null,
    @SerializedName("max_supply") val max_supply: BigDecimal? = null,
    @SerializedName("cmc_rank") val rank: Long? = null,
    @SerializedName("price") val price: BigDecimal? = null,
    @SerializedName("volume_24h") val volume_24h: BigDecimal? = null,
    @SerializedName("percent_change_1h") val percent_change_1h: Float? = null,
    @SerializedName("percent_change_24h") val percent_change_24h: Float? = null,
    @SerializedName("percent_change_7d") val percent_change_7d: Float? = null,
    @SerializedName("market_cap") val market_cap: BigDecimal? = null,
    @SerializedName("last_updated") val last_updated: Long? = null,
    @SerializedName("logos") val logos: Logos? = null
) {
    /**
     * True only when name, symbol and last_updated are all non-null; no other field is checked, so
     * a complete row can still have no price.
     */
    fun isComplete(): Boolean {
        return name != null && symbol != null && last_updated != null
    }

    /**
     * Logo values read from the light and dark keys; either may be null.
     */
    data class Logos(
        @SerializedName("light") val light: String? = null,
        @SerializedName("dark") val dark: String? = null
    )
}
