package app.util6

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.reflect.Field

// lifecycle-process's ProcessLifecycleOwner counters and flags under the short names DeferredRunnable kind 1 (the
// owner's delayed pause) reads them by: q = resumedCounter, e = startedCounter, s = pauseSent, X = stopSent,
// Z = registry. The served 2.8.7 keeps them private, so they are reached by reflection under their real names.

private fun processField(name: String): Field =
    ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }

internal val ProcessLifecycleOwner.q: Int
    get() = processField("resumedCounter").getInt(this)

internal val ProcessLifecycleOwner.e: Int
    get() = processField("startedCounter").getInt(this)

internal var ProcessLifecycleOwner.s: Boolean
    get() = processField("pauseSent").getBoolean(this)
    set(value) = processField("pauseSent").setBoolean(this, value)

internal var ProcessLifecycleOwner.X: Boolean
    get() = processField("stopSent").getBoolean(this)
    set(value) = processField("stopSent").setBoolean(this, value)

internal val ProcessLifecycleOwner.Z: LifecycleRegistry
    get() = processField("registry").get(this) as LifecycleRegistry
