package app.wallet.selector

import app.assets.AssetListItem
import app.base.BasePresenter
import com.jakewharton.rxrelay3.PublishRelay
import common.Optional
import me.dmdev.rxpm.command

/**
 * The asset picker's list model, as app.jalveno's steps use it: a tapped asset goes out on
 * [results] (the asset, then the done signal) before [backCommand] closes the list
 * (ClickActionDispatch kind 10; a picked wallet goes out as selectedCoin, kind 2); a failed load shows [errorTitle] (ActionDispatch's error branch).
 */
class AssetSelectionListModel(val errorTitle: String, val results: Results) : BasePresenter() {

    /** What the picker hands back to the screen that opened it. */
    class Results {
        val selectedAsset: PublishRelay<Optional<AssetListItem>> = PublishRelay.create()
        val selectionDone: PublishRelay<Unit> = PublishRelay.create()

        /** A picked wallet with the asset it holds (ClickActionDispatch kind 2 hands it back before going back). */
        val selectedCoin: PublishRelay<Optional<app.component2.WalletRef>> = PublishRelay.create()

        /** The picked assets, as they are handed back. */
        fun assetStream(): app.streams.SourceStream<Optional<AssetListItem>> = app.streams.SourceStream(selectedAsset)
    }

    /** [results] under the name ClickActionDispatch kind 2 hands a wallet pick back on. */
    val streams: Results get() = results

    /** [results] under the name wallet.addresses.ProviderFactory kind 5 reads the picked assets from. */
    @JvmField val interactor: Results = results

    /** A picked asset as a list: the asset, or none when the pick was cleared. */
    object AssetSelectionMapper : io.reactivex.rxjava3.functions.Function<Optional<AssetListItem>, List<AssetListItem>> {
        override fun apply(picked: Optional<AssetListItem>): List<AssetListItem> = listOfNotNull(picked.value)
    }

    val backCommand = command<Unit>()

    /** [errorTitle] under the name app.brarenia.LazyProvider's last kind reads it by. */
    @JvmField val error: String = errorTitle

    /** app.di4.ScreenProvider (screen type 1) builds the picker for the buy form with its choices and title row; no line reads them. */
    constructor(errorTitle: String, selection: quote.SelectionStreams, titleRow: exchange.preview.TitleOnly) : this(errorTitle, Results())
}
