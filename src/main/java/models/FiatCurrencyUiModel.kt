package models

import app.list.LoadingItemModel

/** What the fiat selector shows: its rows, and whether the list goes back to the top (after a new search). */
data class FiatCurrencyUiModel(val items: List<LoadingItemModel>, val scrollToTop: Boolean)
