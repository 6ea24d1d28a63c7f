package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.datatransport.Priority

/**
 * The served datatransport scheduler configuration, under the names app.bits.SharedUtils builds it by; the
 * library's constructors are package-private, so these functions build them through its builders.
 */
typealias SchedulerConfig = com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
typealias BackoffPolicy = com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue

/** The configuration for [clock], with the backoff policy of each priority. */
fun SchedulerConfig(clock: Clock, policies: Map<Priority, BackoffPolicy>): SchedulerConfig =
    SchedulerConfig.builder().setClock(clock).apply { policies.forEach { (priority, policy) -> addConfig(priority, policy) } }.build()

/** A retry policy: [delta] ms base delay, at most [maxAllowedDelay] ms, under the job conditions [flags]. */
fun BackoffPolicy(delta: Long, maxAllowedDelay: Long, flags: Set<Flag>): BackoffPolicy =
    BackoffPolicy.builder().setDelta(delta).setMaxAllowedDelay(maxAllowedDelay).setFlags(flags).build()
