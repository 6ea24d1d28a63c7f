package app.wallet7

import R6.j_2
import a6.A_2
import a6.e_2
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.asset4.AssetAppearance
import app.asset4.AssetColors
import app.media.ImageUrls
import app.transactions2.Trc20Token
import br.C_2
import io.reactivex.rxjava3.functions.Predicate
import tron.token.dao.TokenInfo
import tron.token.dao.WalletAsset
import walletconnect.EventSource
import walletconnect.WalletKitEvent
import java.math.BigDecimal

class WalletPairingHelper : e_2, e6.a_2, Predicate
{
    override fun a(bundle: Bundle)
    {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics",
            "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
            null)
    }
    override fun c(container: A_2) = j_2()

    // The cast assumes every event passed in is a WalletKitEvent; any other type throws
    // ClassCastException.
    override fun test(eventR: Any?) : Boolean
    {
        val event = eventR as WalletKitEvent
        val isRequest = event.model is com.valtatix.walletkit.client.b_2.l_2 || event.model is com.valtatix.walletkit.client.b_2.m_2
                || event.model is com.valtatix.walletkit.client.b_2.b_3

        val fromDappBrowser = event.source == EventSource.Dapp_Browser

        // Passes events whose model is one of the three request types, and every event from the
        // dapp browser whatever its model.
        return isRequest || fromDappBrowser
    }

    companion object
    {

        // Searches only below the given view: each direct child's findViewById also matches the
        // child itself, and the first hit in child order wins. A plain view, or one with no match,
        // gives null.
        fun findViewByIdRecursive(id: Int, view: View): View?
        {
            // Only check if we're in a ViewGroup - if not, it's a leaf node
            if (view is ViewGroup)
            {
                // Search through all children
                for (i in 0 until view.childCount)
                {
                    val result = view.getChildAt(i).findViewById<View?>(id)
                    if (result != null)
                    {
                        return result
                    }
                }
            }
            return null
        }

        // Every asset gets the same walletId; the token's serialized form is kept in label.
        fun toSessionDtos(walletId: Int, tokens: List<Trc20Token>): ArrayList<WalletAsset>
        {
            return ArrayList(tokens.map { entity: Trc20Token ->
                WalletAsset(
                    id = walletId,
                    alias = entity.description,
                    precision = entity.sorting,
                    balance = entity.availableBalance,
                    lastUpdated = entity.lastSyncTime,
                    label = entity.serialize(),
                    parentWalletId = entity.parentWalletId,
                    contractAddress = entity.contractAddress,
                    assetId = entity.assetId
                )
            })
        }

        fun TokenInfo.toDomainTransaction(): Trc20Token
        {
            // If marketCap is null the value is zero, and a null priceChange also gives zero; for
            // example 1000 × 0.05 = 50.
            val calculated = marketCap?.multiply(priceChange ?: BigDecimal.ZERO) ?: BigDecimal.ZERO
            val logoUrl = iconUrl ?: ""
            val shortDescription = description ?: ""
            val updatedPrice = price ?: BigDecimal.ZERO
            // This is the receiver's own logoUrl, which the local logoUrl above shadows; that
            // local holds iconUrl.
            val chainLogoUrl = this.logoUrl ?: ""
            val baseUrl = website ?: ""

            return Trc20Token(
                name = name,
                logoUrl = logoUrl,
                description = shortDescription,
                shortName = shortName,
                tokenId = id,
                assetId = tokenAssetId,
                availableUsdValue = calculated,
                currentPrice = updatedPrice,
                displayIndex = sortOrder,
                decimals = decimals,
                lastSyncTime = lastUpdated,
                chainLogoUrl = chainLogoUrl,
                baseUrl = baseUrl,
                imageSet = ImageUrls(family, category),
                // Colors are only built when all four counters are present
                colorScheme = holders?.let { holders ->
                    rank?.let { rank ->
                        updatedHeight?.let { updatedHeight ->
                            createdHeight?.let { createdHeight ->
                                AssetAppearance(
                                    primaryColors = AssetColors(holders, rank, tags),
                                    secondaryColors = AssetColors(updatedHeight, createdHeight, aliases),
                                    walletAssetId = walletAssetId,
                                    assetInfoId = tokenAssetId,
                                )
                            }
                        }
                    }
                },
                availableBalance = balance,
                parentWalletId = parentWalletId,
                contractAddress = contractAddress,
            )

        }

        // Refuses parameters flagged e, which the message names as private; an encoding failure
        // returns null instead of throwing.
        fun encodePublicKey(publicKeyParams: tr.b_2): ByteArray?
        {
            if (publicKeyParams.e)
            {
                throw IllegalArgumentException("private key found")
            }
            return try
            {
                val subjectPublicKeyInfo = `is`.d_2.a(publicKeyParams)
                val encoded = subjectPublicKeyInfo.k()
                encoded
            }
            catch (e: Exception)
            {
                null
            }
        }

        // The reverse check of encodePublicKey: it needs parameters flagged e, and an encoding
        // failure also gives null.
        fun encodePrivateKey(privateKeyParams: tr.b_2, publicKeyParams: C_2): ByteArray?
        {
            if (!privateKeyParams.e)
            {
                throw IllegalArgumentException("public key found")
            }
            return try
            {
                val privateKeyInfo = `is`.b_2.a(privateKeyParams, publicKeyParams)
                val encoded = privateKeyInfo.k()
                encoded
            }
            catch (e: Exception)
            {
                null
            }
        }
    }
}
