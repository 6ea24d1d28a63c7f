package app.text

import app.ada.CardanoTransferCriteria
import app.ada.FixedFeeOption
import app.api2.ApiClient
import app.balance2.CardanoSendUseCase
import app.balance2.CardanoTransferUseCase
import app.balance2.TransactionService
import app.solana.transfer.SolanaTransferUseCase
import app.solana.transfer.TokenTransferUseCase
import app.ton2.JettonTransferCriteria
import app.ton2.TonToken
import app.transaction4.SessionRepository
import app.transfer.BaseTransferCriteria
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

/*
 * The values CriteriaRouter reads under its own names.
 */

/** The wallet a send is made from; a send the router can't route is named by it (UnsupportedWalletError). */
fun BaseTransferCriteria.currencyCode(): Wallet = sendWallet

/** The sending ADA wallet, which holds the sender's addresses and change chain (the router hands it to the transaction factory first). */
internal val CardanoTransferCriteria.senderAddress: FixedFeeOption get() = sendWallet

/** The ADA receiver's address. */
internal val CardanoTransferCriteria.receiverAddress: String get() = receiveAddress

/** The ADA amount to send. */
internal val CardanoTransferCriteria.amount: BigDecimal get() = sendAmount

/** Whether the whole ADA balance is sent, the fee taken out of it. */
internal val CardanoTransferCriteria.includeFee: Boolean get() = sendAll

/** The ADA send's transaction builder. */
internal val CardanoTransferUseCase.transactionFactory: TransactionService get() = helper

/** The Cardano gateway, whose wallet streams the token send reads the sending ADA wallet from. */
internal val CardanoSendUseCase.addressRepository: ApiClient get() = cardanoGateway

/** The ADA wallet of [era] as it changes (the gateway's wallet stream); the Cardano token send takes its first emission. */
internal fun ApiClient.observeAddresses(era: FixedFeeOption.Era): Observable<Optional<*>> = getWalletStream(era).toObservable()

/** The jetton sent (the sending wallet). */
internal val JettonTransferCriteria.jetton: TonToken get() = sendWallet

/** The address of the owner the jettons go to. */
internal val JettonTransferCriteria.ownerAddress: String get() = receiveAddress

/** The amount of jettons to send. */
internal val JettonTransferCriteria.amount: BigDecimal get() = sendAmount

/** The jetton's master contract address. */
internal val TonToken.masterAddress: String get() = contract

/** The session (the account's key, chain access and broadcast) the SOL transfer signs and sends with; the router zips it with the account and fee. */
internal val SolanaTransferUseCase.asset: SessionRepository get() = gateway

/** The session the SPL token transfer signs and sends with; the router zips it with the account and fee. */
internal val TokenTransferUseCase.asset: SessionRepository get() = gateway
