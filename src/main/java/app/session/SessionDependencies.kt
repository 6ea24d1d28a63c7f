package app.session

import app.valvonor.ValvoNorParams
import io.reactivex.rxjava3.core.Observable

/**
 * What the main screen watches to keep the push profile current: the person's attributes (user or
 * installation id, transaction pushes on, alerts added), emitted again whenever one of them changes.
 */
interface SessionDependencies {
    fun observeProfileAttributes(): Observable<ValvoNorParams>
}
