/*
 * Describes the asset-list JSON that Gson maps onto nested data classes through the
 * @SerializedName keys. Each row holds optional identity, display and chain details, with logo
 * pairs, EVM data and TON data as nested objects. The root's only parameter has a default, so
 * Kotlin gives it a no-arg constructor, and a payload without a "rows" key yields an empty list
 * rather than null.
 */
package app.assets3

import com.google.gson.annotations.SerializedName

/**
 * Root response holding the list of asset rows.
 */
class AssetsResponse(
    @SerializedName("rows")
    val rows: List<Asset> = emptyList(),
) {
    /**
     * One asset row. Every field is nullable, so any key may be absent and readers must handle
     * null for each.
     */
    data class Asset(
        @SerializedName("autoActivate")
        val autoActivate: Boolean?,

        @SerializedName("_id")
        val id: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("shortName")
        val shortName: String?,

        @SerializedName("decimals")
        val decimals: Int?,

        @SerializedName("contract")
        val contract: String?,

        @SerializedName("template_id")
        val templateId: String?,

        @SerializedName("url")
        val url: String?,

        @SerializedName("family")
        val family: String?,

        @SerializedName("category")
        val category: String?,

        @SerializedName("logos")
        val logos: Logos?,

        @SerializedName("isCashback")
        val isCashback: Boolean?,

        @SerializedName("evm")
        val evm: Evm?,

        @SerializedName("chainLogos")
        val chainLogos: Logos?,

        @SerializedName("status")
        val status: String?,

        @SerializedName("familyName")
        val familyName: String?,

        @SerializedName("ton")
        val ton: Ton?,
    ) {
        /**
         * Light and dark logo values, used both for the asset's own logos and for chainLogos. Both
         * default to null.
         */
        data class Logos(
            @SerializedName("light")
            val light: String? = null,

            @SerializedName("dark")
            val dark: String? = null,
        )

        /**
         * EVM chain details, where the JSON key "chainid" maps to chainId. Unlike the row fields,
         * these are declared non-null.
         */
        data class Evm(
            @SerializedName("chainid")
            val chainId: Long,

            @SerializedName("family")
            val family: String,

            @SerializedName("name")
            val name: String,

            @SerializedName("shortName")
            val shortName: String,
        )

        /**
         * TON data, holding only the wallet code string.
         */
        data class Ton(
            @SerializedName("walletCode")
            val walletCode: String?,
        )
    }
}
