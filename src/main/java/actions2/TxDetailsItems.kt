package actions2

import app.alerts.model.TransactionViewModel
import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls
import layout.OrientationModel
import txdetails.TxDetailsState

/**
 * The rows of the transaction details screen. The mappers build them from a transaction in their
 * words (state, label, orientation ...), TxDetailsAdapter reads them in its own (kind, name,
 * icon ...): both sets of names stand here for the same fields.
 */
enum class TxDetailsViewType(private val code: Int) : Typed {
    BALANCE_CHANGE(0), DATE(1), STATUS(2), TX_DATA(3), EXCHANGE(4), ALERT(6), ACTION(7), EXCHANGE_STEP(8);

    override fun getType(): Int = code
}

/** A row shown with its value, or as a shimmer while the transaction loads. */
enum class ItemState { LOADING, RESULT }

/** The same, under the name app.transactions.ui.TxDetailsMapper builds its rows with. */
typealias DetailsMode = ItemState

/** What a tappable row asks for: the "more info" row, or an exchange's sent or received side's transaction hash. */
enum class TitleAction { MORE_INFO, HASH_FROM, HASH_TO }

/** A tappable title row and what it asks for, under the names TxDetailsMapper builds an exchange's hash rows with. */
typealias HashItem = TitleItem
typealias HashType = TitleAction

/** A row that the screen hands to its model when it is tapped. */
interface ClickableItem

typealias ActionType = ClickableItem

/** Rows compare by their fields, so an unchanged list keeps its views. */
abstract class TxDetailsItem(private val viewType: TxDetailsViewType) : LoadingItemModel() {
    override val content: Typed get() = viewType

    override fun areContentsTheSame(newItem: LoadingItemModel): Boolean = this == newItem
}

data class DateItem(val state: ItemState, val date: String) : TxDetailsItem(TxDetailsViewType.DATE) {
    enum class Kind { Ready, Loading }

    val kind: Kind get() = if (state == ItemState.LOADING) Kind.Loading else Kind.Ready
}

data class StatusItem(val state: ItemState, val status: TransactionViewModel.TransactionStatus?) :
    TxDetailsItem(TxDetailsViewType.STATUS) {
    enum class Kind { Ready, Loading }

    val kind: Kind get() = if (state == ItemState.LOADING) Kind.Loading else Kind.Ready
}

/** A label and its value ("From", the address); [highlighted] rows open more on a tap. */
data class TxDataItem(
    val state: ItemState,
    val label: String,
    val value: String? = "",
    val orientation: OrientationModel = OrientationModel.SINGLE,
    val isCoping: Boolean = false,
    val highlighted: Boolean = false,
) : TxDetailsItem(TxDetailsViewType.TX_DATA), ClickableItem {
    enum class Kind { Ready, Shimmering }

    /**
     * A row as TxDetailsMapper builds it: [title] and [value] at [position]. Its rows are all [fullValue] rows: plain rows,
     * which show all of the value and copy it on a long press.
     */
    constructor(state: ItemState, title: String, value: String?, position: OrientationModel, @Suppress("UNUSED_PARAMETER") fullValue: Boolean) :
        this(state, title, value, position, highlighted = false)

    val kind: Kind get() = if (state == ItemState.LOADING) Kind.Shimmering else Kind.Ready
    val name: String get() = label
    val icon: OrientationModel get() = orientation
}

/** The amount the transaction moved, in coins and in fiat; pending ones are shown dimmed. */
data class BalanceChangeItem(
    val state: ItemState,
    val fiatAmount: String,
    val amountString: String,
    val icon: Int?,
    val lightIconUrl: String?,
    val darkIconUrl: String?,
    val subTitle: String,
    val pending: Boolean,
) : TxDetailsItem(TxDetailsViewType.BALANCE_CHANGE) {
    enum class Kind { Ready, Loading }

    val kind: Kind get() = if (state == ItemState.LOADING) Kind.Loading else Kind.Ready
    val change: String get() = amountString
    val fiatChange: String get() = fiatAmount
    val highlighted: Boolean get() = pending
    val count: Int? get() = icon
    val primaryText: String? get() = lightIconUrl
    val secondaryText: String? get() = darkIconUrl
}

data class TitleItem(val title: String, val orientation: OrientationModel, val action: TitleAction) :
    TxDetailsItem(TxDetailsViewType.ACTION), ClickableItem {
    val icon: OrientationModel get() = orientation
}

data class AlertItem(val message: String) : TxDetailsItem(TxDetailsViewType.ALERT)

/** An exchange's two sides ("-0.1 BTC", "+2 ETH") with the coins' icons. */
data class ExchangeItem(val amountSend: String?, val amountReceive: String?, val icons: List<ImageUrls>) :
    TxDetailsItem(TxDetailsViewType.EXCHANGE)

/** One step of an exchange's progress; [badge] is what a tap on its detail text asks for. */
data class ExchangeStepItem(
    val title: String,
    val subtitle: String?,
    val detail: String?,
    val badge: TxDetailsState?,
    val stepCount: Int,
    val stepIndex: Int,
    val textColor: Int,
    val highlighted: Boolean,
    val icon: OrientationModel,
) : TxDetailsItem(TxDetailsViewType.EXCHANGE_STEP) {
    /**
     * A step as TxDetailsMapper builds it: [icon1] colours its title and icon, [icon2] its step mark, [description]
     * (coloured [descriptionTextAppearance]) and [info] stand under the title, [state] is what a tap on [info] asks for,
     * and a refunded step shows its icon.
     */
    constructor(
        icon1: Int,
        title: String,
        icon2: Int,
        description: String? = null,
        descriptionTextAppearance: Int = android.R.attr.textColorSecondary,
        info: String? = null,
        isRefunded: Boolean = false,
        position: OrientationModel,
        state: TxDetailsState? = null,
    ) : this(title, description, info, state, icon1, icon2, descriptionTextAppearance, isRefunded, position)
}
