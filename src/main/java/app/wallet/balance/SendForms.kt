package app.wallet.balance

import app.crypto.hmac.SendXdcTransactionUseCase
import app.erc20.send.SendDependencies2
import app.exchange4.SendState
import app.ton.send.SendJetton
import app.ton.send.SendTon
import app.tron.Trc20SendDependencies
import app.tron.TronSendDependencies
import app.transaction4.SessionRepository
import app.util2.SolanaSendDeps
import app.util2.SolanaSendDeps2
import app.wallet.ada.SendAdaUseCase
import app.wallet.litecoin.LitecoinSendContext
import app.wallet.ripple.RippleSendContext
import bch.SendBchTransactionUseCase
import org.ton.lite.client.LiteClient
import app.send2.SendDependencies as DogeSendDependencies
import currency3.SendDependencies as BtcSendDependencies
import app.ada.FixedFeeOption
import app.cardano.CardanoGateway
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import common.Optional
import io.reactivex.rxjava3.core.Flowable
import app.erc20.send.SendDependencies as Erc20SendDependencies

/*
 * The send screen's state (amount, address, wallet and fee the user chose) that each chain's send dependencies
 * hold, under the name TxRequestMapper's send pipelines read it by: `deps.xdcSend.form.amount` and the like.
 */
internal val SendDependencies2.form: SendState get() = sendRepository
internal val Erc20SendDependencies.form: SendState get() = sendRepository
internal val BtcSendDependencies.form: SendState get() = sendRepository
internal val DogeSendDependencies.form: SendState get() = sendRepository
internal val SendBchTransactionUseCase.form: SendState get() = sendRepository
internal val SendAdaUseCase.form: SendState get() = sendRepository
internal val LitecoinSendContext.form: SendState get() = sendRepository
internal val SendXdcTransactionUseCase.form: SendState get() = sendRepository
internal val TronSendDependencies.form: SendState get() = sendRepository
internal val Trc20SendDependencies.form: SendState get() = sendRepository
internal val SolanaSendDeps2.form: SendState get() = sendRepository
internal val SolanaSendDeps.form: SendState get() = sendRepository
internal val RippleSendContext.form: SendState get() = sendRepository
internal val SendTon.form: SendState get() = sendRepository
internal val SendJetton.form: SendState get() = sendRepository

/* The form's memo, under the name the XRP send pipeline reads it by: an XRP send's memo field is its destination tag. */
internal val SendState.destinationTag get() = memo

/* The receive-address use case, under the name the XDC send pipeline reads it by: it gives the sender's address. */
internal val SendXdcTransactionUseCase.chainParams get() = getReceiveAddressUseCase

/* The Solana gateway, under the name the Solana send pipelines read it by (`solanaSend.repository.feeInfo()`). */
internal val SolanaSendDeps2.repository: SessionRepository get() = solanaGateway
internal val SolanaSendDeps.repository: SessionRepository get() = solanaGateway

/* The TON node client a transfer is built against, under the name the TON send pipelines read it by. */
internal val SendTon.sendConfig: LiteClient get() = liteClient
internal val SendJetton.sendConfig: LiteClient get() = liteClient

/* The form's send-all flag, under the name the ADA send pipelines read it by (`form.network`). */
internal val SendState.network get() = sendAll

/* The Cardano gateway, under the name the Cardano token send pipeline reads it by. */
internal val SendAdaUseCase.eraSource: CardanoGateway get() = cardanoGateway

/* The stored ADA wallet of [era] (none when there is none), under the name the Cardano token send pipeline reads. */
internal fun CardanoGateway.observeProtocolParams(era: FixedFeeOption.Era): Flowable<Optional<FixedFeeOption>> =
    observeWallets().map { wallets -> Optional(wallets.firstOrNull { it.era == era }) }.asFlowable()
