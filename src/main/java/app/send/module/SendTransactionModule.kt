package app.send.module

/** The module of the XRP deletion's confirm (ui.send.confirm.SendConfirmFragment): its arguments come from the screen's bundle. */
class SendTransactionModule
