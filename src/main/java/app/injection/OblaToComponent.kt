package app.injection

import app.oblato.OblaToDialog

/** The chain-enable dialog's graph: it gives the dialog its model (app.walletdi.OblaToComponentFactory makes it). */
interface OblaToComponent {
    fun inject(dialog: OblaToDialog)
}
