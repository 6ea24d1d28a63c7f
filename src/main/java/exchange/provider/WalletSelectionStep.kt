/*
 * Rx mapping step that does one of two jobs, chosen by kind. Kind 0 receives the active wallets
 * and uses the asset list in input and the PresetState in model to choose the preview's wallet,
 * counter-asset, amount and type. It tries, in order, the selected extra params, the selected
 * wallet, remembered preset data, then automatic pairing by WalletSelector.selectWallets. Any
 * other kind receives an optional asset model and returns a Single that zips five first values
 * from owner's repositories with QuoteParamsCombiner. The constructor arguments are untyped and
 * cast per kind, so each caller must pass the types its kind expects.
 */
package exchange.provider

import app.asset4.Asset
import app.buy.model.CreateOrderTx
import app.buy.providers.OrderFormViewModel
import app.buy.providers.OrderSubmitFunction
import app.buy.providers.QuoteParamsCombiner
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.PreviewSelectorEntity
import app.exchange3.PresetState
import app.exchange.ui2.AssetSelectorDataModel
import app.wallet10.ExchangeAmount
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WalletSelectionStep(
    private val kind: Int,
    private val owner: Any,
    private val input: Any,
    private val model: Any
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val activeWallets = o as List<Wallet>
                val state = model as PresetState
                // The three preset values are read once, at this emission.
                val params = state.selectedAdditionalParams.value
                val wallet = state.selectedWallet.value
                val memory = state.memoryPresetData.value

                val assets = input as List<Asset>

                var amount: String? = null
                var type: AssetType? = null
                var selectedAsset: Asset? = null
                val selectedWallet: Wallet? = when {
                    params != null -> {
                        when (params) {
                            is ExchangeAmount.YouGetAmount -> {
                                val walletAsset = assets.firstOrNull { it.identifier == wallet?.getAssetId() }
                                selectedAsset = assets.firstOrNull { t ->
                                    t.identifier == params.youGetAssetId
                                        && t.identifier != wallet?.getAssetId()
                                }
                                amount = params.amount
                                if (walletAsset != null) wallet else null
                            }
                            else -> {
                                // Any other params type falls back to automatic pairing and sets
                                // no amount.
                                val (pairWallet, pairAsset) = WalletSelector.selectWallets(assets, activeWallets)
                                selectedAsset = pairAsset
                                pairWallet
                            }
                        }

                    }
                    wallet != null -> {
                        // A wallet whose asset is not listed is dropped; this path sets no
                        // counter-asset or amount.
                        if (assets.firstOrNull { it.identifier == wallet.getAssetId() } == null) null else wallet
                    }
                    memory != null -> {
                        val memoryWallet = memory.wallet
                        var result = memoryWallet.value
                        // The remembered wallet is dropped when its asset is unlisted, but the
                        // counter-asset below still excludes that wallet's asset, since it checks
                        // memoryWallet rather than result.
                        if (assets.firstOrNull { it.identifier == result?.getAssetId() } == null) {
                            result = null
                        }
                        selectedAsset = assets.firstOrNull { a ->
                            a.identifier == memory.youGetAssetId
                                && a.identifier != memoryWallet.value?.getAssetId()
                        }
                        // Only this path sets the type; toPlainString writes the amount without an
                        // exponent, so 1E+2 becomes 100.
                        amount = memory.amount.toPlainString()
                        type = memory.type
                        result
                    }
                    else -> {
                        val (pairWallet, pairAsset) = WalletSelector.selectWallets(assets, activeWallets)
                        selectedAsset = pairAsset
                        pairWallet
                    }
                }
                // Each field is wrapped even when it is null, so the entity always carries four
                // values.
                return PreviewSelectorEntity(
                    tokenAddress = Optional(selectedWallet),
                    address = Optional(selectedAsset),
                    balance = Optional(amount),
                    headline = Optional(type)
                )
            }
            else -> {
                // Expects the optional to hold an asset, whose identifier selects the analytics
                // asset params.
                val d = o as Optional<AssetSelectorDataModel>
                val viewModel = owner as OrderFormViewModel
                // firstOrError takes the current value of each stream and fails the zip if a
                // stream completes empty; QuoteParamsCombiner receives the five results.
                return d.value!!.let { asset ->
                    Single.zip(
                        viewModel.analytics.getAssetParams(asset.asset.identifier),
                        viewModel.assetRepository.fiatStream().firstOrError(),
                        viewModel.assetRepository.amountStream().firstOrError(),
                        viewModel.assetRepository.countryStream().firstOrError(),
                        viewModel.orderRepository.assetParams.firstOrError(),
                        QuoteParamsCombiner(
                            input as OrderSubmitFunction,
                            model as CreateOrderTx
                        )
                    )
                }
            }
        }
    }
}
