package app.send

import com.jakewharton.rxrelay3.PublishRelay

/** The send screen's model: its wallet and the steps the send goes through. */
class SendModel(val walletSource: WalletSource) {
    val steps: PublishRelay<Any> = PublishRelay.create()
}
