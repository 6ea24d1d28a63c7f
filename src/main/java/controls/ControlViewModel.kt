package controls

import io.reactivex.rxjava3.core.Single

/**
 * A screen of switches: its [settings] once, each control type with its value. A switch turned (its type with the new
 * value) gives the settings with that value set (app.erc20.send.PipelineStep kind 8, steps.ProcessingStep kind 14).
 */
class ControlViewModel(val settings: Single<Map<Any?, Any?>>)
