/*
 * Four unrelated callbacks share one untyped owner, and each entry point casts it to its own type.
 * invokeCallback needs a SocketEventDispatcher, the three-argument apply needs
 * JettonTransferCriteria, and onSuccess needs FirebaseMessaging. An owner of the wrong type makes
 * the cast throw ClassCastException.
 */
package app.relay.socket

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.network2.SocketListener
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.M_2
import com.google.firebase.messaging.w_2
import io.reactivex.rxjava3.functions.Function3
import app.ton2.CreateJettonTransferTransaction
import app.ton2.JettonTransferCriteria
import crypto.curve.PrivateKey2 as PrivateKey
import org.ton.lite.client.LiteClient as TonClient

internal class SuccessListenerAdapter(val owner: Any) :
    OnSuccessListener<Any?>,
    Function3<Any, Any, Any, Any>,
    CallbackToFutureAdapter.Resolver<Any?> {

    fun invokeCallback(o: Any?) {
        (owner as SocketEventDispatcher).invoke(o as SocketListener.Event)
    }

    /**
     * The completer is handed to a task that runs through the owner's execute call. The returned
     * string serves as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val e = owner as t.w0_2
        e.b.execute(A.F_2(1, e, completer))
        return "triggerAePrecapture"
    }

    /**
     * The call receives the message, private key and TON client as arguments. The sending wallet,
     * amount, receiving address and destination tag come from the criteria owner.
     */
    override fun apply(o: Any, o1: Any, o2: Any): Any {
        val message = o as String
        val privateKey = o1 as PrivateKey
        val client = o2 as TonClient
        val criteria = owner as JettonTransferCriteria
        return CreateJettonTransferTransaction.JettonTransferBuilder.buildJettonTransfer(
            message, privateKey, criteria.sendWallet, criteria.sendAmount,
            criteria.receiveAddress, client, criteria.destinationTag
        )
    }

    /**
     * A null message does nothing. Otherwise the message intent is passed on first, and then a new
     * adapter around the same FirebaseMessaging is registered on the proxied notification data
     * task, using the owner's executor.
     */
    override fun onSuccess(o: Any?) {
        val message = o as CloudMessage?
        val l: M_2 = FirebaseMessaging.l
        val e = owner as FirebaseMessaging
        if (message != null) {
            w_2.b(message.intent)
            val proxiedNotificationData = e.d.c.proxiedNotificationData
            proxiedNotificationData.addOnSuccessListener(
                e.g, SuccessListenerAdapter(e)
            )
        }
    }
}
