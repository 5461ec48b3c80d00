/*
 * One mod record; premium is its only mutable field and defaults to false.
 */
package dev.orange.minemodsearth.remote.pojo.mods

data class ModEntity(
    val content: Content,
    val id: Int,
    val jetpack_featured_media_url: String,
    val meta_box: MetaBox,
    val title: Title,
    var premium: Boolean = false
)
