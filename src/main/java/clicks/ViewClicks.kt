package clicks

/** A view's clicks as a stream, under the package the promo-code screen imports it from (app.ui.rx.ViewClicks). */
typealias ViewClicks = app.ui.rx.ViewClicks
