package app.builtins

import storage.ModuleName

class DefaultBuiltIns(createBuiltInsModule: Boolean = false) :
    KotlinBuiltIns(ModuleName("DefaultBuiltIns")) {

    init {
        createBuiltInsModule(false)
    }

    companion object {
        /**
         * The lazy default is synchronized, so all callers share one instance.
         */
        val DEFAULT by lazy { DefaultBuiltIns() }
    }
}
