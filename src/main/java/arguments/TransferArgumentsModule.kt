package arguments

/** The module with the transfer flow's arguments, set on app.di2.TransferComponentBuilder. */
class TransferArgumentsModule
