package kotlinx.coroutines

/** Holds one value; createEmptyHolder makes it with none. */
class ValueHolder(val value: Any?)
