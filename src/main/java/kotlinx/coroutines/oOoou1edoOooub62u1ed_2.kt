package kotlinx.coroutines

/** Holds one value; createEmptyHolderB makes it with none. */
class oOoou1edoOooub62u1ed_2(val value: Any?)
