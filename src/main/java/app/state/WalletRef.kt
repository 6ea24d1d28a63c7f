package app.state

/** A runtime permission's answer (granted / denied / denied, no rationale) under the name app.adapters.WalletAdapter reports it by. */
typealias WalletRef = app.permission.PermissionStatus
