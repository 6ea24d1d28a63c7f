package pin

/** The presentation model of the PIN entry's screen (pin.PinFragment); app.di2.PinMembersInjector hands it over, nothing reads it yet. */
class PinPm
