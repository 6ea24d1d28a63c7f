package app.di2

/** The graph of one flow of screens inside an activity (FlowScope holds it). */
class FlowComponent
