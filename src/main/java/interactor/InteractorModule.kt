package interactor

/**
 * A Dagger module of the first commit: its provides methods are the factories that name it (app.di.modules.ModuleFactory
 * kinds 0 and 1, the balance state and the swap ratio store); the module itself holds nothing.
 */
class InteractorModule
