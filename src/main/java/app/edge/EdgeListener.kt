package app.edge

/** Takes what an EdgeNode passes on. */
interface EdgeListener
