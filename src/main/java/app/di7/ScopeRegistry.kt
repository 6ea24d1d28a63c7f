/*
 * Builds the root scope once, during construction, under the fixed qualifier "_root_" and records
 * that qualifier in scopes. Because rootScope is assigned only in init, it is set before any
 * caller can read it.
 */
package app.di7

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ScopeRegistry(koin: Koin) {

    companion object {
        val rootScopeId = StringQualifier("_root_")
    }

    val scopes = HashSet<StringQualifier>()
    val rootScope: Scope

    init {

        val _scopes = ConcurrentHashMap<Any, Any>()

        rootScope = Scope(rootScopeId, "_root_", true, koin)
        scopes.add(rootScopeId)
        _scopes["_root_"] = rootScope
    }

}
