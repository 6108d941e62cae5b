/*
 * Holds one drawer entry: a fixed key, label, optional icon and type, plus changeable badge,
 * active flag and background color (default 0).
 */
package com.zendetia.fjalori.Model

import android.graphics.drawable.Drawable

class NavigationDrawerObject(
    val menuName: String,
    val menuText: String,
    val menuImageDrawable: Drawable?,
    val menuType: Int,
    var badge: String,
    var isActive: Boolean,
    var backGroundColor: Int = 0
)
