/*
 * Wraps the rendered title string of a ModEntity.
 */
package dev.orange.minemodsearth.remote.pojo.mods

data class Title(
    val rendered: String
)
