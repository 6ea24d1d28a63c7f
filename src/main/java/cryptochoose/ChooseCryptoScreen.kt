package cryptochoose

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.listmodels.CryptoRvModel
import app.listmodels.FullscreenTitleRvModel
import app.listmodels.TotalBalanceRvModel
import app.wallet10.Wallet
import com.jakewharton.rxbinding4.view.clicks
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.WalletsBinding
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import predicate.ListDividerDecoration
import predicate.Predicate2
import predicate.WalletListAdapter
import java.math.BigDecimal

/**
 * A screen choosing wallets (several at once): the title (the subclass sets it), the wallets in the first commit's wallet list
 * (predicate.WalletListAdapter: the group row of all wallets, a row per wallet, each marked when chosen; a tap chooses or leaves
 * it, the group row chooses all or none; the rows drawn as cards by predicate.ListDividerDecoration), and the button that hands the choice to the model. Subclasses set [presenter] in
 * onPreCreate.
 */
abstract class ChooseCryptoScreen : KeyboardAwareFragment<ChooseCryptoPm, WalletsBinding>(R.layout.wallets), SearchTextHandler,
    BalanceRefreshHandler {

    lateinit var presenter: ChooseCryptoPm

    private val adapter by lazy { WalletListAdapter(this, this, requireContext()) }

    /** The space the list's divider decoration leaves below its last row (app.installations.ViewTask kind 1 adds it to the list's bottom padding). */
    val dividerDecorator = lazy { resources.getDimensionPixelOffset(2131165192) }

    override fun createBindingFactory(): (View) -> WalletsBinding = WalletsBinding::bind

    override fun providePresentationModel(): ChooseCryptoPm = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.list.addItemDecoration(ListDividerDecoration(requireContext()))
    }

    override fun bindPresenter(pm: ChooseCryptoPm) {
        pm.items bindTo { adapter.submitList(walletRows(resources, it)) }
        binding.btnContinue.clicks() bindTo pm.feeField
        pm.dismissCommand bindTo { parentFragmentManager.popBackStack() }
    }

    override fun walletListItemClicked(model: CryptoRvModel) = model.assetId passTo presenter.rowClicks

    override fun walletGroupItemClicked() = Unit passTo presenter.groupClicks

    override fun onDestroyView() {
        binding.list.adapter = null
        super.onDestroyView()
    }
}

/**
 * The wallet list's rows, by the first commit's rules for the wallets screen (its mapper, in tx/WalletTransactionHelper, is still
 * out): without a search filter, the group row first (the count of wallets, their total fiat balance, chosen when as many wallets
 * are chosen as there are, the icons of the first three); then each wallet matching the filter; a title when nothing is left.
 */
internal fun walletRows(resources: Resources, items: List<Pair<Wallet, Boolean>>, searchFilter: String = ""): List<Predicate2> {
    val wallets = items.map { it.first }
    val rows = ArrayList<Predicate2>()
    if (searchFilter.isEmpty()) {
        val title = if (wallets.size == 1) resources.getString(R.string.one_wallet)
            else String.format(resources.getString(R.string.wallets_count), wallets.size)
        // The total as the first commit's FiatBalanceDisplay wrote it (formatSigned: thousands separators, no trailing zeros).
        val total = wallets.fold(BigDecimal.ZERO) { sum, wallet -> sum + wallet.fiatBalance }
        val balance = "${wallets.firstOrNull()?.fiatSymbol.orEmpty()} ${formatSigned(total, false, 7)}".trim()
        val images = ArrayList(wallets.take(3).map { it.getIconPair() })
        rows.add(TotalBalanceRvModel(title, balance, wallets.size == items.count { it.second }, images))
    }
    items.filter { (wallet, _) -> wallet.name.contains(searchFilter, true) || wallet.shortName.contains(searchFilter, true) }
        .mapTo(rows) { (wallet, chosen) ->
            CryptoRvModel(
                wallet.id, wallet.name, wallet.shortName,
                String.format(resources.getString(R.string.amount_symbol), wallet.balance.formatTrimmed(0, 7), wallet.shortName),
                chosen, wallet.getIconPair(), wallet.additionalIcons,
            )
        }
    if (rows.isEmpty()) rows.add(FullscreenTitleRvModel(resources.getString(R.string.nothing_found)))
    return rows
}
