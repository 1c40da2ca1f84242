package kotlinx.coroutines

/** Holds one value; createEmptyHolder and createEmptyHolderB make it with none. */
class ValueHolder(val value: Any?)
