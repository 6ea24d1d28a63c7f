package app.navigation

import app.asset2.AssetsViewModel
import app.balances.DetectedBalancesUseCase

// The asset screen's model as ActionHandler kind 4 reads it: its detected balances (the ones of the asset are kept,
// PipelineFunction kind 3) under the names currencyConverter and observe().

val AssetsViewModel.currencyConverter: DetectedBalancesUseCase get() = detectedBalances

fun DetectedBalancesUseCase.observe() = observeDetectedBalances()

// ConsumerFunction kind 2 (a wallet chosen on the asset screen): the model's wallets (balanceSource.repository) give the
// wallet as it is stored now, with its balances; a wallet no longer stored is handed on as it came.

val AssetsViewModel.balanceSource: app.wallet.balance.WalletsRepositoryHolder get() = walletsRepositoryHolder

val app.wallet.balance.WalletsRepositoryHolder.repository: wallets.WalletsRepository get() = walletsRepository

fun wallets.WalletsRepository.getBalances(wallet: app.wallet10.Wallet): io.reactivex.rxjava3.core.Single<app.wallet10.Wallet> =
    observeWallet(wallet).firstOrError().map { it.value ?: wallet }
