/*
 * Hosts a navigation drawer and a single fragment container, and swaps fragments when drawer
 * entries are tapped while keeping the toolbar title, search field and highlighted menu entry in
 * step. onCreate builds the drawer adapter and the fragment instances, shows the categories
 * fragment as the base screen and loads an interstitial ad. A new interstitial is requested on
 * every drawer tap. The mainFragmentOpened flag marks the categories screen; there, back needs a
 * second press within two seconds to exit, and anywhere else back returns to that screen.
 * searchView exists only after the options menu is inflated, so other code checks it for null.
 */
package com.zendetia.fjalori.Controller

import android.app.SearchManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.zendetia.fjalori.Adapters.AdapterSearchAll
import com.zendetia.fjalori.Adapters.NavigationDrawerMenuAdapter
import com.zendetia.fjalori.Controller.Fragments.FragmentCategories
import com.zendetia.fjalori.Controller.Fragments.FragmentDailyQuote
import com.zendetia.fjalori.Controller.Fragments.FragmentFavorites
import com.zendetia.fjalori.Controller.Fragments.FragmentInfo
import com.zendetia.fjalori.Controller.Fragments.FragmentManualTextToSpeech
import com.zendetia.fjalori.Controller.Fragments.FragmentSearch
import com.zendetia.fjalori.Controller.Fragments.FragmentSettings
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Services.MenuService
import com.zendetia.fjalori.Utilities.ColoredSnackBar
import com.zendetia.fjalori.Utilities.MenuItems
import com.zendetia.fjalori.Utilities.PublicData
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {

    private var toolbar: Toolbar? = null
    private lateinit var fragmentCategories: FragmentCategories
    private lateinit var fragmentSearch: FragmentSearch
    private lateinit var fragmentManualTextToSpeech: FragmentManualTextToSpeech
    private lateinit var fragmentInfo: FragmentInfo
    private lateinit var fragmentSettings: FragmentSettings
    private lateinit var fragmentFavorites: FragmentFavorites
    private lateinit var fragmentDailyQuote: FragmentDailyQuote

    private var navigationView: NavigationView? = null

    private var fragmentManager: FragmentManager? = null
    // True only while the categories screen is shown: returnToFirstNavItem sets it and every
    // drawer tap clears it first, and onBackPressed uses it to choose between exiting and going
    // back.
    private var mainFragmentOpened = false

    // Stays null until onCreateOptionsMenu assigns it from the menu's action view, which is why
    // the drawer handler and returnToFirstNavItem test it before use.
    private var searchView: SearchView? = null
    private var searchToolbarEditText: EditText? = null

    private var mInterstitialAd: InterstitialAd? = null
    // Set by the first back press on the categories screen and cleared by a delayed task 2000 ms
    // later; a second press while it is still set exits.
    private var doubleBackToExitPressedOnce = false

    // Must be assigned before returnToFirstNavItem runs, because that method calls setActiveMenu
    // on it.
    lateinit var adapterMenu: NavigationDrawerMenuAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        //Define default toolbar bar
        toolbar = findViewById(R.id.toolbar)
        toolbar!!.title = getString(R.string.kategoritë)
        setSupportActionBar(toolbar)

        if (PublicData.Extras.isXLargeScreen(applicationContext))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        //Navigation drawer
        val layoutManager = LinearLayoutManager(this)
        // Runs once per tapped drawer entry, receiving the tapped item as it and switching on its
        // menuName.
        adapterMenu = NavigationDrawerMenuAdapter(this, MenuService.menuListItems(this)) {
            // Empties and collapses the search field so a query typed on one screen is not carried
            // into the next.
            if (searchView != null) {
                searchView!!.setQuery("", false)
                searchView!!.isIconified = true
            }

            // Relies on mInterstitialAd having been created later in onCreate, before any drawer
            // tap can arrive.
            PublicData.Extras.requestNewInterstitial(mInterstitialAd!!)
            mainFragmentOpened = false
            when (it.menuName) {
                // Going back to categories needs no new transaction: popping the whole back stack
                // reveals the base categories fragment committed in onCreate.
                MenuItems.KATEGORITE -> {
                    returnToFirstNavItem()
                    clearBackStack()
                }
                MenuItems.KERKO -> {
                    if (searchView != null) {
                        searchView!!.queryHint = getString(R.string.kerko_fjali_shprehje)
                        searchView!!.visibility = View.VISIBLE
                    }
                    toolbar!!.title = getString(R.string.kerko)
                    replaceFragment(fragmentSearch, true)
                }
                MenuItems.SHQIPTO_TEXT -> {
                    if (searchView != null)
                        searchView!!.visibility = View.GONE
                    toolbar!!.title = getString(R.string.shqipto_tekst)
                    replaceFragment(fragmentManualTextToSpeech, true)
                }
                MenuItems.FAVORITET -> {
                    if (searchView != null)
                        searchView!!.visibility = View.GONE
                    toolbar!!.title = getString(R.string.favoritet)
                    // A new FragmentFavorites instance is passed on each visit, unlike the other
                    // entries, which reuse the instances made in onCreate.
                    replaceFragment(FragmentFavorites(), true)
                }
                MenuItems.RRETH_APLIKACIONIT -> {
                    if (searchView != null)
                        searchView!!.visibility = View.GONE
                    toolbar!!.title = getString(R.string.informata)
                    replaceFragment(fragmentInfo, true)
                }
                MenuItems.PARAMETRAT -> {
                    if (searchView != null)
                        searchView!!.visibility = View.GONE
                    toolbar!!.title = getString(R.string.settings)
                    replaceFragment(fragmentSettings, true)
                }
                // These three entries only reach the drawer-closing line below and change nothing
                // else.
                MenuItems.SHPREHJA_E_DITES -> { }
                MenuItems.GRAMATIKA -> { }
                MenuItems.TESTET -> { }
            }
            drawer_layout.closeDrawer(GravityCompat.START)
        }

        menuListNavigationDrawer.layoutManager = layoutManager
        menuListNavigationDrawer.adapter = adapterMenu

        //Create the fragments
        val drawerToggle = ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerToggle.syncState()
        fragmentCategories = FragmentCategories()
        fragmentSearch = FragmentSearch()
        // The search fragment starts with an adapter over an empty list.
        fragmentSearch.adapterFavSentences = AdapterSearchAll(this, ArrayList())
        fragmentManualTextToSpeech = FragmentManualTextToSpeech()
        fragmentFavorites = FragmentFavorites()
        fragmentInfo = FragmentInfo()
        fragmentSettings = FragmentSettings()
        fragmentDailyQuote = FragmentDailyQuote()

        fragmentManager = supportFragmentManager
        // This base transaction is not added to the back stack, so clearBackStack can never remove
        // the categories fragment.
        val ft = fragmentManager!!.beginTransaction()
        ft.replace(R.id.container, fragmentCategories)
                .commit()
        // Sets the flag, title, search hint and menu highlight for the categories screen;
        // searchView is still null here, so its part is skipped.
        returnToFirstNavItem()

        //Interstitial ad
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = getString(R.string.full_screen_interstitial)

        //Set a listener that is called when an ad is closed.
        // Requests another interstitial ad from here.
        mInterstitialAd!!.adListener = object : AdListener() {
            // Loads the next ad as soon as the shown one is closed, so one is ready for the next
            // display.
            override fun onAdClosed() {
                PublicData.Extras.requestNewInterstitial(mInterstitialAd!!)
            }
        }
        // First ad request.
        PublicData.Extras.requestNewInterstitial(mInterstitialAd!!)
    }

    override fun onBackPressed() {
        //Close drawer on back pressed
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            //If the first fragment is opened ask user to exit
            if (mainFragmentOpened) {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed()
                    return
                }
                this.doubleBackToExitPressedOnce = true
                ColoredSnackBar.info(Snackbar.make(drawer_layout, getString(R.string.click_double_times_to_exit), Snackbar.LENGTH_SHORT)).show()
                // Handler() binds to the main thread's looper, so the flag reset runs on the UI
                // thread after 2000 ms.
                Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
            } else {
                // replaceFragment clears the stack before adding its entry, so the stack holds at
                // most one entry and one pop shows categories. For example, categories → Search
                // leaves one entry, and back pops it.
                returnToFirstNavItem()
                super.onBackPressed()
            }
        }
    }

    //Override the onCreateOptionsMenu and inflate the menu layout containing your menu items to the menu.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val item = menu.findItem(R.id.action_search)

        val searchManager = this.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        if (item != null)
            // The action view of the search item is expected to be a SearchView; a different view
            // type would throw a ClassCastException here.
            searchView = item.actionView as SearchView

        //SearchView adjustments
        if (searchView != null) {
            searchView!!.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // search_src_text is the inner text field of the SearchView; it is recoloured white so
            // the text and hint show on the toolbar.
            searchToolbarEditText = searchView!!.findViewById(R.id.search_src_text) as EditText
            searchToolbarEditText!!.setHintTextColor(ContextCompat.getColor(this, R.color.color_white))
            searchToolbarEditText!!.setTextColor(ContextCompat.getColor(this, R.color.color_white))

            searchView!!.queryHint = getString(R.string.kerko_kategori)
        }

        //Search text listener which listens for real time text change
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }

        })

        searchView!!.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                // Returning false keeps the default close behaviour, which clears the query and
                // collapses the view.
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    //Return to the first nav item activity
    private fun returnToFirstNavItem() {
        // Only resets state shared with the categories screen; the callers pop the back stack
        // themselves to actually show it.
        mainFragmentOpened = true
        if (toolbar != null)
            toolbar!!.title = getString(R.string.kategoritë)

        if (searchView != null) {
            searchView!!.queryHint = getString(R.string.kerko_kategori)
            searchView!!.setQuery("", false)
            searchView!!.visibility = View.VISIBLE
        }
        adapterMenu.setActiveMenu(MenuItems.KATEGORITE)
    }

    //Replace the container fragment after a short delay
    private fun replaceFragment(fragment: Fragment, clearBackStack: Boolean) {
        // Clearing first keeps the back stack at a single entry, so one back press always lands on
        // categories.
        if (clearBackStack)
            clearBackStack()
        // The commit is posted 100 ms later on the main thread, so it runs after the click handler
        // has already started closing the drawer.
        Handler().postDelayed({
            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.container, fragment)
                    .addToBackStack(null)
                    .commit()
        }, 100)
    }

    //Pop all fragments in the back stack
    private fun clearBackStack() {
        // With a null name and the inclusive flag, every back stack entry is popped synchronously
        // before the method returns.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
