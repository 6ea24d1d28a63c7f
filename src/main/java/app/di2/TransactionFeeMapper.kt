/*
 * Chooses its work by kind: kind 2 creates a balance alert from an Optional alert model, and every
 * other kind requotes a fee for a FeeDetails value. The first constructor sets kind 1 and builds
 * its own relay in delegate and a shared stream in processor; the four-argument constructor takes
 * kind and all three references as given.
 */
package app.di2

import app.alerts2.NotificationEntity
import app.api3.SessionRepository
import app.asset2.TaskDispatcher
import me.dmdev.rxpm.PresentationModel as ActionUtils
import app.bundle.wrapAsSingleResult
import app.domain.interactors.BalanceAlertHolder
import app.fee4.FeeDetails
import app.fee4.FeeOption
import app.models.CreateBalanceAlertModel
import app.wallet10.Wallet
import common.Optional
import functions.Function
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import me.dmdev.rxpm.bufferWhileIdle
import io.reactivex.rxjava3.internal.operators.observable.ObservablePublish as SharedSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as WrappedSource
import io.reactivex.rxjava3.internal.util.ConnectConsumer as ConnectionConsumer
import com.jakewharton.rxrelay3.PublishRelay as EventRelay
import swap.FeeSource

class TransactionFeeMapper : Function<Any, Any> {
    val kind: Int
    val view: Any?
    var delegate: Any? = null
    var processor: Any? = null

    constructor(transactionRepository: ActionUtils, observable: Observable<Boolean>?, number: Int?) {
        kind = 1
        this.view = transactionRepository
        // The relay is serialized so events can be pushed from several threads.
        val subject = EventRelay.create<Any>()
        val relay = subject.toSerialized()
        this.delegate = relay

        // A zero count skips the scheduled source and only wraps the relay
        val b = if (number != null && number == 0) {
            WrappedSource(relay)
        } else {
            // Without an idle observable, the presentation model's unbind stream serves as the
            // idle signal.
            if (observable == null) {
                relay.bufferWhileIdle(transactionRepository.unbind, number)
            } else {
                relay.bufferWhileIdle(observable, number)
            }
        }

        val d = SharedSource(b)
        // Connected at once, so the upstream is subscribed before any subscriber arrives.
        d.connect(ConnectionConsumer())
        this.processor = d
    }

    constructor(arg1: Int, repository: Any?, delegate: Any?, processor: Any?) {
        kind = arg1
        this.view = repository
        this.delegate = delegate
        this.processor = processor
    }

    constructor(repository: AmountPolicy, gateway: MainComponent) {
        kind = 0
        this.view = repository
    }

    @Throws(InterruptedException::class)
    override fun apply(`object`: Any): Any {
        when (kind) {
            2 -> {
                val d = `object` as Optional<*>
                val settingsRepository: SessionRepository = (view as BalanceAlertHolder).balanceAlertGateway
                val amount = (delegate as String).toDouble()
                // The Optional must be present; an empty one throws NullPointerException here.
                val alertModel = d.value!! as CreateBalanceAlertModel
                val selectedWallets = alertModel.selectedWallets
                // Only wallet ids are sent, in the order of the selected wallets.
                val arrayList = ArrayList<String>(selectedWallets.size)
                val iterator = selectedWallets.iterator()

                while (iterator.hasNext()) {
                    val wallet = iterator.next() as Wallet
                    arrayList.add(wallet.id)
                }

                val notificationEntity = processor as NotificationEntity
                return wrapAsSingleResult(settingsRepository.createBalanceAlert(amount, alertModel.isTotalBalance, notificationEntity, arrayList) as Single<Any>)
            }
            else -> {
                val newFee = `object` as FeeDetails
                val b = (view as FeeSource).quoteProvider
                val tokenMetadataRepository = newFee.fee
                val targetAddressHolder = processor as Wallet

                // Requotes the fee with the automatic option in delegate and the wallet in
                // processor, then maps each result through a TaskDispatcher carrying the original
                // FeeDetails.
                return b.fetch(delegate as FeeOption.Automatic, tokenMetadataRepository, targetAddressHolder).map(TaskDispatcher(newFee, 6))
            }
        }
    }
}
