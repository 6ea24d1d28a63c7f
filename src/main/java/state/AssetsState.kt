package state

/** What the asset screen shows (app.asset2.AssetsViewModel.assetsState; app.relay.socket.EventRouter kind 2 passes it on). */
interface AssetsState
