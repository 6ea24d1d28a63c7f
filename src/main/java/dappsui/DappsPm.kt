package dappsui

/** The presentation model of the dapps list's screen (dapps.DappsFragment); app.di2.DappsMembersInjector hands it over, nothing reads it yet. */
class DappsPm
