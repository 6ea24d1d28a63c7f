package app.wallet.selector

import app.base.BasePresenter
import exchange.preview.TitledResources
import quote.SelectionStreams
import wallets.WalletsRepository

/**
 * The buy form's list of the wallets' assets (app.di4.ScreenProvider, screen type 3): [interactor], the buy form's
 * choices, takes the asset picked among [walletsRepository]'s wallets; [titledResources] is its title row, [errorTitle]
 * what a failed load shows.
 */
class WalletAssetListModel(
    val errorTitle: String,
    @JvmField val interactor: SelectionStreams,
    val walletsRepository: WalletsRepository,
    val titledResources: TitledResources,
) : BasePresenter()
