package app.exchange.model

/**
 * Where the buy form's offer stands, as the first commit's exchange rows (app.meta.SwitchingCallback) build the
 * form from it: loaded (the inputs and the offer), nothing asked yet (placeholders) or failed (a bare form).
 */
sealed class OfferState {
    object Loaded : OfferState()
    object Empty : OfferState()
    object Error : OfferState()
}
