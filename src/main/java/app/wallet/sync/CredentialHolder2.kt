package app.wallet.sync

import app.api3.TransactionRepository

/**
 * Only holds the gateway (the PIN check's model, app.main.rx.PinController, is handed one).
 */
class CredentialHolder2(val credentialGateway: TransactionRepository)
