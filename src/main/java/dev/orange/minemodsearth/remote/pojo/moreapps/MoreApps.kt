package dev.orange.minemodsearth.remote.pojo.moreapps

/**
 * Named subclass of ArrayList, so the whole item list can be referred to as one concrete type.
 */
class MoreApps : ArrayList<MoreAppsItem>()
