/*
 * Loads one wallet and one asset, named by the identifiers in the construction arguments, and
 * publishes what a details pager shows about them. Construction reads both identifiers, injects
 * the dependencies and starts a single coroutine. That coroutine fills the observable fields in
 * order: walletFlow, then the two wallet-type flags, then the title, subtitle and asset appearance
 * in detailsLiveData. Observers see only the initial values (empty Optional, false, false, no
 * details) until that load finishes.
 */
package io.noone.androidwallet.ui.wallet_details

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.asset4.AssetCategory
import assetgateway.AssetGatewayHolder
import balance.WalletProvider
import base.SingleLiveEvent
import wallet.bitcoin2.BtcWallet
import app.wallet.details.PeriodData
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import resources.ResourcesRepository
import ripple.RippleWallet
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import util.Optional
import app.wallet10.Wallet

class WalletDetailsPagerViewModel(args: Bundle?) : BaseViewModel(args) {
    @Inject
    lateinit var walletProvider: WalletProvider

    @Inject
    lateinit var assetProvider: AssetGatewayHolder

    @Inject
    lateinit var resourcesRepository: ResourcesRepository

    lateinit var walletId: String
    lateinit var assetId: String

    /**
     * Starts as an empty Optional, so collectors get null before the wallet is loaded.
     */
    val walletFlow = MutableStateFlow(Optional<Wallet>(null))

    val detailsLiveData = MutableLiveData<PeriodData>()

    private val hasFunds = MutableLiveData(false)
    private val isSpecialWallet = MutableLiveData(false)

    val hasFundsLive: LiveData<Boolean> = hasFunds
    val isSpecialWalletLive: LiveData<Boolean> = isSpecialWallet

    val titleLiveData = SingleLiveEvent<String>()
    val subtitleLiveData = SingleLiveEvent<String>()

    init {
        // Throws IllegalArgumentException when there are no arguments, before injection or any key
        // is read.
        requireNotNull(args)
        App.appComponent.inject(this)
        // A missing key makes construction fail, so walletId and assetId are always set once init
        // returns.
        walletId = args.getString("wallet_identifier") ?: throw IllegalArgumentException("walletId is required")
        assetId = args.getString("asset_id") ?: throw IllegalArgumentException("assetId is required")

        viewModelScope.launch {
            safe {
                val wallet = walletProvider.loadWalletAddressById(walletId)
                walletFlow.emit(Optional(wallet))
                isSpecialWallet.value =
                    wallet is TronWallet || wallet is BtcWallet || wallet is Trc20Token
                // True only for a RippleWallet whose balance is at or above the threshold, for
                // example exactly equal to it; every other wallet type gets false.
                hasFunds.value = wallet is RippleWallet && wallet.balance >= RippleWallet.BALANCE_THRESHOLD
                val asset = assetProvider.assetGateway.getAsset(assetId)
                // The format string from resources takes the wallet name first and its short name
                // second.
                val title = String.format(resourcesRepository.getString(2131952992),
                    wallet.name,
                    wallet.shortName
                )
                // An EVM family name wins; otherwise a non-WALLET category uses the uppercased
                // family code, e.g. "btc" becomes "BTC", falling back to the asset short name when
                // the code is empty; a WALLET category without EVM data gets null.
                val subtitle = if (asset.evm != null) {
                    asset.evm!!.familyShortName
                } else if (asset.category != AssetCategory.WALLET) {
                    asset.family.code.uppercase().ifEmpty {
                        asset.shortName
                    }
                } else {
                    null
                }
                // Setting value directly needs the main thread, which viewModelScope runs on by
                // default.
                detailsLiveData.value = PeriodData(title, subtitle, asset.appearance)
            }
        }
    }

    // No extra setup is needed for this screen.
    fun onReady() {}
}
