package app.base3

import app.assets.rx.WalletFilter

/** What a tapped filter chip of the add-assets screen hands on (FilterListAdapter): the chip's filter. */
typealias ActionLambda = (WalletFilter) -> Unit
