package click

/** A tap on an exchange option card hands on the option's rate type (NewExchangeController's onOptionItemClickListener). */
typealias OptionClick = app.exchange.jalveno.AssetType
