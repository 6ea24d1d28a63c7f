package app.security

/** The stored credentials' check under the name the PIN's submit step (app.pin.PinSubmitMapper) uses: with none stored, a new recovery phrase. */
typealias CredentialMapper = wallet.create.WalletAbsenceCheck
