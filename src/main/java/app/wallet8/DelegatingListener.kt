/*
 * Bundles four callback roles into one class and casts target to a different type in each. apply
 * chooses between two function targets by kind. invoke validates a Ripple send against the view
 * model's router and maps the outcome through TransactionRequestMapper. onSuccess allows one call
 * on a subscriber only after three checks pass. Calling a method whose expected target type
 * differs from the one constructed throws ClassCastException.
 */
package app.wallet8

import app.alerts2.ExceptionListState
import app.functional.ThrowingFunction
import app.meta.MetaParser
import app.bundle.isZero
import app.shimmer.CollectionUtils
import app.ui.send2.BooleanToStateMapper
import app.ui.send2.TransactionRequestMapper
import app.ui.send2.WalletViewModel2
import app.wallet.error.WalletException
import cameraconfig.CameraSizeConfig
import collections.AssetsGateway
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.S_2
import flows.BalanceFlow
import mapping.ApplyFunction
import kotlin.jvm.functions.Function4
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import limits.LimitCheck
import singles.LinkedSingle as MappedObservable
import app.elneren.confirm.SendResult
import ripple.RippleWallet
import ripple.isValidAddress
import send.SendCallback

class DelegatingListener(val target: Any?, val kind: Int) : ApplyFunction, OnSuccessListener<Any?>, Function4<Any?, Any?, Any?, Any?, Single<Any>>, ThrowingFunction<Any?, Any?> {
    override
    fun apply(p0: Any?): Any? {
        // Kind 0 treats target as a CameraSizeConfig and expects a CameraManager back. Every other
        // kind, negatives included, treats it as a SendCallback that returns a SendResult.
        return when (kind) {
            0 -> {
                val lambda = target as CameraSizeConfig
                lambda.invoke(p0) as CameraManager
            }
            else -> {
                val lambda = target as SendCallback
                lambda.invoke(p0) as SendResult
            }
        }
    }
    override
    fun invoke(o: Any?, o2: Any?, o3: Any?, o4: Any?): Single<Any> {
        val wallet = o as RippleWallet
        val address = o2 as String
        val pair = o3 as Pair<*, *>
        val destinationTag = o4 as String
        val amount = pair.first as BigDecimal
        val feeValue = pair.second as BigDecimal
        val viewModel = target as WalletViewModel2
        val router = viewModel.router
        val result: Single<ExceptionListState>
        val synced = router.syncManager.isSynced(wallet)
        // A synced wallet short-circuits to a single UnsupportedWallet error and skips both the
        // field checks and the limit lookup.
        if (synced) {
            val exception: WalletException = WalletException.UnsupportedWallet(wallet)
            val list = CollectionUtils.wrapSingleton(exception)
            val state = ExceptionListState.ExceptionList(list)
            result = Single.just(state)
        } else {
            // Collects every validation error; the daily limit is checked only when none is found
            val addressError = if (address.isBlank()) {
                WalletException.LockedWallet()
            } else if (!isValidAddress(address)) {
                WalletException.WalletLimitReached()
            } else {
                null
            }
            // BigDecimal.compareTo ignores scale, so 5.0 and 5.00 compare equal. An amount of 12
            // against a balance of 10 gives DuplicateWallet, and a zero amount gives
            // NetworkMismatch.
            val compared = amount.compareTo(wallet.balance())
            val amountError = if (compared > 0) {
                WalletException.DuplicateWallet()
            } else if (isZero(amount)) {
                WalletException.NetworkMismatch()
            } else {
                null
            }
            // This check runs independently of the amount check. With balance 10, amount 9 and fee
            // 2, 10 is below 11, so only NetworkUnavailable is reported.
            val balanceCompare = wallet.balance().compareTo(amount.add(feeValue))
            val feeError = if (balanceCompare < 0) {
                WalletException.NetworkUnavailable()
            } else {
                null
            }
            // An empty destination tag is accepted, while a non-empty one must make
            // MetaParser.parse return non-null.
            val metaError = if (destinationTag.length > 0 && MetaParser.parse(destinationTag) == null) {
                WalletException.InvalidPassword()
            } else {
                null
            }
            // The candidate errors are passed in a fixed order: address, amount, fee, then
            // destination tag.
            val errors = AssetsGateway.nonNullList(arrayOf(addressError, amountError, feeError, metaError))
            if (errors.isEmpty()) {
                // The daily limit check combines the limit source's flow with this wallet and
                // amount, and BooleanToStateMapper turns its result into a state.
                val checker = router.checkSendDailyLimitUseCase
                val source = checker.sendDailyLimitUseCase.source()
                val balanceFlow = BalanceFlow(source)
                val limitCheck = LimitCheck(checker, wallet, amount)
                val mapped = MappedObservable(balanceFlow, limitCheck)
                val booleanToState = mapped.map(BooleanToStateMapper)
                result = booleanToState
            } else {
                val errorState = ExceptionListState.ExceptionList(errors)
                result = Single.just(errorState)
            }
        }
        // Both branches go through the same mapper together with the original inputs.
        return result.map<Any>(TransactionRequestMapper(viewModel, amount, address, feeValue, destinationTag))
    }

    override
    fun onSuccess(o: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = o as S_2
        // The call below runs only when messaging.f.a() is true, subscriber.h.a() is non-null, and
        // subscriber.g, read under the subscriber's lock, is false.
        var flag = messaging.f.a()
        if (flag) {
            val token = subscriber.h.a()
            flag = token != null
            if (flag) {
                synchronized(subscriber) {
                    flag = subscriber.g
                }
                if (!flag) {
                    subscriber.f(0L)
                }
            }
        }
    }

}
