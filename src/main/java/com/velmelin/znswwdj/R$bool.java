package com.velmelin.znswwdj;

/**
 * Declares no members, so nothing can be looked up through this class.
 */
public final class R$bool {
}
