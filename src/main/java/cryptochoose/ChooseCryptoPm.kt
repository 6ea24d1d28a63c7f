package cryptochoose

import app.base.BasePresenter
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet10.Wallet
import com.jakewharton.rxrelay3.BehaviorRelay
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

/**
 * The choice of wallets (several at once) on [ChooseCryptoScreen]: its rows are the wallets with whether each is chosen; a tapped
 * row is chosen or left, the group row chooses all or none; the screen's button hands the choice to the subclass ([feeField]).
 */
abstract class ChooseCryptoPm(val getAllWalletsUseCase: GetAllWalletsUseCase) : BasePresenter() {
    /** The rows: each wallet with whether it is chosen. */
    val items = state<List<Pair<Wallet, Boolean>>>()

    /** The chosen wallets' ids. */
    val assetIds: BehaviorRelay<List<String>> = BehaviorRelay.createDefault(emptyList())

    /** A row tapped: its wallet id. */
    val rowClicks = action<String>()

    /** The group row (all wallets) tapped: all are chosen, or none when all already are. */
    val groupClicks = action<Unit>()

    /** The button: the choice is made. */
    val feeField = action<Unit>()

    val dismissCommand = command<Unit>()

    val eventSink get() = uiEvents

    override fun bindStreams() {
        rowClicks.observable
            .subscribe { id -> assetIds.value.orEmpty().let { ids -> assetIds.accept(if (id in ids) ids - id else ids + id) } }
            .untilDestroy()
        groupClicks.observable
            .subscribe {
                val all = items.valueOrNull.orEmpty().map { it.first.id }
                assetIds.accept(if (assetIds.value.orEmpty().size == all.size) emptyList() else all)
            }
            .untilDestroy()
    }
}
