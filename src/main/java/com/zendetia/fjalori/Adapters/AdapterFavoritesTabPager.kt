/*
 * Holds the favourites pages for a ViewPager: addFrag appends a page and its title to two parallel
 * lists, and the pager reads both by the same position.
 */
package com.zendetia.fjalori.Adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The favourites pages in the order they are added, each with the title passed with it.
 */
class AdapterFavoritesTabPager(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
    /**
     * Always the same length as titles, because addFrag is the only writer and appends to both.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    // FragmentFavorites passes its nullable fields, which are assigned before this is called.
    fun addFrag(fragment: Fragment?, title: String) {
        // A null fragment throws here, before titles is touched, so the two lists stay in step.
        fragments.add(fragment!!)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
