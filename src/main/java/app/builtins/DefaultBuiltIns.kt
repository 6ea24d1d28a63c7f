/*
 * Built-ins named DefaultBuiltIns; DEFAULT lazily builds one shared instance whose built-ins
 * module is created during construction.
 */
package app.builtins

import storage.ModuleName

class DefaultBuiltIns(createBuiltInsModule: Boolean = false) :
    KotlinBuiltIns(ModuleName("DefaultBuiltIns")) {

    init {
        if (createBuiltInsModule) {
            createBuiltInsModule(false)
        }
    }

    companion object {
        val DEFAULT by lazy { DefaultBuiltIns(createBuiltInsModule = true) }
    }
}
