package app.exchange2

import androidx.fragment.app.Fragment

/**
 * The exchange screen as its graph fills it (app.inject.Injector; app.inject.PresenterComponent sets [exchangePm]).
 */
class ExchangeFragment : Fragment() {
    lateinit var exchangePm: ConverterHost
}
