/*
 * Binds ModEntity items to grid cells inflated from item_mod; each tap passes the cell's adapter
 * position to ActivityHelper.openMod, which navigates to the mod screen with that index as its
 * argument.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chikke.avengers.R
import com.bumptech.glide.Glide
import common.ActivityHelper
import dev.orange.minemodsearth.remote.pojo.mods.ModEntity

/**
 * The mod grid's cells: image, title and the premium mark; a tap opens the mod.
 */
class ModsAdapter(private val helper: ActivityHelper) : RecyclerView.Adapter<ModsAdapter.ModHolder>() {

    /**
     * The index a cell reports on tap points into this list, the same index the mod screen
     * receives as modId.
     */
    var items: List<ModEntity> = emptyList()

    class ModHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.mod_image)
        val title: TextView = view.findViewById(R.id.mod_title)
        val premiumMark: View = view.findViewById(R.id.premium_mark)
    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself; the parent still supplies
     * the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ModHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mod, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ModHolder, position: Int) {
        val mod = items[position]
        Glide.with(holder.image).load(mod.jetpack_featured_media_url).into(holder.image)
        holder.title.text = mod.title.rendered
        // Set on every bind, so a recycled cell that showed a premium mod loses the mark, and GONE
        // frees its space.
        holder.premiumMark.visibility = if (mod.premium) View.VISIBLE else View.GONE
        // The position is read when tapped, not when bound, so it follows the cell's current place
        // in the adapter.
        holder.itemView.setOnClickListener { helper.openMod(holder.bindingAdapterPosition) }
    }
}
