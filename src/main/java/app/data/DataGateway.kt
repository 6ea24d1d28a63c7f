package app.data

/** The app settings store BackupVerifyPm clears the signed-in account from. */
typealias DataGateway = app.gateway.DataStoreGateway
