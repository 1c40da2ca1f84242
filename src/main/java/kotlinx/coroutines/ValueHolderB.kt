package kotlinx.coroutines

/** Holds one value; createEmptyHolderB makes it with none. */
class ValueHolderB(val value: Any?)
