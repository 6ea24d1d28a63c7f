package javamodel

/** A Java class as WalletViewMapper.resolveClass reads it: its qualified name, simple name and enclosing class. */
interface ClassModel {
    val qualifiedName: QualifiedName
    val name: String
    val outer: ClassModel?
}

/** A dotted name; [parent] drops its last segment (a class's package, or the root for a top-level name). */
data class QualifiedName(val value: String) {
    fun parent(): QualifiedName = QualifiedName(value.substringBeforeLast('.', ""))
}
