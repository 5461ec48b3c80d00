package dev.orange.minemodsearth.app.ads.internal

/**
 * What a finished download hands to the install step: the downloaded file's path.
 */
class InstallInfo(val query: String?)
