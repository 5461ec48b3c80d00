/*
 * Describes one downloadable file; MetaBox holds a list of these.
 */
package dev.orange.minemodsearth.remote.pojo.mods

data class DownloadFile(
    val ID: String,
    val name: String,
    val path: String,
    val title: String,
    val url: String
)
