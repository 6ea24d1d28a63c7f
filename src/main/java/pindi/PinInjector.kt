package pindi

import pin.PinFragment

/** Injects the PIN entry's screen (app.di2.PinMembersInjector is the generated one). */
interface PinInjector {
    fun inject(pinFragment: PinFragment)
}
