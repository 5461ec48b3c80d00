/*
 * Pairs a rendered content string with a boolean protected flag.
 */
package dev.orange.minemodsearth.remote.pojo.mods

data class Content(
    val protected: Boolean,
    val rendered: String
)
