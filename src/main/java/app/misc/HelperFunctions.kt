/*
 * Collects small helpers behind one class. An instance maps a Throwable according to its kind and,
 * as a registrar, builds a transport factory. The companion's static methods size varints, join
 * strings, combine criteria, and build single-entry maps and fresh sets.
 */
package app.misc

import androidx.constraintlayout.widget.ConstraintLayout
import app.components.ComponentContainer
import app.components.ComponentRegistrar2
import common.ConfigState
import app.inject.InstanceProvider
import app.media.ViewUtils
import app.registry.Registry
import io.reactivex.rxjava3.functions.Function as MapFunction
import app.transfer.BaseTransferCriteria
import app.wallet.litecoin.FlowResultMapper
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import android.content.Context
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime

// Bundle of small shared helpers; kind selects how apply maps a failure.
class HelperFunctions(@JvmField val kind: Int) : MapFunction<Throwable, Any>, ComponentRegistrar2 {

    /**
     * Kinds 1 and 3 both go through FlowResultMapper.wrapError; any other kind yields
     * ConfigState.EmptyResult.
     */
    override fun apply(it: Throwable): Any = when (kind) {
        1 -> FlowResultMapper.wrapError(it, "it", it)
        3 -> FlowResultMapper.wrapError(it, "it", it)
        else -> ConfigState.EmptyResult(it)
    }

    override fun create(container: ComponentContainer): Any {
        // The registrar's first (legacy CCT) factory, which the served TransportRegistrar keeps private.
        TransportRuntime.initialize(container.get(Context::class.java))
        // initialize must run first, because getInstance reads the runtime that it sets up from
        // the container's Context.
        return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE)
    }

    companion object {
        /**
         * Adds the unsigned varint length of value to three other sizes; 300 needs two bytes, so
         * (300, 1, 2, 3) gives 8.
         */
        @JvmStatic
        fun addEncodedSize(value: Int, second: Int, third: Int, fourth: Int): Int =
            CodedOutputStream.computeUInt32SizeNoTag(value) + second + third + fourth

        @JvmStatic
        fun resolveForLayout(layout: ConstraintLayout, expression: String, value: Int): Int {
            val context = layout.context
            return ViewUtils.resolve(context, value)
        }

        /**
         * The base() of criteria is combined with first, and then with second, in that order.
         */
        @JvmStatic
        fun combineCriteria(
            criteria: BaseTransferCriteria,
            first: BaseTransferCriteria,
            second: BaseTransferCriteria,
        ): BaseTransferCriteria = criteria.base().combine(first).combine(second)

        /**
         * For example, ("id", 4, "-", 7) gives "id4-7".
         */
        @JvmStatic
        fun concat(prefix: String, first: Int, separator: String, second: Int): String =
            StringBuilder(prefix).append(first).append(separator).append(second).toString()

        @JvmStatic
        fun mapOfClass(type: Class<*>, provider: InstanceProvider<*>): HashMap<Class<*>, InstanceProvider<*>> {
            val map = HashMap<Class<*>, InstanceProvider<*>>()
            map[type] = provider
            return map
        }

        // Adds the entry to the given set and returns a new empty set of the given capacity.
        @JvmStatic
        fun addAndCreate(
            set: HashSet<Registry.Entry>,
            entry: Registry.Entry,
            capacity: Int,
        ): HashSet<Registry.Entry> {
            set.add(entry)
            // The returned set is new and empty; capacity only sizes its initial table, and a
            // negative value makes HashSet throw.
            return HashSet(capacity)
        }
    }
}
