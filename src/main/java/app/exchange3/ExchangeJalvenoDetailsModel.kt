/*
 * Extends ExchangeDetailsContent with an extra DocSummaryModel list beside its preview and params.
 */
package app.exchange3

data class ExchangeJalvenoDetailsModel(
    override val preview: Preview,
    override val params: List<ExchangePairModel>,
    val subParams: List<DocSummaryModel>,
) : ExchangeDetailsContent(preview, params)
