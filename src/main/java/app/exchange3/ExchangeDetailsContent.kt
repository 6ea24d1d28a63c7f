package app.exchange3

/**
 * What an exchange details screen lists: its preview row and its parameter rows
 * (ExchangeDetailsController); the Jalveno and DEX forms add their own rows.
 */
open class ExchangeDetailsContent(
    open val preview: Preview,
    open val params: List<ExchangeParamModel>,
) {
    /** The footer under the rows (a swap's pair and rate, app.jalveno.SwapActionHandler kind 12); none on the other forms. */
    var footer: ExchangeSubParamModel? = null

    constructor(preview: Preview, params: List<ExchangeParamModel>, footer: ExchangeSubParamModel) : this(preview, params) {
        this.footer = footer
    }
}

/** The parameter rows of the Jalveno details (ExchangeJalvenoDetailsModel): rows of ExchangeParameterEpoxyModel. */
typealias ExchangePairModel = ExchangeParamModel

/** The Jalveno details' sub-parameter rows: title and text (ExchangeSubParameterEpoxyModel). */
typealias DocSummaryModel = ExchangeSubParamModel
