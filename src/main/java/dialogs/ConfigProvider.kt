package dialogs

/** The market row that opened the asset's network dialog (its "market_view_model" argument), as the dialog's graph provides it. */
class ConfigProvider(val marketViewModel: MarketViewModel?)
