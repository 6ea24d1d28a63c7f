package lists

import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * A selectable list's state: its selection and its rows, the latest of each kept. A ListUpdate posts
 * the selection first, so observers of the rows already see the matching selection
 * (app.bits.WalletViewMapper kind 2).
 */
class ListViewModel {
    val selectionRelay: BehaviorRelay<List<Any>> = BehaviorRelay.createDefault(emptyList())
    val itemsRelay: BehaviorRelay<List<Any>> = BehaviorRelay.createDefault(emptyList())
}
