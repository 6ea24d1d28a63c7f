package app.external

/**
 * A wallet whose fee the fee screen loads before showing it (its loading event is true) and checks
 * against the fee alone, as for a token (app.fee.FeePresenter).
 */
interface ExternalWallet
