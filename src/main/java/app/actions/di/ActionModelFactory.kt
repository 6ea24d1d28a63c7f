package app.actions.di

import app.core.ActionDispatcher
import category.Category
import dagger.internal.Factory

/** The SimpleDialogScreen graph's provision of its kind (app.actions.InitSupplier kind 0): [kind] 0 hands on the module's category. */
class ActionModelFactory(private val module: ActionDispatcher, private val kind: Int) : Factory<Category> {
    override fun get(): Category = when (kind) {
        0 -> module.target as Category
        else -> throw IllegalArgumentException("no ActionModelFactory of kind $kind")
    }
}
