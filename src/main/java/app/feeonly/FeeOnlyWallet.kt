package app.feeonly

/** A wallet whose balance the fee screen checks against the fee alone, without the amount (app.fee.FeePresenter). */
interface FeeOnlyWallet
