package app.util3

/** The transaction notifications screen's module ([InjectModule]) under the name app.navigation.FragmentProvider builds it by. */
class UtilModule : InjectModule()
