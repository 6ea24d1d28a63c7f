package transfer

/** Shows the transfer's progress once its send is subscribed to ([TransferPresenter.ProgressConsumer]), under the name app.wallet5.WalletHelper kind 6 uses. */
typealias TransferCallback = TransferPresenter.ProgressConsumer
