package assetevents

/** Sets the asset that an asset lookup found (app.rx3.SendResultConsumer); a screen message (app.di2.PipelineFunction mode 4 posts one to the buy screen's events). */
class SetAssetEvent(val asset: Any) : ui.fragment.Message
