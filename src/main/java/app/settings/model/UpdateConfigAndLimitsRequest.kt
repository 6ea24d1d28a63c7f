/*
 * Gson request body that sends a user's configuration and spending limits together under the keys
 * configuration and limits. Config carries the fiat currency, the timezone, a coin list and a
 * language fixed at en. Limits carries an optional daily send limit plus buy and withdraw limits
 * set to zero. Config and the outer request define value equality. Limits, CoinEntry and Limit
 * fall back to reference equality.
 */
package app.settings.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class UpdateConfigAndLimitsRequest(
    @SerializedName("configuration")
    private val config: Config,
    @SerializedName("limits")
    private val limits: Limits
){
    class Config(
        @SerializedName("fiat_currency") private val fiatCurrency: String,
        @SerializedName("timezone") private val timezone: String,
        @SerializedName("coins") private val coins: List<CoinEntry?>
    ) {
        /**
         * Not a constructor parameter, so every Config serializes lang as en; it still takes part
         * in equals, hashCode and toString.
         */
        @SerializedName("lang") private val lang: String = "en"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Config) return false

            // The coin lists compare with List.equals, but CoinEntry has no equals. Two lists
            // holding separate entries with identical fields are therefore unequal.
            if (coins != other.coins) return false
            if (fiatCurrency != other.fiatCurrency) return false
            if (lang != other.lang) return false
            if (timezone != other.timezone) return false
            return true
        }

        override fun hashCode(): Int {
            var result = coins.hashCode()
            result = 31 * result + fiatCurrency.hashCode()
            result = 31 * result + lang.hashCode()
            result = 31 * result + timezone.hashCode()
            return result
        }

        override fun toString(): String {
            return "Config(coins=$coins, fiatCurrency=$fiatCurrency, lang=$lang, timezone=$timezone)"
        }
    }

    class CoinEntry(
        @SerializedName("sort") private val sort: Int?,
        @SerializedName("_id") private val id: String?,
        @SerializedName("name") private val name: String?
    ) {
        /**
         * Gives a CoinEntry with sort, id and name all null.
         */
        constructor() : this(null, null, null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateConfigAndLimitsRequest) return false

        if (config != other.config) return false
        // Limits has no equals, so this compares references: requests built with distinct but
        // identical Limits objects are not equal.
        if (limits != other.limits) return false
        return true
    }

    override fun hashCode(): Int {
        var result = config.hashCode()
        result = 31 * result + limits.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateConfigAndLimitsRequest(config=$config, limits=$limits)"
    }

    class Limits(
        @SerializedName("send") private val send: Limit? = null
    ) {
        /**
         * Buy and withdraw are always serialized with a daily value of 0, whatever the constructor
         * receives.
         */
        @SerializedName("buy") private val buy = Limit(BigDecimal.ZERO)
        @SerializedName("withdraw") private val withdraw = Limit(BigDecimal.ZERO)
    }

    class Limit(@SerializedName("daily") private val daily: BigDecimal)
}
