package app.common

/**
 * The answer that the alert editor's notification step reads (app.alertdetails.StepDispatcher): NEW and EXISTING hand the
 * notification availability on with the permission granted or not; NONE opens the app's notification settings.
 */
enum class WalletRef { NEW, EXISTING, NONE }
