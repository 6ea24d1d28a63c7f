package options

/** The exchange option a fee model was built for: the picked option's [details] (app.exchange.ui.FeeStrategyMapper). */
class OptionDescriptor(val details: Any)
