package resources

import android.content.Context

/** The app's texts for the code that holds no Context (view models, mappers), read from its resources. */
open class ResourcesRepository(private val context: Context) {

    fun getString(resId: Int): String = context.getString(resId)

    fun getString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    fun getStringArray(resId: Int): Array<String> = context.resources.getStringArray(resId)
}
