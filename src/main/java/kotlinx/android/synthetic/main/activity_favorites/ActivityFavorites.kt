/*
 * Typed getters for the favourites screen's toolbar, tab strip and pager. Each read repeats
 * findViewById, and !! throws NullPointerException where the current layout has no such id.
 */
package kotlinx.android.synthetic.main.activity_favorites

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zendetia.fjalori.R

// View accessors of layout activity_favorites, as the Kotlin Android Extensions plugin would make them.
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
val Activity.viewPagerFavorites: ViewPager get() = findViewById(R.id.viewPagerFavorites)!!
val Activity.tabLayoutFavorites: TabLayout get() = findViewById(R.id.tabLayoutFavorites)!!
