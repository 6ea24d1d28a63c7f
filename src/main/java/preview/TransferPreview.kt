package preview

import app.wallet10.Wallet

/** What the send confirm shows of a built transfer (app.analytics.CallbackAdapter kind 12): its texts and icons, or why building it failed. */
sealed class TransferPreview {
    class Ready(
        val recipient: String,
        val feeText: String,
        val amountText: String,
        val fiatText: String,
        val iconUrl: String,
        val darkIconUrl: String,
    ) : TransferPreview()

    class Failed(val asset: Wallet, val error: Throwable) : TransferPreview()
}
