/*
 * Function object that yields a JavaMember's returnType, typed as Any?.
 */
package supertypes

import javamodel.JavaMember

object ReturnTypeLambda : Function1<JavaMember, Any?> {
    override fun invoke(p1: JavaMember): Any? = p1.returnType
}
