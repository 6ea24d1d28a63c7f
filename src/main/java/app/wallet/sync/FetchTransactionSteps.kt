package app.wallet.sync

import app.transaction3.EvmErc20Token
import app.wallet10.Wallet

// The per-chain lookups in the call form of app.util2.ActionHandler kind 5: the first commit's
// fetchFirst..fetchFourth and FetchTransactionContinuation (the fifth, XDC) run them.

suspend fun fetchTransactionFirst(useCase: FetchTransactionUseCase, wallet: Wallet) = useCase.fetchFirst(wallet)

suspend fun fetchTransactionSecond(useCase: FetchTransactionUseCase, token: EvmErc20Token) = useCase.fetchSecond(token)

suspend fun fetchTransactionThird(useCase: FetchTransactionUseCase, wallet: Wallet) = useCase.fetchThird(wallet)

suspend fun fetchTransactionFourth(useCase: FetchTransactionUseCase, wallet: Wallet) = useCase.fetchFourth(wallet)

suspend fun fetchTransactionFifth(useCase: FetchTransactionUseCase, wallet: Wallet) = FetchTransactionContinuation(useCase, wallet)()
