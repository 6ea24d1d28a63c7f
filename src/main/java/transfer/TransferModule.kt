package transfer

/** The transfer flow's module, set on app.di2.TransferComponentBuilder. */
class TransferModule
