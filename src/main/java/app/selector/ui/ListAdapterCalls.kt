package app.selector.ui

import androidx.recyclerview.widget.ListAdapter

/** Hands [items] to the dialog's lazily made list adapter; [commitCallback] runs once the list is shown. */
@Suppress("UNCHECKED_CAST")
fun Lazy<*>.submitList(items: List<*>, commitCallback: Runnable) =
    (value as ListAdapter<Any, *>).submitList(items as List<Any>, commitCallback)
