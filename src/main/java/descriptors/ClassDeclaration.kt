package descriptors

import tracking.LookupOrigin

/** A resolved class: the scope of the classes declared inside it (WalletViewMapper.resolveClass). */
interface ClassDeclaration {
    val innerScope: MemberScope?
}

/** The classes a declaration holds, by name. */
interface MemberScope {
    fun findClassifier(name: String, origin: LookupOrigin): Any?
}
