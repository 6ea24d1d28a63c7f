package databinding

/** The main screen's binding (MainNavigationFragment's), under the name app.installations.RegistrationTask imports. */
typealias MainNavigationBinding = io.noone.androidwallet.databinding.ScreenBottomNavigationBinding
