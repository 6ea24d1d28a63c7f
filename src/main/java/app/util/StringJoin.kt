package app.util

/** The first commit's string helpers, under the name app.exchange.RolloutConfigParser imports them by. */
typealias StringJoin = app.wallet.view.StringFormatHelper
