package holder

/**
 * Holds one value that a callee fills in.
 */
class Holder<T>(var value: T? = null)
