/*
 * Volatile, so a write from a billing thread is seen by every other thread.
 */
package state

/**
 * The one premium state: whether the user has the subscription. Null while billing has not
 * answered yet.
 */
object ClientHolder {
    @Volatile
    @JvmStatic
    var isPremium: Boolean? = null
}
