/*
 * Builds the XRP deletion confirm screen's model from the fragment's arguments and root-graph
 * members, handing each value to SendTransactionProvider as a fixed factory, then assigns the
 * result to the fragment. The receipt poster it is given fails every call.
 */
package ui.send.confirm

import app.di2.AppComponent
import app.send.di.SendTransactionProvider
import app.send.module.SendTransactionModule
import app.email.EmailProvider
import app.support.ConfirmRepository
import app.transfer.Transaction
import app.transfer.TransactionReceiptPoster
import app.wallet.ripple.FeeCalculatorProvider
import app.wallet3.AssetBalanceRepository
import dagger.internal.InstanceFactory
import io.noone.androidwallet.ui.wallet_details.wallet.getMarketDao
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/**
 * What the XRP deletion's confirm takes from the root and from its arguments (SendConfirmFragment.Factory): its model, made by
 * [SendTransactionProvider].
 */
fun AppComponent.inject(fragment: SendConfirmFragment) {
    // requireArguments throws when the fragment has no arguments bundle. The asset id and address
    // throw if absent, and the amount and fee casts throw on a null. The destination tag falls
    // back to -1.
    val args = fragment.requireArguments()
    // The values go in positionally, in the provider's parameter order. get() builds the model at
    // once.
    fragment.pm = SendTransactionProvider(
        SendTransactionModule(),
        { AssetBalanceRepository(getMarketDao()) },
        { resourcesRepository },
        InstanceFactory.create(requireNotNull(args.getString("args_asset_id"))),
        InstanceFactory.create(requireNotNull(args.getString("args_address"))) as InstanceFactory<*>,
        InstanceFactory.create(args.getSerializable("args_amount") as BigDecimal) as InstanceFactory<*>,
        InstanceFactory.create(args.getSerializable("args_fee") as BigDecimal) as InstanceFactory<*>,
        InstanceFactory.create(args.getLong("args_destination_tag", -1L)) as InstanceFactory<*>,
        FeeCalculatorProvider(rippleGatewayProvider, NoReceiptPoster),
        InstanceFactory.createNullable(null),
        InstanceFactory.create(ConfirmRepository(EmailProvider(resourcesRepository))),
        dataStoreProvider,
    ).get()
}

/** The deletion posts no receipt (the backend's receipt poster, app.sendlimit.ReceiptTransactionUseCase, is not in this build). */
private object NoReceiptPoster : TransactionReceiptPoster {
    /**
     * Each call returns a failing Single, so a receipt step errors instead of posting.
     */
    override fun postReceipt(txReceipt: Transaction): Single<Any> =
        Single.error(UnsupportedOperationException("no receipt poster in this build"))
}
