/*
 * Shows dashboard menu entries as tiles: each row displays the entry's drawable, its text and a
 * header colored from its backGroundColor, and forwards taps to the callback given at
 * construction. onCreateViewHolder hands that same callback to every Holder, and onBindViewHolder
 * binds by position from the list held here, which this adapter never changes. Holders are
 * recycled, so each bind sets every visual property again.
 */
package com.zendetia.fjalori.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.zendetia.fjalori.Model.NavigationDrawerObject
import com.zendetia.fjalori.R

class DashboardAdapter(val context: Context, private var menuItems: List<NavigationDrawerObject>, private val menuItemClick: (NavigationDrawerObject) -> Unit) : RecyclerView.Adapter<DashboardAdapter.Holder>() {

    override fun getItemCount(): Int {
        return menuItems.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(context)
        return Holder(inflater.inflate(R.layout.dashboard_view_item, parent, false), menuItemClick)
    }

    override fun onBindViewHolder(holder: DashboardAdapter.Holder, position: Int) {
        holder.bindMenuItems(menuItems[position], context)
    }

    /**
     * itemView!! throws at construction if the view is null, even though the fields below still
     * use safe calls.
     */
    inner class Holder(itemView: View?, private val menuClick: (NavigationDrawerObject) -> Unit) : RecyclerView.ViewHolder(itemView!!) {

        private val imgMenu = itemView?.findViewById<ImageView>(R.id.imgMenu)

        fun getImgMenu():ImageView?{
            return imgMenu
        }

        private val frameLayoutHeader = itemView?.findViewById<FrameLayout>(R.id.frameLayoutHeader)

        fun getFrameLayoutHeader():FrameLayout?{
            return frameLayoutHeader
        }

        private val txtItemTitle = itemView?.findViewById<TextView>(R.id.txtItemTitle)


        fun bindMenuItems(menu: NavigationDrawerObject, context: Context) {
            imgMenu?.setImageDrawable(menu.menuImageDrawable)
            // The background is reset on every bind because a recycled holder keeps whatever color
            // it had for its last item.
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white))
            frameLayoutHeader?.setBackgroundColor(menu.backGroundColor)
            txtItemTitle?.text = menu.menuText
            // This runs after setImageDrawable, so the white tint goes onto the drawable just set
            // and not onto one from an earlier bind.
            imgMenu?.let { DrawableCompat.setTint(it.drawable,ContextCompat.getColor(context, R.color.color_white)) }
            // The listener is replaced on each bind, so a recycled holder reports the item it now
            // shows.
            itemView.setOnClickListener { menuClick(menu) }
        }
    }

}
