package ui

import app.wallet.balance.WalletsInteractor
import app.wallet10.Wallet
import format.AmountFormat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.state
import partfoliolist.PartfolioItem
import timber.log.Timber

/**
 * The portfolio screen's model (ui.PartfolioFragment): the wallets' total fiat value as the title, the fiat
 * currency as the subtitle, and a row per wallet with its balance and that balance's fiat value.
 */
class PartfolioPresentationModel(private val wallets: WalletsInteractor) : PresentationModel() {

    val titleText = state<String>()
    val subtitleText = state<String>()
    val items = state<List<PartfolioItem>>()

    override fun onCreate() {
        super.onCreate()
        wallets.wallets()
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it) }, { Timber.e(it) })
            .untilDestroy()
    }

    private fun show(list: List<Wallet>) {
        val symbol = list.firstOrNull()?.fiatSymbol.orEmpty()
        titleText.accept(symbol + AmountFormat.formatFiat(list.fold(java.math.BigDecimal.ZERO) { sum, w -> sum + w.balance * w.fiatPrice }))
        subtitleText.accept(list.firstOrNull()?.fiatName.orEmpty())
        items.accept(list.map {
            PartfolioItem(it.id, it.displayName, "${AmountFormat.formatCrypto(it.balance)} ${it.symbol}", it.fiatSymbol + AmountFormat.formatFiat(it.balance * it.fiatPrice))
        })
    }
}
