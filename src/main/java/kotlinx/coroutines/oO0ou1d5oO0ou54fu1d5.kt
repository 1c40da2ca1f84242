package kotlinx.coroutines

/** Holds one value; createEmptyHolder makes it with none. */
class oO0ou1d5oO0ou54fu1d5(val value: Any?)
