package dev.orange.minemodsearth.remote.pojo.mods

import java.util.ArrayList

/**
 * Every override only delegates to ArrayList, so this behaves exactly like a plain list of
 * ModEntity.
 */
class ListPojo() : ArrayList<ModEntity>() {

    override fun contains(element: ModEntity): Boolean = super.contains(element)
    override fun indexOf(element: ModEntity): Int = super.indexOf(element)
    override fun lastIndexOf(element: ModEntity): Int = super.lastIndexOf(element)
    override fun remove(element: ModEntity): Boolean = super.remove(element)

    override fun removeAt(index: Int): ModEntity = super.removeAt(index)

    // The mods of the list, as MainViewModel's store observer reads them
    val mods: List<ModEntity> get() = this


}
