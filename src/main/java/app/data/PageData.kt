package app.data

/** A page's title and rows (app.wallet.AmountPolicy's last kind shows it on a PresenterState). */
class PageData(val title: String, val items: List<Any?>)
