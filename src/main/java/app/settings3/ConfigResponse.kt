/*
 * Maps a configuration response through Gson, with nested classes mirroring the JSON nesting and
 * @SerializedName giving each field's key. The configuration block holds fiat currency, language,
 * timezone and a list of coins with id, sort and name. The limits block holds send, buy and
 * withdraw entries, each with a daily amount. The pushes block holds transaction, purchase and
 * exchange flags. The top-level getters return null when their block was absent from the JSON.
 */
package app.settings3

import network.BaseResponse

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class ConfigResponse : BaseResponse() {

    @SerializedName("configuration") private var configuration: ConfigSettings? = null
    @SerializedName("limits") private var limits: Limits? = null
    @SerializedName("pushes") private var pushes: PushSettings? = null

    fun getConfiguration() = configuration
    fun getPushes() = pushes

    class Limits {
        @SerializedName("send") private var send: DailyLimit? = null
        @SerializedName("buy") private var buy: DailyLimit? = null
        @SerializedName("withdraw") private var withdraw: DailyLimit? = null
    }

    class PushSettings {
        /**
         * Flags start as false, so a key missing from the JSON reads as false, while a key sent as
         * null is set to null by Gson's reflective binding.
         */
        @SerializedName("transaction") private val transaction: Boolean? = false
        @SerializedName("purchase") private val purchase: Boolean? = false
        @SerializedName("exchange") private val exchange: Boolean? = false

        fun getExchange(): Boolean? =
                exchange

        fun getPurchase(): Boolean? =
                purchase

        fun getTransaction(): Boolean? =
                transaction
    }

    class ConfigSettings {

        @SerializedName("fiat_currency") private var fiatCurrency: String? = null
        @SerializedName("lang") private var lang: String? = null
        @SerializedName("coins") private var coins: List<CoinInfo>? = null
        @SerializedName("timezone") private var timezone: String? = null

        fun getCoins() = coins
        fun getFiatCurrency() = fiatCurrency
        fun getLang() = lang
        fun getTimezone() = timezone
    }

    class CoinInfo {
        @SerializedName("_id") private val id: String? = null
        @SerializedName("sort") private val sort: Int? = null
        @SerializedName("group_sort") private val groupSort: Int? = null
        @SerializedName("name") private val name: String? = null

        fun getId() = id
        fun getName() = name
        fun getSort() = sort
    }

    class DailyLimit() {
        @SerializedName("daily") private var daily: BigDecimal? = null
    }
}
