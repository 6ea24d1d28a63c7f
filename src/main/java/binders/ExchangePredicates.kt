package binders

import app.balance3.ExchangeDetailsDexPm
import app.exchange3.DexAdditionalModel
import previewmodel.AlertsController

/**
 * The DEX exchange details' predicates; [kind] 9 is the update filter (ExchangeDetailsDexPm.getUpdateFilter): a model
 * updates the quote only while no quote timer runs, as the CEX details' filter does (app.navigation.SwitchLambdaFunction 1).
 */
class ExchangePredicates(private val target: ExchangeDetailsDexPm, private val kind: Int) : (DexAdditionalModel) -> Boolean {
    override fun invoke(model: DexAdditionalModel): Boolean = when (kind) {
        else -> model.timerState is AlertsController.Empty
    }
}
