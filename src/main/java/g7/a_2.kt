package g7

/** AdapterDelegateViewBindingViewHolder under the name this package's importers use (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder). */
typealias a_2<T1, T2> = com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<T1, T2>
