package analytics

/**
 * Marks the hand-written provider objects of the graph: module and factory objects whose static
 * `provide`/`create` functions build one dependency each. It declares nothing.
 */
interface AnalyticsSource
