package models

import app.fiat.FiatCurrency

/** A currency the fiat selector offers; [FiatCurrency.isSelected] marks the one in use. */
data class FiatCurrencyItem(val currency: FiatCurrency)
