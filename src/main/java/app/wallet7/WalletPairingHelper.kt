/*
 * Puts three callbacks on one class: a Firebase component factory that builds an ML Kit thread
 * pool, a Crashlytics analytics logger that only writes a debug line, and an Rx predicate that
 * filters wallet-session events. The companion's helpers share no state. They are a child-view
 * lookup, a mapping from Trc20Token to WalletAsset, a mapping from TokenInfo to Trc20Token, and
 * ASN.1 encoding of BouncyCastle keys, where each encoder rejects a key of the wrong kind.
 */
package app.wallet7

import com.google.mlkit.common.sdkinternal.MlKitThreadPool as j_2
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import android.os.Bundle
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.asset4.AssetAppearance
import app.asset4.AssetColors
import app.media.ImageUrls
import app.transactions2.Trc20Token
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.crypto.params.AsymmetricKeyParameter
import org.bouncycastle.crypto.util.PrivateKeyInfoFactory
import org.bouncycastle.crypto.util.SubjectPublicKeyInfoFactory
import io.reactivex.rxjava3.functions.Predicate
import tron.token.dao.TokenInfo
import tron.token.dao.WalletAsset
import app.wallet.session.RequestSource as EventSource
import app.wallet.session.SourcedEvent as WalletKitEvent
import com.reown.walletkit.client.Wallet
import java.math.BigDecimal

class WalletPairingHelper : ComponentFactory<Any>, AnalyticsEventLogger, Predicate<Any>
{
    override fun logEvent(name: String, bundle: Bundle?)
    {
        // The event name and bundle are dropped. The only effect is a debug line, written when the
        // FirebaseCrashlytics tag is loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics",
            "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
            null)
    }
    /**
     * The container is not consulted, and every call builds a new thread pool.
     */
    override fun create(container: ComponentContainer) = j_2()

    override fun test(eventR: Any) : Boolean
    {
        // An element that is not a SourcedEvent throws ClassCastException instead of being
        // filtered out.
        val event = eventR as WalletKitEvent
        val isRequest = event.value is Wallet.Model.SessionProposal || event.value is Wallet.Model.SessionRequest
                || event.value is Wallet.Model.Error

        val fromDappBrowser = event.type == EventSource.Dapp_Browser

        // Passes session proposals, session requests and errors from any source, plus every event
        // whose source is Dapp_Browser.
        return isRequest || fromDappBrowser
    }

    companion object
    {

        // The given view itself is never matched. Only its direct children are asked, each through
        // findViewById, which also searches that child's descendants, so the first match in child
        // order wins. A view that is not a ViewGroup gives null.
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

        // Every asset gets walletId as its id. Fields are renamed on the way (description to
        // alias, sorting to precision), and label holds the token's serialize() output. An empty
        // list gives an empty ArrayList.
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
            // The fiat price is price × fiatRate, with a missing rate counted as zero. Price 2 and
            // rate 1.5 give 3, price 2 with no rate gives 0, and no price gives 0.
            val calculated = price?.multiply(fiatRate ?: BigDecimal.ZERO) ?: BigDecimal.ZERO
            // Missing logos, fiat code and fiat symbol become empty strings, and a missing 24h
            // change becomes zero, so these token fields never carry null.
            val logoUrl = lightLogo ?: ""
            val shortDescription = fiatCode ?: ""
            val updatedPrice = change24h ?: BigDecimal.ZERO
            val chainLogoUrl = this.darkLogo ?: ""
            val baseUrl = fiatSymbol ?: ""

            // For the foreground colour lists, null becomes an empty list and entries that are not
            // Int are dropped.
            return Trc20Token(
                name = name,
                lightIconUrl = logoUrl,
                fiatName = shortDescription,
                shortName = shortName,
                description = alias,
                assetId = tokenAssetId,
                fiatPrice = calculated,
                growth = updatedPrice,
                sorting = sorting,
                decimals = decimals,
                lastSyncTime = lastSyncTime,
                darkIconUrl = chainLogoUrl,
                fiatSymbol = baseUrl,
                additionalIcons = ImageUrls(parentLightLogo, parentDarkLogo),
                // Colors are only built when all four counters are present
                assetAppearance = darkBackground?.let { holders ->
                    darkAngle?.let { rank ->
                        lightBackground?.let { updatedHeight ->
                            lightAngle?.let { createdHeight ->
                                AssetAppearance(
                                    dark = AssetColors(holders, rank, darkForeground.orEmpty().filterIsInstance<Int>()),
                                    light = AssetColors(updatedHeight, createdHeight, lightForeground.orEmpty().filterIsInstance<Int>()),
                                    parentAssetId = walletAssetId,
                                    assetId = tokenAssetId,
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

        fun encodePublicKey(publicKeyParams: AsymmetricKeyParameter): ByteArray?
        {
            // A private key throws, while a failure inside encoding returns null, so callers must
            // handle both outcomes.
            if (publicKeyParams.isPrivate)
            {
                throw IllegalArgumentException("private key found")
            }
            return try
            {
                // Wraps the key as SubjectPublicKeyInfo and returns its ASN.1 encoding.
                val subjectPublicKeyInfo = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(publicKeyParams)
                val encoded = subjectPublicKeyInfo.encoded
                encoded
            }
            catch (e: Exception)
            {
                null
            }
        }

        fun encodePrivateKey(privateKeyParams: AsymmetricKeyParameter, publicKeyParams: ASN1Set): ByteArray?
        {
            // Mirrors encodePublicKey: a public key throws, and an encoding failure returns null.
            if (!privateKeyParams.isPrivate)
            {
                throw IllegalArgumentException("public key found")
            }
            return try
            {
                // The ASN1Set goes to the factory as the second argument, alongside the private
                // key.
                val privateKeyInfo = PrivateKeyInfoFactory.createPrivateKeyInfo(privateKeyParams, publicKeyParams)
                val encoded = privateKeyInfo.encoded
                encoded
            }
            catch (e: Exception)
            {
                null
            }
        }
    }
}
