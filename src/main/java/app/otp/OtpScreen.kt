package app.otp

/** The code-entry screen whose wrong code app.ui.factory.FragmentCallback kind 4 shakes: the PIN check screen. */
typealias OtpScreen = app.main.rx.CheckPinFragment
