package javapackages

import descriptors.ClassDeclaration
import javamodel.ClassModel
import javamodel.QualifiedName

/** The packages' resolved parts by name (WalletViewMapper.resolveClass finds a top-level class in its package's first part). */
interface PackageFragmentProvider {
    fun fragmentsOf(name: QualifiedName): List<PackageFragment>
}

interface PackageFragment {
    val scope: FragmentScope
}

interface FragmentScope {
    val javaScope: JavaScope
}

interface JavaScope {
    fun findJavaClass(name: String, javaClass: ClassModel): ClassDeclaration?
}
