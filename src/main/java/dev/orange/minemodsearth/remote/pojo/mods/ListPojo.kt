package dev.orange.minemodsearth.remote.pojo.mods

import java.util.ArrayList

/**
 * A plain list of ModEntity.
 */
class ListPojo : ArrayList<ModEntity>() {

    // The mods of the list, as MainViewModel's store observer reads them
    val mods: List<ModEntity> get() = this
}
