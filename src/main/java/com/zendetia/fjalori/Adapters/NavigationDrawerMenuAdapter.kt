/*
 * Drives a drawer menu list with three row kinds chosen by each entry's menuType: separators,
 * titles and clickable items. Item rows show an icon, text and an optional badge, and highlight
 * the entry whose isActive flag is set. Active state lives on the NavigationDrawerObject list held
 * here. Both a tap and setActiveMenu clear every flag, set one, then rebind the whole list with
 * notifyDataSetChanged. lastActiveMenuID is written while item rows are bound and read in their
 * click handlers, so it reflects the last active row that was bound.
 */
package com.zendetia.fjalori.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.zendetia.fjalori.Model.NavigationDrawerObject
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.MenuTypes

class NavigationDrawerMenuAdapter(val context : Context,private var menuItems: List<NavigationDrawerObject>, private val menuClick: (NavigationDrawerObject) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds an adapter position, not an ID. It starts at 0, so row 0 is treated as active until an
     * active item is bound; clearing the active flag does not rely on it.
     */
    var lastActiveMenuID = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Separators (type 1) have nothing to bind; every other type is an item, as in
        // onCreateViewHolder.
        when (holder.itemViewType) {
            MenuTypes.MENU_SEPERATOR -> {}
            MenuTypes.MENU_TITLE -> (holder as HolderMenuTitle).bindMenuItems(menuItems[position])
            else -> (holder as HolderMenuItem).bindMenuItems(menuItems[position], context)
        }
    }

    /**
     * viewType is the value returned by getItemViewType, which is the entry's menuType. Any value
     * other than separator or title gets an item row, the only kind that receives the click
     * callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder : RecyclerView.ViewHolder

        when (viewType){
            MenuTypes.MENU_SEPERATOR -> holder = HolderMenuSeperator(LayoutInflater.from(context).inflate(R.layout.navigation_drawer_list_item_seperator,parent,false))
            MenuTypes.MENU_TITLE -> holder = HolderMenuTitle(LayoutInflater.from(context).inflate(R.layout.navigation_drawer_list_item_title,parent,false))
            else -> holder  = HolderMenuItem(LayoutInflater.from(context).inflate(R.layout.navigation_drawer_list_item,parent,false),menuClick)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return menuItems[position].menuType
    }

    inner class HolderMenuItem(itemView: View?, private val menuClick : (NavigationDrawerObject) -> Unit) : RecyclerView.ViewHolder(itemView!!) {
        private val imgMenu = itemView?.findViewById<ImageView>(R.id.imgMenu)
        fun getImgMenu():ImageView?{
            return imgMenu
        }
        private val txtMenuText = itemView?.findViewById<TextView>(R.id.txtMenuText)

        private val txtMenuBadge = itemView?.findViewById<TextView>(R.id.txtMenuBandge)
        fun getTxtMenuBadge():TextView?{
            return txtMenuBadge
        }

        fun bindMenuItems(menu: NavigationDrawerObject, context: Context) {
            imgMenu?.setImageDrawable(menu.menuImageDrawable)
            txtMenuText?.text = menu.menuText
            // GONE rather than INVISIBLE, so an empty badge takes no space. Both branches are
            // needed because a recycled row may still show the badge of its previous item.
            if(menu.badge.isNotEmpty()){
                txtMenuBadge?.visibility = View.VISIBLE
                txtMenuBadge?.text = menu.badge
            } else{
                txtMenuBadge?.visibility = View.GONE
            }
            // Both branches set the background, text color and icon tint, so no highlight carries
            // over to a recycled row. imgMenu!! throws if the inflated layout has no imgMenu view.
            if(menu.isActive){
                lastActiveMenuID = adapterPosition
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.menu_active))
                txtMenuText?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                DrawableCompat.setTint(imgMenu!!.drawable, ContextCompat.getColor(context, R.color.colorPrimary))
            }else{
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white))
                txtMenuText?.setTextColor(ContextCompat.getColor(context, R.color.text_black))
                DrawableCompat.setTint(imgMenu!!.drawable, ContextCompat.getColor(context, R.color.text_black))
            }
            // Tapping the active row does nothing. Otherwise, with row 2 active and row 5 tapped,
            // every row is cleared, row 5 is set, and everything is rebound. lastActiveMenuID
            // becomes 5 only when row 5 is bound again.
            itemView.setOnClickListener {if(lastActiveMenuID != adapterPosition){menuItems.forEach { it.isActive = false }; menuItems[adapterPosition].isActive = true;notifyDataSetChanged();menuClick(menu)} }
        }
    }

    /**
     * Title rows only show text and get no click listener, so tapping a title does nothing.
     */
    inner class HolderMenuTitle(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        private val txtMenuTitle = itemView?.findViewById<TextView>(R.id.txtMenuTitle)

        fun bindMenuItems(menu: NavigationDrawerObject) {
            txtMenuTitle?.text = menu.menuText
        }
    }

    inner class HolderMenuSeperator(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    }

    /**
     * Only the first entry whose menuName matches becomes active. If nothing matches, the existing
     * flags stay as they are, but the list is still rebound. menuClick is not called.
     * lastActiveMenuID changes only when the active row is bound again.
     */
    fun setActiveMenu(menuName: String) {
        for (menuObject in menuItems) {
            if(menuObject.menuName == menuName){
                menuItems.forEach { it.isActive = false }
                menuObject.isActive = true
                break
            }
        }
        notifyDataSetChanged()
    }
}
