package app.fee

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * The fee rows' bind step in the form their setup code installs it (FeeScreenBinder kind 0, FeeSupplyDelegate kind 0):
 * [block] runs on each bind of the holder with the payloads, as the library's bind { } does.
 */
fun AdapterDelegateViewBindingViewHolder<*, *>.setOnBind(block: (List<Any>) -> Any?) = bind { block(it) }

/** The bind step as the Java-typed function AdapterDelegateFunction kind 0 hands in (ActionHandler): the same as [setOnBind]. */
fun AdapterDelegateViewBindingViewHolder<*, *>.bind(block: kotlin.jvm.functions.Function1<Any?, Any?>) = setOnBind { block.invoke(it) }
