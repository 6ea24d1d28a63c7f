package search

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.widget.InputControl
import me.dmdev.rxpm.widget.inputControl

/** The search box of a list presenter (assetsearch.SearchListPresenter): the query typed, bound to the dialog's field. */
class SearchViewModel(pm: PresentationModel) {

    val input: InputControl = pm.inputControl()

    /** The query now (empty to start with). */
    val query: State<String> get() = input.text

    /** Where the query is filtered against the list. */
    val schedulers = QuerySchedulers

    /** The entries the query is matched against (app.bits.WalletViewMapper kind 3 takes the first of them). */
    val results: BehaviorRelay<List<String>> = BehaviorRelay.createDefault(emptyList())

    fun queryChanges(): Observable<CharSequence> = input.text.observable.map { it }

    object QuerySchedulers {
        fun scheduler(): Scheduler = Schedulers.computation()
    }
}

fun searchViewModelOf(pm: PresentationModel) = SearchViewModel(pm)
