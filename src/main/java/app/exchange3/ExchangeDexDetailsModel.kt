/*
 * DEX variant of exchange details, adding settings to the shared preview and params.
 */
package app.exchange3

data class ExchangeDexDetailsModel(
    override val preview: Preview,
    override val params: List<ExchangeParamModel>,
    val settings: ExchangeSettingsModel,
) : ExchangeDetailsContent(preview, params)
