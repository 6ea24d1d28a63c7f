package catalog

import io.reactivex.rxjava3.functions.Function

/** The entries of one parameter (key) out of the map of all; none kept gives an empty list. */
class ParameterSelector(private val key: String) : Function<Map<String, List<String>>, List<String>> {
    override fun apply(parameters: Map<String, List<String>>): List<String> = parameters[key].orEmpty()
}
