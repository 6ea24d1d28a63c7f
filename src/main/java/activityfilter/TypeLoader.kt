/*
 * Maps a tapped row type to an event for handleMessage. DATE reads alertSubject's current value
 * once and maps it with ResultMapper. Any other type yields FilterParameterClick for the action
 * picker.
 */
package activityfilter

import app.event.UiEvent
import filter.FilterParameterType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TypeLoader(private val viewModel: ActivityFilterPm) : Function<FilterParameterType, Single<UiEvent>> {
    override fun apply(type: FilterParameterType): Single<UiEvent> {
        return when (type) {
            FilterParameterType.DATE -> {
                viewModel.repository
                    .alertSubject
                    .firstOrError()
                    .map(ResultMapper)
            }
            else -> Single.just(UiEvent.FilterParameterClick)
        }
    }
}
