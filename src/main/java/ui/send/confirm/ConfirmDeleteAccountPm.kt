package ui.send.confirm

/** The XRP delete-account confirmation presenter under the name its provider and callers use. */
typealias ConfirmDeleteAccountPm = ConfirmXrpDeleteAccountPm
