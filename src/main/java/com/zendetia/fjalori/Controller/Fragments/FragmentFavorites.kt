/*
 * Shows three favorites pages in a swiping pager with a linked tab strip, and starts loading an
 * interstitial ad. onCreateView finds the pager and tab views, then initialize creates the page
 * fragments, hands them to an adapter, links the tabs to the pager, and swaps each tab's icon
 * between a plain and a selected drawable as the selection changes. Tab positions 0, 1 and 2 come
 * from the order in which pages are added to the adapter, and the icon and title code assumes that
 * same order.
 */
package com.zendetia.fjalori.Controller.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.zendetia.fjalori.Adapters.AdapterFavoritesTabPager
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteCategories
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteGroups
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteSentences
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.PublicData

class FragmentFavorites : Fragment() {
    companion object {
        var TAG = "FragmentFavorites"
    }

    /**
     * Replaced with a new ad object on every initialize call, and its load request starts at once;
     * nothing in this fragment shows it.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * These page fragments are created only while null, so a rebuilt view reuses the same
     * instances for as long as this fragment object lives.
     */
    private var fragmentFavoriteGroups: FragmentFavoriteGroups? = null
    private var fragmentFavoriteSentences: FragmentFavoriteSentences? = null
    private var fragmentFavoriteCategories: FragmentFavoriteCategories? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_favorites, container, false)

        viewPager = view.findViewById(R.id.viewPagerFavorites)
        tabLayout = view.findViewById(R.id.tabsFavorites)
        // With three pages, a limit of 3 keeps every page attached, so swiping never destroys and
        // rebuilds a page.
        viewPager!!.offscreenPageLimit = 3
        // Must follow the two findViewById calls, because initialize dereferences both views with
        // !!.
        initialize()
        return view
    }

    private fun initialize() {
        if (fragmentFavoriteCategories == null) {
            fragmentFavoriteCategories = FragmentFavoriteCategories()
        }
        if (fragmentFavoriteGroups == null) {
            fragmentFavoriteGroups = FragmentFavoriteGroups()
        }
        if (fragmentFavoriteSentences == null) {
            fragmentFavoriteSentences = FragmentFavoriteSentences()
        }
        // The adapter has to be set first, because setupWithViewPager builds one tab per adapter
        // page; the getTabAt(0..2) calls below depend on those three tabs.
        setupViewPager(viewPager)
        tabLayout!!.setupWithViewPager(viewPager)
        mInterstitialAd = InterstitialAd(activity)
        mInterstitialAd!!.adUnitId = getString(R.string.full_screen_interstitial)
        PublicData.Extras.requestNewInterstitial(mInterstitialAd!!)

        // Positions outside 0 to 2 match no branch and keep their current icon.
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> tab.icon = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_categories_selected) }
                    1 -> tab.icon = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_group_selected) }
                    2 -> tab.icon = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_words_selected) }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> tab.icon = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_categories) }
                    1 -> tab.icon = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_group) }
                    2 -> tab.icon = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_words) }
                }
            }

            // Reselecting a tab changes nothing, since its selected icon is already set.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // This resets all three tabs to plain icons. The listener was added after the tabs were
        // built, so the first tab's starting state is then set by hand on the next line.
        setupTabIcons()
        try {
            tabLayout!!.getTabAt(0)!!.icon = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_categories_selected) }
        } catch (ignored: Exception) {
        }
    }

    /**
     * This overwrites the titles taken from the adapter with the same strings and adds icons. Each
     * getTabAt(...)!! expects exactly the three tabs built from the adapter.
     */
    private fun setupTabIcons() {
        if (tabLayout != null) {
            tabLayout!!.getTabAt(0)!!.icon = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_categories) }
            tabLayout!!.getTabAt(0)!!.text = getString(R.string.kategoritë)
            tabLayout!!.getTabAt(1)!!.icon = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_group) }
            tabLayout!!.getTabAt(1)!!.text = getString(R.string.grupet)
            tabLayout!!.getTabAt(2)!!.icon = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_words) }
            tabLayout!!.getTabAt(2)!!.text = getString(R.string.shprehjet)
        }
    }

    private fun setupViewPager(viewPager: ViewPager?) {
        // The pages belong to this fragment, so a new view of it, or a new FragmentFavorites, gets
        // its own pages rather than ones still held by an earlier pager.
        val adapterFavoritesTabPager = AdapterFavoritesTabPager(childFragmentManager)
        // The order of these addFrag calls fixes the pages at positions 0, 1 and 2, which the tab
        // icon and title code matches.
        adapterFavoritesTabPager.addFrag(fragmentFavoriteCategories, getString(R.string.kategoritë))
        adapterFavoritesTabPager.addFrag(fragmentFavoriteGroups, getString(R.string.grupet))
        adapterFavoritesTabPager.addFrag(fragmentFavoriteSentences, getString(R.string.shprehjet))
        viewPager!!.adapter = adapterFavoritesTabPager
    }
}
