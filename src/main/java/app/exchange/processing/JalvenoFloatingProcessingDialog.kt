package app.exchange.processing

/**
 * The floating exchange's processing dialog, shown over the exchange screen while its swap is processed (app.fee.FeeScreenBinder
 * kind 6): the first commit's app.jalveno.JalvenoFragment, as app.backup2.ActionLambda kind 2 names the same dialog.
 */
internal typealias JalvenoFloatingProcessingDialog = app.jalveno.JalvenoFragment
