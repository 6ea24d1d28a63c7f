package app.connect

/** The enable-chain dialog, which reads its EnableChainSessionRequestData from its arguments: app.oblato.OblaToDialog. */
typealias EnableChainFragment = app.oblato.OblaToDialog
