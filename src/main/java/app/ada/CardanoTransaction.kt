package app.ada

import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.media.ImageUrls
import app.wallet10.AddressType
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Token entry on the Cardano chain; the constructor values passed to Wallet are repeated by the
 * overrides below, so a change to one must be matched in the other.
 */
class CardanoTransaction(
    override var name: String,
    val xpub: String,
    amount: BigInteger,
    private val policyId: String,
    private val assetName: String,
    private val darkIconUrl: String,
    private val fingerprint: String,
    private val assetId: String,

) :
    Wallet(
        name, "ADA", "",
        "", BigDecimal.ZERO, BigDecimal.ZERO,
        0, 999, 0, amount,
        "", "", "", "",
        AddressType.HD, null, CoinType.CARDANO, AssetCategory.TOKEN, null
    ) {
    override var symbol = "ADA"
    override val shortName = ""
    override val fiatSymbol = ""
    override val fiatPrice: BigDecimal = BigDecimal.ZERO
    override val fiatValue: BigDecimal = BigDecimal.ZERO
    /**
     * With decimals at 0, amount equals rawAmount, since the divisor is 10^0 = 1.
     */
    override val decimals: Int = 0
    override var gapLimit: Int = 999
    override val date: Long = 0
    private val blockHeight: BigInteger = BigInteger.ZERO
    override val rawAmount: BigInteger = amount

    /**
     * divide without a scale or rounding mode throws if the quotient does not terminate; a power
     * of ten as divisor always terminates, e.g. 1234 / 10^2 = 12.34.
     */
    override val amount: BigDecimal
        get() = BigDecimal(rawAmount).divide(BigDecimal.TEN.pow(decimals))
    /**
     * fiatPrice is zero, so fiatAmount is always zero.
     */
    override val fiatAmount: BigDecimal
        get() = amount.multiply(fiatPrice)
    override var txHash: String? = ""
    override var metadata: String = ""
    override val description = ""
    override val lightIconUrl: String = ""
    override val assetAppearance: AssetAppearance? = null
    override val category = AssetCategory.TOKEN
    override val coinType = CoinType.CARDANO
    override val imageUrls: ImageUrls? = null

    private val addressType: ScriptPubKeyProducer.AddressType = ScriptPubKeyProducer.AddressType.SHELLY
    /**
     * Serializes through a CardanoToken built from this entry's fields; policyId, assetName,
     * darkIconUrl, fingerprint and assetId are not passed on.
     */
    override fun serialize(): String {
        val tokenAsset = TokenAsset(xpub)

        return CardanoToken(
            name, symbol, shortName, fiatSymbol,
            fiatPrice, fiatValue, decimals, gapLimit,
            date, null, lightIconUrl, description,
            metadata, tokenAsset, addressType, blockHeight,
            rawAmount, 0, 0, null,
            assetAppearance).serialize()
    }
}
