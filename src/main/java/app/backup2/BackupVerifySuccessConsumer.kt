package app.backup2

/** The logout success step of the backup check. */
typealias BackupVerifySuccessConsumer = AccountLogoutRunnable
