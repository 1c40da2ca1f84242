package bridge

/** What an AppUtils implementation hands out for a navigation key class. */
interface NavigationBridge
