package ui.send.confirm

import app.di2.AppComponent
import io.noone.androidwallet.App
import java.math.BigDecimal

/**
 * The send confirmation's graph for one transfer (app.media.DependencyProvider kind 3 builds it from the fragment's
 * arguments): the amount, the receiver's address, the fee and the destination tag (-1 when the chain has none),
 * over the root graph it is built from.
 */
class SendConfirmComponent(
    val root: AppComponent,
    val amount: BigDecimal,
    val address: String,
    val fee: BigDecimal,
    val destinationTag: Long,
) {

    /** Takes the transfer's values one by one (AppComponent.sendConfirmBuilder()); build() needs all but the tag. */
    class Builder(private val root: AppComponent) {
        private lateinit var amount: BigDecimal
        private lateinit var address: String
        private lateinit var fee: BigDecimal
        private var destinationTag: Long = -1L

        fun amount(amount: BigDecimal): Builder = apply { this.amount = amount }

        fun address(address: String): Builder = apply { this.address = address }

        fun fee(fee: BigDecimal): Builder = apply { this.fee = fee }

        fun destinationTag(destinationTag: Long): Builder = apply { this.destinationTag = destinationTag }

        fun build(): SendConfirmComponent = SendConfirmComponent(root, amount, address, fee, destinationTag)
    }
}

/** The graph each send confirmation's component is built from (App.sendConfirmComponentHolder): the app's root. */
object SendConfirmComponentHolder {
    /** The parent graph of [fragment]'s component (the app's root). */
    fun get(fragment: SendConfirmFragment): AppComponent? = App.appComponent
}
