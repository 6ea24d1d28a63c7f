package app.exchange

import app.api3.WalletRepository

/** Looks up which operations a wallet's asset offers (app.exchange.CallbackDispatcher kind 0). */
class TransferResultUseCase(val pendingActionUseCase: WalletRepository)
