package dialogs

import app.list.Typed

/** Row kinds of the market list (MarketAdapter): a coin card (view type 0) and a loading row (1). */
enum class PresetRepository : Typed {
    MARKET_ITEM,
    LOADING;

    override fun getType(): Int = ordinal
}
