package filterscreen

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/** The filter screen: its parameters are kept in [repository]. */
class FilterViewModel(val repository: FilterRepository = FilterRepository())

/** The filter parameters by key: the options one can choose and the values set; [observeAll] gives both in one map. */
class FilterRepository {
    val optionsRelay: BehaviorRelay<Map<String, List<String>>> = BehaviorRelay.createDefault(emptyMap())
    val valuesRelay: BehaviorRelay<Map<String, List<String>>> = BehaviorRelay.createDefault(emptyMap())

    /** Options and values together; a value set for a key stands over its options. */
    fun observeAll(): Observable<Map<String, List<String>>> =
        Observable.combineLatest(optionsRelay, valuesRelay) { options, values -> options + values }
}
