/*
 * Callback that does nothing when invoked, for ad calls that require one.
 */
package dev.orange.minemodsearth.ads

object NoOpCallback : () -> Unit {
    override operator fun invoke() = Unit
}
