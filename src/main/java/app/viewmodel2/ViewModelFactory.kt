package app.viewmodel2

/**
 * The DEX exchange screen's auth step, as its graph hands it to the screen's model (app.component3.AppComponent.getAuthService,
 * app.inject.PresenterComponent); the model keeps it and reads no member of it.
 */
interface ViewModelFactory
