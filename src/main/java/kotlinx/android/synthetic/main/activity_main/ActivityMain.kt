/*
 * Typed getters for the drawer screen's DrawerLayout and its menu list. Each calls findViewById
 * again on every read and throws NullPointerException if the id is absent.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.zendetia.fjalori.R

// View accessors of layout activity_main, as the Kotlin Android Extensions plugin would make them.
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)!!
val Activity.menuListNavigationDrawer: RecyclerView get() = findViewById(R.id.menuListNavigationDrawer)!!
