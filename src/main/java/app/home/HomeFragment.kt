package app.home

import app.di.ComponentHolder
import app.jalveno.di.JalvenoComponent
import androidx.fragment.app.Fragment

/**
 * The home screen as the sheets opened over it see it (app.jalveno.JalvenoFragment): the screen's
 * component is kept in [componentHolder] while the screen lives, and a sheet finds it by walking up
 * its parent fragments; where no home screen holds one (the swap details open the sheet over the main screen), the
 * program's own (app.jalveno.di.SwapProcessingComponent) makes it.
 */
open class HomeFragment : Fragment() {
    internal companion object {
        val componentHolder = ComponentHolder<HomeComponent>(app.jalveno.di.SwapProcessingComponent)
    }
}

/** The home screen's component: it makes the components of the sheets opened from the home screen. */
internal interface HomeComponent {
    fun jalvenoComponent(): JalvenoComponent
}
