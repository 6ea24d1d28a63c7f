package app.pin

import app.api3.TransactionRepository

/**
 * The store of the PIN's failed entries (the mistakes counter and the time blocking started), which
 * a PIN typed right clears (PinSubmitMapper).
 */
class PinCredentials(val store: TransactionRepository)
