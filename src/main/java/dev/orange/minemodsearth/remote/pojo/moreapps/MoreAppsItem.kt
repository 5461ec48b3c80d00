package dev.orange.minemodsearth.remote.pojo.moreapps

/**
 * All three fields are non-nullable strings, and none has a default.
 */
data class MoreAppsItem(
    val img: String,
    val name: String,
    val url: String
)
