/*
 * Builds the navigation drawer's entries from app resources. Each call to menuListItems creates
 * six NavigationDrawerObject instances in a fixed order. Labels, icons and background colors are
 * resolved through the given Context, so they follow that context's current configuration, such as
 * locale. Every entry is a MENU_ITEM with an empty badge and starts inactive; setting badge and
 * active state on the returned objects is left to callers.
 */
package com.zendetia.fjalori.Services

import android.content.Context

import androidx.core.content.ContextCompat

import com.zendetia.fjalori.Model.NavigationDrawerObject
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.MenuItems
import com.zendetia.fjalori.Utilities.MenuTypes

object MenuService {

    /**
     * Nothing is cached: each call returns new entry objects, so changing one result's badge or
     * isActive does not affect later calls.
     */
    fun menuListItems(context: Context): List<NavigationDrawerObject> {
        // The first argument of each entry is a MenuItems constant, kept apart from the localized
        // display text. ContextCompat.getDrawable may return null, which the nullable icon field
        // accepts.
        return listOf(
            NavigationDrawerObject(
                MenuItems.KATEGORITE,
                context.getString(R.string.kategoritë),
                ContextCompat.getDrawable(context, R.drawable.ic_categories_dashboard),
                MenuTypes.MENU_ITEM,
                "",
                false,
                ContextCompat.getColor(context, R.color.menuLightRed)
            ),
            NavigationDrawerObject(
                MenuItems.FAVORITET,
                context.getString(R.string.favoritet),
                ContextCompat.getDrawable(context, R.drawable.ic_list_favorites),
                MenuTypes.MENU_ITEM,
                "",
                false,
                ContextCompat.getColor(context, R.color.menuLightGreen)
            ),
            NavigationDrawerObject(
                MenuItems.KERKO,
                context.getString(R.string.kerko),
                ContextCompat.getDrawable(context, R.drawable.ic_search),
                MenuTypes.MENU_ITEM,
                "",
                false,
                ContextCompat.getColor(context, R.color.menuLightBlue)
            ),
            NavigationDrawerObject(
                MenuItems.SHQIPTO_TEXT,
                context.getString(R.string.shqipto_tekst),
                ContextCompat.getDrawable(context, R.drawable.ic_amplifier),
                MenuTypes.MENU_ITEM,
                "",
                false,
                ContextCompat.getColor(context, R.color.menuLightPurple)
            ),
            NavigationDrawerObject(
                MenuItems.PARAMETRAT,
                context.getString(R.string.settings),
                ContextCompat.getDrawable(context, R.drawable.ic_settings),
                MenuTypes.MENU_ITEM,
                "",
                false,
                ContextCompat.getColor(context, R.color.menuLightGray)
            ),
            NavigationDrawerObject(
                MenuItems.RRETH_APLIKACIONIT,
                context.getString(R.string.informata),
                ContextCompat.getDrawable(context, R.drawable.ic_info),
                MenuTypes.MENU_ITEM,
                "",
                false,
                ContextCompat.getColor(context, R.color.menuLightOrange)
            )
        )
    }
}
