package app.wallet.selector

import app.base.BasePresenter
import app.exchange.ui2.AssetSelectorDataModel
import app.wallet10.Wallet
import common.Optional
import exchange.preview.TitledResources
import io.reactivex.rxjava3.functions.Function
import quote.SelectionStreams

/**
 * The buy form's wallet summary list model (app.di4.ScreenProvider, screen type 2): [interactor], the buy form's
 * choices, streams the chosen asset with its wallet (app.exchange.processing.ViewProvider's default kind); a failed
 * load shows [errorTitle].
 */
class WalletSummaryListModel(val errorTitle: String, @JvmField val interactor: SelectionStreams, val titledResources: TitledResources) :
    BasePresenter() {

    /** The chosen asset's wallet; empty while no asset, or one with no wallet, is chosen. */
    object WalletSummaryMapper : Function<Optional<AssetSelectorDataModel>, Optional<Wallet>> {
        override fun apply(choice: Optional<AssetSelectorDataModel>): Optional<Wallet> = choice.value?.wallet ?: Optional(null)
    }
}
