package swap

/** The state the swap sheet opens in, as its dependencies hand it to the presenter (app.injection.InjectorImpl requires one). */
class SwapInitialState
