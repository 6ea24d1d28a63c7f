package app.di2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view-model factory that a screen's lazy default makes (app.alerts.DefaultsSupplier kind 0): a view model is
 * built with the constructor that takes the root graph [dependencies], else with its no-argument one, else with the
 * arguments-bundle one (no arguments).
 */
class ViewModelFactory(val dependencies: AppComponent) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructors = modelClass.constructors
        constructors.firstOrNull { it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(dependencies) }
            ?.let { return it.newInstance(dependencies) as T }
        constructors.firstOrNull { it.parameterTypes.isEmpty() }?.let { return it.newInstance() as T }
        constructors.firstOrNull { it.parameterTypes.size == 1 && it.parameterTypes[0] == Bundle::class.java }
            ?.let { return it.newInstance(null) as T }
        throw IllegalArgumentException("No constructor of ${modelClass.name} takes the app's dependencies")
    }
}
