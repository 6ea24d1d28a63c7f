package ui.send.confirm

/** The send confirm sheet's model under the name app.analytics.CallbackAdapter kind 12 takes it by. */
typealias SendConfirmPm = app.rx3.SendConfirmPm
