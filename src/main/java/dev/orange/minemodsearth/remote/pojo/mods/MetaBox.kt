/*
 * Wraps the list of DownloadFile entries that belongs to a ModEntity.
 */
package dev.orange.minemodsearth.remote.pojo.mods

data class MetaBox(
    val download_files: List<DownloadFile>
)
