/*
 * Holds the SessionRepository together with a state for the balance alert being created, started
 * through create(null).
 */
package app.domain.interactors

import app.models.CreateBalanceAlertModel
import common.Optional
import app.state.StateHolder
import app.misc.Amounts as OptionalStates
import app.api3.SessionRepository

class BalanceAlertHolder(
    val balanceAlertGateway : SessionRepository
) {

    val alertState  : StateHolder<Optional<CreateBalanceAlertModel>> =  OptionalStates.create(
        null
    )

}
