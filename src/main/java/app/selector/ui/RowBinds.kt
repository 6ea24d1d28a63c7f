package app.selector.ui

import app.fee.setOnBind
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * A row's bind step given as one of the first commit's untyped callbacks (ActionLambda kind 2 binds the EVM custom fee
 * row through FeeStateRenderer kind 0): it runs on each bind of the holder with the payloads, as the library's bind { } does.
 */
fun AdapterDelegateViewBindingViewHolder<*, *>.bind(block: (Any?) -> Any?) = setOnBind(block)
