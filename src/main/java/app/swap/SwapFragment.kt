package app.swap

import androidx.fragment.app.Fragment

/**
 * The swap screen as its graph fills it (app.injection.Injector; app.injection.InjectorImpl sets [jalvenoPresenter]).
 */
class SwapFragment : Fragment() {
    lateinit var jalvenoPresenter: SwapPresenter
}
