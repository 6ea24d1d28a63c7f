package picker

import app.base.BasePresenter
import com.jakewharton.rxrelay3.BehaviorRelay

/** A picker sheet's model: [items] holds the labels it lists (app.cylevan.CompositeHandler kind 5 puts them there). */
open class PickerViewModel : BasePresenter() {
    val items: BehaviorRelay<List<*>> = BehaviorRelay.createDefault(emptyList<Any?>())
}
