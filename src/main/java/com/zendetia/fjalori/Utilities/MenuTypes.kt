package com.zendetia.fjalori.Utilities

class MenuTypes {
    /**
     * The values 1 to 3 must stay distinct; a menu entry's type picks separator, group title or
     * item.
     */
    companion object {
        /**
         * Specifies that this menu title is a separator
         */
        const val MENU_SEPERATOR: Int = 1

        /**
         * Specifies that this menu title is a menu group title
        */
        const val MENU_TITLE: Int = 2

        /**
         * Specifies that this menu item is a menu item of a group
         */
        const val MENU_ITEM: Int = 3
    }
}
