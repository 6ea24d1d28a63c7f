package app.asset4

import android.os.Parcel
import android.os.Parcelable
import app.coin.encodeTimelock
import app.coin.getDerivationPath
import app.coin.toAddressType
import app.coin.toChainType
import app.coin.toScriptType
import app.di2.toBytes
import app.di2.toEncodedString
import app.media.ImageUrls
import bytes.ByteArrayBuilder
import app.wallet10.FeeAssetInfo

data class Asset(
  val name: String,
  val shortName: String,
  val decimals: Int,
  val contract: String,
  val family: CoinType,
  val category: AssetCategory,
  val lightLogo: String?,
  val darkLogo: String?,
  val identifier: String,
  val index: Int,
  val isCashback: Boolean,
  val evm: Evm?,
  val parentAssetId: String,
  val appearance: AssetAppearance?,
  val status: AssetStatus,
  val familyName: String,
  val ton: AssetTon?
) : Parcelable {
    /** The asset's id, as the swap's quote request (swap.SwapTransactionMapper) and the wallet lookup (app.di2.WalletLookup) name it. */
    val currencyId: String get() = identifier

    /** The same id, as the alert rows' matcher (app.selector.ui.ActionDispatcher kind 6) names it. */
    val assetId: String get() = identifier

    /** The same id, as the asset lists' lookups (app.fee.FeeStateRenderer kind 5, app.jalveno.SwapActionHandler) name it. */
    val id: String get() = identifier

    /** The asset's icon (the light logo), as the alert details' icons (app.navigation.ActionHandler) read it. */
    val iconUrl: String? get() = lightLogo

    /** The dark theme's icon (the buy form's currency row, app.cylevan.DispatchingHandler kind 4). */
    val iconDarkUrl: String? get() = darkLogo

    /** The ticker (the asset selector's search, app.garralin.AssetListFunction). */
    val symbol: String get() = shortName
    /** The same ticker under the name a swap's details header reads it by (app.jalveno.SwapActionHandler kind 12). */
    val ticker: String get() = shortName

    /** The network the asset lives on, by name (the asset search of app.cylevan.ViewActionMapper kind 1, the picked currency row). */
    val network: String get() = familyName

    /** The same, as the crypto selector's fee line names it (app.garralin.WalletAssetPresenter). */
    val blockchainName: String get() = familyName

    /** The EVM chain the asset lives on; none off EVM (app.assets.rx.WalletLookupFunction). */
    val chain: Evm? get() = evm

    /** The asset's category and family under the names the filter chips read (app.navigation.ActionHandler). */
    val kind: AssetCategory get() = category
    val blockchain: CoinType get() = family
    val evmChain: Evm? get() = evm

    /** The asset's network as the chain-enable dialog (app.oblato) shows it: its logos and family names. */
    class Kit(val icons: ImageUrls?, val familyFullName: String, val familyShortName: String)

    val kit: Kit? get() = Kit(getLogos(), familyName.ifEmpty { name }, shortName)

    fun getFamilyBytes(): ByteArray {
        val os = ByteArrayBuilder(ByteArray(0))
        os.writeByte(family.toChainType())
        os.writeByte(family.toAddressType())
        os.writeByte(family.toScriptType())
        os.writeBytes(*family.getDerivationPath())
        return os.toByteArray()
    }

    /**
     * Bytes are version 1 and flag 0, then the family block, an optional chain id, then a token
     * entry for TOKEN assets only.
     */
    fun toCellBytes(): String {
        val os = ByteArrayBuilder(ByteArray(0))
        os.writeByte(1)
        os.writeByte(0)
        // Family bytes, prefixed with their length
        os.writeBytes(*getFamilyBytes().size.toShort().toBytes())
        os.writeBytes(*getFamilyBytes())
        // Only EVM assets add the encoded chain id; other assets go straight to the token entry.
        if (evm != null) {
            val timelock = evm.chainId.encodeTimelock()
            os.writeBytes(*timelock)
        }
        when (category) {
            AssetCategory.TOKEN -> {
                // The branch keys on the ordinal, so reordering CoinType changes which families
                // are accepted and how their contract is encoded.
                val contractBytes = when (family.ordinal) {
                    // These families write the contract lowercased; the next group keeps its case.
                    2, 7, 9, 13 -> contract.lowercase().toByteArray()
                    10, 11, 12 -> contract.toByteArray()
                    else -> {
                        throw IllegalStateException("the family $family is not supported")
                    }
                }
                // Token type id for each family
                val tokenType = when (family.ordinal) {
                    2 -> 1
                    7 -> 3
                    9 -> 1
                    10 -> 2
                    11 -> 4
                    12 -> 5
                    13 -> 6
                    else -> {
                        throw IllegalStateException("the family $family is not supported")
                    }
                }
                // Token entry: tag 3, payload length, type id, contract length, contract
                val tokenOs = ByteArrayBuilder(ByteArray(0))
                tokenOs.writeByte(3)
                // The payload length counts the type byte and the contract-length byte, so a
                // 42-byte contract gives 44.
                tokenOs.writeBytes(*(contractBytes.size + 2).toShort().toBytes())
                tokenOs.writeByte(tokenType.toByte())
                // The contract length has one byte, so contracts longer than 127 bytes wrap to a
                // negative value.
                tokenOs.writeByte(contractBytes.size.toByte())
                tokenOs.writeBytes(*contractBytes)
                val tokenBytes = tokenOs.toByteArray()
                os.writeBytes(*tokenBytes)
            }
            else -> {}
        }
        return os.toByteArray().toEncodedString()
    }

    fun toAssetIcons(): FeeAssetInfo = FeeAssetInfo(
        shortName,
        getLogos()
    )

    /** The token's contract, under the name the session request step resolves the asset by (app.wallet.request.CompositeStepHandler kind 0). */
    val contractAddress: String get() = contract

    fun getLogos(): ImageUrls = ImageUrls(lightLogo, darkLogo)

    /** The same as [getLogos], in the call form of the wallet details list (app.wallet.details.CombineFlow). */
    fun logos(): ImageUrls = getLogos()

    /** The asset's images and name, under the calls app.wallet5.WalletHelper builds an exchange order's legs with. */
    fun icon(): ImageUrls = getLogos()

    fun name(): String = name

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly, since a Parcel is read back in write
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeInt(decimals)
        dest.writeString(contract)
        // Enums are written by name and read back with valueOf, so renaming a constant breaks
        // reading parcels that hold it.
        dest.writeString(family.name)
        dest.writeString(category.name)
        dest.writeString(lightLogo)
        dest.writeString(darkLogo)
        dest.writeString(identifier)
        dest.writeInt(index)
        dest.writeInt(if (isCashback) 1 else 0)
        // A 0 or 1 marker comes before each nullable object so the reader knows whether to read
        // its fields.
        if (evm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            evm.writeToParcel(dest, flags)
        }
        dest.writeString(parentAssetId)
        if (appearance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appearance.writeToParcel(dest, flags)
        }
        dest.writeString(status.name)
        dest.writeString(familyName)
        if (ton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ton.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Asset> = object : Parcelable.Creator<Asset> {
            // Every non-null field read here with !! throws if a null string was written in its
            // place.
            override fun createFromParcel(parcel: Parcel): Asset = Asset(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                CoinType.valueOf(parcel.readString()!!),
                AssetCategory.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                when (parcel.readInt()) {
                    0 -> null
                    else -> Evm.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 -> null
                    else -> AssetAppearance.CREATOR.createFromParcel(parcel)
                },
                AssetStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 -> null
                    else -> AssetTon.CREATOR.createFromParcel(parcel)
                }
            )
            override fun newArray(size: Int): Array<Asset?> = arrayOfNulls(size)
        }
    }
}
