package app.wallet.selector

import app.base.BasePresenter
import exchange.preview.TitledResources
import quote.SelectionStreams
import wallets.WalletsRepository

/**
 * The buy form's list of the wallets' assets (app.di4.ScreenProvider, screen type 3), holding what that graph hands it:
 * [interactor], the buy form's choices, [walletsRepository]'s wallets, [titledResources] its title row and [errorTitle]
 * what a failed load shows.
 */
class WalletAssetListModel(
    val errorTitle: String,
    @JvmField val interactor: SelectionStreams,
    val walletsRepository: WalletsRepository,
    val titledResources: TitledResources,
) : BasePresenter()
