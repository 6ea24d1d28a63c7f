package app.wallet10

import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import bytes.PublicWriteBytes
import coin.addressType
import coin.chainType
import coin.derivationPath
import coin.scriptType
import crypto.encodeToString
import crypto.toShortBytes
import app.media.ImageUrls
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Date

/**
 * Base class of the wallet assets.
 *
 * Subclasses of this class represent specific wallet types.
 */
abstract class Wallet(

    open var name: String,

    open var shortName: String,

    open val fiatName: String,

    open val fiatSymbol: String,

    open val fiatPrice: BigDecimal,

    open val growth: BigDecimal,

    open val decimals: Int,

    open var sortOrder: Int,

    open val timestamp: Long,

    open val availableBalance: BigInteger,

    description: String = "",

    open val lightIconUrl: String,

    open val darkIconUrl: String,

    open var assetId: String,

    open val derivation: ScriptPubKeyProducer,

    private val active: Boolean = false,

    open val network: ImageUrls?,

    open val family: CoinType,

    open val category: AssetCategory,

    open val balanceProvider: AssetAppearance?

) {

    /**
     * Reads the private constructor flag, which defaults to false.
     */
    open val isActive: Boolean get() = active

    open var description: String? = description

    /**
     * Returns true if this asset represents the same coin as the given param.
     * Disregards any differences in description and account state.
     */
    fun isSameAsset(other: Wallet?): Boolean {
        // Compares ids ignoring case, so differing names, balances or descriptions still match.
        return other != null && id.compareTo(other.id, ignoreCase = true) == 0
    }

    // True if the timestamp lies in the future or is more than ten seconds old.
    fun isStale(): Boolean {
        // If now is 20000 and timestamp is 15000, delta is 5000 and the wallet is fresh. A
        // timestamp of 9000 is stale, and so is any timestamp after now.
        val delta = Date().time - timestamp
        return delta < 0 || delta > 10000
    }

    // Creates a Cardano wallet without any arguments set.
    open fun createPlaceholder(): CardanoWallet = CardanoWallet(null, null)

    fun getIconPair() = ImageUrls(lightIconUrl, darkIconUrl)

    open val displayName: String get() = name

    open val minFee: BigDecimal get() = BigDecimal.ZERO

    open val maxFee: BigDecimal get() = BigDecimal.ZERO

    /**
     * Rebuilt on every read from the fields of family, and id is built from it.
     */
    val idBytes: ByteArray
        get() = PublicWriteBytes(ByteArray(0)).run {
            writeBytes(family.chainType)
            writeBytes(family.addressType)
            writeBytes(family.scriptType)
            writeBytes(*family.derivationPath)
            toByteArray()
        }

    // Encoded from the bytes 1 and 0, the length of idBytes as a short and idBytes itself.
    open val id: String
    get() = PublicWriteBytes(ByteArray(0)).run {
            writeBytes(1)
            writeBytes(0)
            // The length is written as a Short, so 40 bytes write 40. Lengths above 32767 wrap
            // around.
            writeBytes(*idBytes.size.toShort().toShortBytes())
            writeBytes(*idBytes)
            toByteArray().encodeToString()
        }

    abstract val feeAmount: BigDecimal

    abstract val totalBalance: BigDecimal
}
