/*
 * Shows the user's favorites in three tabs (categories, groups and sentences) backed by a
 * ViewPager. initialize creates a FavoritesViewModel scoped to the activity and registers
 * observers that push the group and sentence lists into their fragments. It then builds the pager,
 * its tabs and their tinted icons. Each onResume asks the model to load both lists again. An
 * interstitial ad is requested at startup and again after every close, and it is shown on load
 * whenever PublicData.AddMob.showAdd() allows it.
 */
package com.zendetia.fjalori.Controller.Favorites

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.zendetia.fjalori.Adapters.AdapterFavoritesTabPager
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteCategories
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteGroups
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteSentences
import com.zendetia.fjalori.Database.Entity.Sentence
import com.zendetia.fjalori.Database.Entity.SentenceGroup
import com.zendetia.fjalori.FjaloriApp
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.BaseActivity
import com.zendetia.fjalori.Utilities.PublicData
import kotlinx.android.synthetic.main.activity_favorites.*

class FavoritesActivity : BaseActivity() {
    private var mInterstitialAd: InterstitialAd? = null
    // A recreated screen gets its pages back from the fragment manager under the pager's tags, so
    // those are the ones used and fed by the observers.
    private val fragmentFavoriteCategories by lazy { restoredPage<FragmentFavoriteCategories>(0) ?: FragmentFavoriteCategories() }
    private val fragmentFavoriteGroups by lazy { restoredPage<FragmentFavoriteGroups>(1) ?: FragmentFavoriteGroups() }
    private val fragmentFavoriteSentences by lazy { restoredPage<FragmentFavoriteSentences>(2) ?: FragmentFavoriteSentences() }

    // Returns null when no fragment carries that tag, and the lazy properties then create a new
    // instance. T is erased, so the cast checks nothing here.
    @Suppress("UNCHECKED_CAST")
    private fun <T> restoredPage(position: Int) =
        supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPagerFavorites}:$position") as T?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites)

        FjaloriApp.appComponent.inject(this)
        initialize()
    }

    // The home arrow triggers onBackPressed, but the item is still passed to super, and super's
    // result is what gets returned.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun initialize() {
        setTitle(R.string.favoritet)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = getString(R.string.full_screen_interstitial)
        // After an ad closes, a new one is requested. If showAdd() is true when that one loads, it
        // is shown at once as well.
        mInterstitialAd!!.adListener = object : AdListener() {
            override fun onAdClosed() {
                PublicData.Extras.requestNewInterstitial(mInterstitialAd!!)
            }

            override fun onAdLoaded() {
                if (PublicData.AddMob.showAdd())
                    mInterstitialAd!!.show()
                super.onAdLoaded()
            }
        }
        // This is the first load request; the listener above decides whether the result is
        // displayed.
        PublicData.Extras.requestNewInterstitial(mInterstitialAd!!)
        // With three pages, a limit of 3 keeps every page alive once it has been created, so no
        // page is torn down while the user switches tabs.
        viewPagerFavorites!!.offscreenPageLimit = 3

        // This writes the companion field on every onCreate. It must happen before onResume calls
        // fillFragmentsWithData, which reads the field; onCreate always runs before onResume, so
        // that order holds.
        favoritesViewModel = ViewModelProviders.of(this).get(FavoritesViewModel::class.java)
        // The observers push new lists into the same fragment instances that setupViewPager adds
        // to the pager, restored ones included.
        favoritesViewModel.favoriteGroups.observe(this, Observer<List<SentenceGroup>> { list ->
            fragmentFavoriteGroups.groupChanged(list)
        })
        favoritesViewModel.favoriteSentences.observe(this, Observer<List<Sentence>> { list ->
            fragmentFavoriteSentences.sentenceChanged(list)
        })


        // The adapter has to be set before setupWithViewPager so the three tabs exist.
        // setupTabIcons and getTabAt(0) depend on those tabs, and their !! would throw without
        // them.
        setupViewPager(viewPagerFavorites)
        tabLayoutFavorites!!.setupWithViewPager(viewPagerFavorites)
        // The selected tab's icon is tinted colorPrimary and the unselected one text_black.
        // Reselecting a tab changes nothing.
        tabLayoutFavorites!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabIcon = tab.icon
                tabIcon!!.setColorFilter(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.colorPrimary
                    ), PorterDuff.Mode.SRC_IN
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabIcon = tab.icon
                tabIcon!!.setColorFilter(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.text_black
                    ), PorterDuff.Mode.SRC_IN
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        setupTabIcons()
        // Tab 0 is tinted by hand because it starts out selected without going through the
        // listener. Any exception here, such as a missing tab or icon, is swallowed.
        try {
            val tabIcon = tabLayoutFavorites!!.getTabAt(0)!!.icon
            tabIcon!!.setColorFilter(
                ContextCompat.getColor(
                    baseContext,
                    R.color.colorPrimary
                ), PorterDuff.Mode.SRC_IN
            )
        } catch (ignore: Exception) {

        }

    }

    // This only starts the loads on the model. The fragments receive the data solely through the
    // observers registered in initialize.
    private fun fillFragmentsWithData() {
        favoritesViewModel.loadFavoriteSentences()
        favoritesViewModel.loadFavoriteGroups()
    }

    // Positions 0, 1 and 2 must match the order in which setupViewPager adds the pages.
    private fun setupTabIcons() {
        if (tabLayoutFavorites != null) {
            tabLayoutFavorites!!.getTabAt(0)!!.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_categories)
            tabLayoutFavorites!!.getTabAt(0)!!.text = getString(R.string.kategoritë)
            tabLayoutFavorites!!.getTabAt(1)!!.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_group)
            tabLayoutFavorites!!.getTabAt(1)!!.text = getString(R.string.grupet)
            tabLayoutFavorites!!.getTabAt(2)!!.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_words)
            tabLayoutFavorites!!.getTabAt(2)!!.text = getString(R.string.shprehjet)
        }
    }

    // The addFrag order fixes the page positions 0, 1 and 2. These must match the indices used by
    // restoredPage and setupTabIcons.
    private fun setupViewPager(viewPager: ViewPager?) {
        val adapter = AdapterFavoritesTabPager(supportFragmentManager)
        adapter.addFrag(fragmentFavoriteCategories, getString(R.string.kategoritë))
        adapter.addFrag(fragmentFavoriteGroups, getString(R.string.grupet))
        adapter.addFrag(fragmentFavoriteSentences, getString(R.string.shprehjet))
        viewPager!!.adapter = adapter
    }

    // The loads run on every resume, so favorites changed elsewhere show up when the user returns
    // to this screen.
    override fun onResume() {
        fillFragmentsWithData()
        super.onResume()
    }

    companion object {
        /**
         * The field is shared by all instances, and each new activity overwrites it. Reading it
         * before the first onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var favoritesViewModel: FavoritesViewModel
    }
}
