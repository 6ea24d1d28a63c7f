/*
 * Acts both as a ViewModelProvider.Factory and as a one-argument function, sharing the receiver
 * and args fields that one of three constructors sets. create works only when receiver is a
 * KClass, as the KClass/Bundle constructor sets it. invoke works only when args is an Asset, as
 * the first constructor sets it. BaseViewModelFragment uses the KClass/Bundle form in onCreate.
 */
package app.ui.factory

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.asset4.Asset
import app.asset4.AssetCategory
import app.transaction3.EvmErc20Token
import app.media.MediaCallback
import kotlin.jvm.functions.Function1 as Function
import app.wallet10.Wallet
import kotlin.reflect.KClass

// Builds a view model with its first constructor, handing over the arguments bundle when it takes one.
class BundleViewModelFactory : ViewModelProvider.Factory, Function<Any?, Any?> {

    /**
     * Holds a view model, byte array or KClass, depending on which constructor ran.
     */
    val receiver: Any
    val args: Any?

    constructor(assetsViewModel: Any, asset: Asset?) {
        receiver = assetsViewModel
        args = asset
    }

    constructor(mnemonic: String) {
        // UTF-8 bytes of the mnemonic; args gets a lazy built from MediaCallback.
        receiver = ByteArray(0) + mnemonic.toByteArray(Charsets.UTF_8)
        args = lazy(MediaCallback(this, 2))
    }

    constructor(viewModelClass: KClass<*>, args: Bundle?) {
        receiver = viewModelClass
        this.args = args
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val clazz = receiver as KClass<*>
        // The requested class must be the receiver class or one of its supertypes; asking for
        // ViewModel with a subclass receiver passes.
        if (modelClass.isAssignableFrom(clazz.java)) {
            val constructor = clazz.constructors.firstOrNull()
                ?: throw IllegalArgumentException("ViewModel ${clazz.simpleName} has no primary constructor")
            val params = constructor.parameters
            return when {
                params.isEmpty() -> constructor.call() as T
                // Only a no-argument constructor or one taking a single Bundle is accepted; a null
                // args bundle is passed through as null.
                params.size == 1 && params[0].type.classifier == Bundle::class -> {
                    constructor.call(args as Bundle?) as T
                }
                else -> throw IllegalArgumentException("Constructor parameters do not match")
            }
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(wallets: Any?): Any? {
        val walletList = wallets as List<Wallet>
        // args must be a non-null Asset, otherwise this throws.
        val targetAsset = (args as Asset?)!!
        // A token asset yields false without scanning. Otherwise a wallet matches when it is a
        // token with the same family and the same chain id. Two nulls also count as equal, so a
        // non-ERC-20 wallet matches an asset with no evm data.
        val found = if (targetAsset.category == AssetCategory.TOKEN) false else {
            walletList.any { w ->
                w.category == AssetCategory.TOKEN &&
                    w.family == targetAsset.family &&
                    (w as? EvmErc20Token)?.chainId == targetAsset.evm?.chainId
            }
        }
        // The asset is returned alongside the flag so the caller gets both.
        return Pair(found, targetAsset)
    }
}
