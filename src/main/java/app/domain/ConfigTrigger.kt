package app.domain

/**
 * Asks for the wallet's configuration (coins, fiat currency, pushes, daily limit) to be sent to the backend again
 * (app.wallet.sync.SendConfigUseCase); callable from any thread, returns before anything is sent.
 */
interface ConfigTrigger {
    operator fun invoke()
}
