/*
 * Models a Cardano token balance as a parcelable data class that passes its fields to the shared
 * Wallet base with a fixed HD address type, Cardano family and token category. The display balance
 * comes from the raw integer amount and the decimals, and the fiat value comes from that balance
 * and the price. serialize builds a hex key from the inherited id bytes followed by a section
 * holding the lowercased asset text. masterId exposes the base class's own serialization as the
 * parent key.
 */
package app.ada

import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import java.io.ByteArrayOutputStream
import app.di2.CryptoUtils
import app.di2.CryptoUtils.Companion.toHex
import kotlinx.parcelize.RawValue
import app.media.ImageUrls
import app.wallet10.AddressType
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import java.math.BigInteger

/**
 * The constructor hands Wallet the constants AddressType.HD, false, CoinType.CARDANO and
 * AssetCategory.TOKEN, so the base sees those values whatever category and family are set to here.
 */
@Parcelize
data class CardanoToken(
    override var name: String,
    override var shortName: String,
    override val fiatName: String = "",
    override val fiatSymbol: String = "",
    override val fiatPrice: BigDecimal = BigDecimal.ZERO,
    override val growth: BigDecimal = BigDecimal.ZERO,
    override val decimals: Int,
    override var sorting: Int = 999,
    override val lastSyncTime: Long = 0,
    override var description: String = "",
    override val lightIconUrl: String,
    override val darkIconUrl: String,
    override var assetId: String,
    open val asset: @RawValue TokenAsset,
    open val addressType: FixedFeeOption.Era,
    open val blockHeight: BigInteger = BigInteger.ZERO,
    override val availableBalance: BigInteger = BigInteger.ZERO,
    open val inIndex: Int = 0,
    open val outIndex: Int = 0,
    override val additionalIcons: ImageUrls?,
    override val category: AssetCategory = AssetCategory.TOKEN,
    override val family: CoinType = CoinType.CARDANO,
    override val assetAppearance: AssetAppearance?,
): app.token.TokenWallet, Wallet(name, shortName, fiatName, fiatSymbol, fiatPrice, growth, decimals, sorting, lastSyncTime, availableBalance, description, lightIconUrl, darkIconUrl, assetId, AddressType.HD, false, additionalIcons, CoinType.CARDANO, AssetCategory.TOKEN, assetAppearance) {
    /** The ADA wallet whose coin pays its fees: its key record, which this token's id ([serialize]) starts with. */
    override val masterId: String get() = super.serialize()

    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): CardanoToken = copy(name = name)


    /**
     * Moves the decimal point left by decimals places, so 2500000 with 6 decimals gives 2.5; the
     * divisor is a power of ten, so the exact division always ends, but a negative decimals makes
     * pow throw.
     */
    override val balance: BigDecimal
        get() = BigDecimal(availableBalance).divide(BigDecimal.TEN.pow(decimals))

    /**
     * Stays zero while fiatPrice keeps its default of zero.
     */
    override val fiatBalance: BigDecimal
        get() = balance * fiatPrice

    /**
     * Fees are labelled with the family's ticker in upper case plus this token's extra icons.
     */
    override val networkInfo: FeeAssetInfo get() {
        return FeeAssetInfo(family.ticker.uppercase(), additionalIcons)
    }

    /**
     * Writes bytes 1 and 0, the idBytes length via CryptoUtils.shortToBytes, then the id bytes;
     * the asset section follows, and the whole buffer is returned as hex.
     */
    override fun serialize(): String {
        val script = ByteArrayOutputStream()
        script.write(1)
        script.write(0)
        script.write(CryptoUtils.shortToBytes(idBytes.size.toShort()))
        script.write(idBytes)

        // Lowercasing makes the key the same whatever case asset.toString() returns.
        val assetInBytes = asset.toString().lowercase().toByteArray()
        val assetAssetRes = ByteArrayOutputStream()
        assetAssetRes.write(3)
        // length covers the type byte, the name length byte and the name itself
        assetAssetRes.write(CryptoUtils.shortToBytes((assetInBytes.size + 2).toShort()))
        // For an asset text of 10 bytes the section reads 3, the short 12, 3, 10, then the 10 text
        // bytes.
        assetAssetRes.write(3)
        assetAssetRes.write(assetInBytes.size)
        assetAssetRes.write(assetInBytes)
        script.write(assetAssetRes.toByteArray())

        return script.toByteArray().toHex()
    }

    /**
     * Lists every constructor property in declaration order, with asset printed through its own
     * toString.
     */
    override fun toString(): String {
        return "CardanoToken(name=$name, shortName=$shortName, fiatName=$fiatName, fiatSymbol=$fiatSymbol, fiatPrice=$fiatPrice, growth=$growth, decimals=$decimals, sorting=$sorting, lastSyncTime=$lastSyncTime, description=$description, lightIconUrl=$lightIconUrl, darkIconUrl=$darkIconUrl, assetId=$assetId, asset=$asset, addressType=$addressType, blockHeight=$blockHeight, availableBalance=$availableBalance, inIndex=$inIndex, outIndex=$outIndex, additionalIcons=$additionalIcons, category=$category, family=$family, assetAppearance=$assetAppearance)"
    }
}
