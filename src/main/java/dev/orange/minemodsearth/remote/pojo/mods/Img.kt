/*
 * Describes an image by source, alternative text and pixel dimensions.
 */
package dev.orange.minemodsearth.remote.pojo.mods

data class Img(
    val alt_text: String,
    val height: Int,
    val src: String,
    val width: Int
)
