/*
 * Drives the app's shell under Robolectric and covers several flows. The splash's first-launch
 * path runs from intro to language choice to MainActivity in the chosen locale, and a returning
 * launch shows the splash and then MainActivity. Other tests cover the home tool list, back and up
 * navigation, the drawer header's intents, and a language change from the drawer that recreates
 * the activity. The tests share state through the app_preferences keys showFirstScreenUnit and
 * selectedLanguageCode. Koin is stopped before the class and after each test, because the app
 * starts it anew. Small helpers advance the looper clock, read the nav host's current destination,
 * and fetch list rows by adapter position.
 */
package com.ralsanix.converter.unit.calculator

import adapters.LanguageAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityMainBinding
import com.ralsanix.converter.unit.calculator.helpers.adapters.recyclerView.UnitToolViewHolder
import com.ralsanix.converter.unit.calculator.ui.activity.MainActivity
import com.ralsanix.converter.unit.calculator.ui.activity.SplashActivity
import com.ralsanix.converter.unit.calculator.ui.fragments.home.HomeFragment
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * A getter rather than a stored value, so each access uses the current test's Application and
     * its preferences.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        // Stopping here lets the next test's Application start Koin again.
        stopKoin()
    }

    companion object {
        // MainApplication starts Koin once per test; a test class before this one may have left it running.
        @BeforeClass
        @JvmStatic
        fun stopLeftKoin() {
            stopKoin()
        }
    }

    /**
     * Advances the main looper's clock by the given seconds, running every task that falls due in
     * that span; the default is one second.
     */
    private fun idle(seconds: Long = 1) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    // ListAdapter diffs a new list on a background thread, then applies it on the main thread.
    private fun idleUntil(done: () -> Boolean) {
        // Each try sleeps 20 ms of real time and then advances the looper a second; it stops early
        // once done() holds, and after 50 tries it returns quietly so the caller's assertion
        // reports the failure.
        repeat(50) { if (done()) return; Thread.sleep(20); idle() }
    }

    // The drawer slides while it is drawn, so frames are drawn until it has settled.
    private fun settle(activity: AppCompatActivity) = repeat(20) {
        // Twenty steps of 50 ms give the drawer one second of looper time in all.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
        // Drawing the decor view into a 1x1 bitmap is enough to run a draw pass; the pixels are
        // thrown away.
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
    }

    private fun destination(activity: AppCompatActivity, host: Int) =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).navController.currentDestination?.id

    /**
     * Throws if the list is null or the row at that position has not been laid out.
     */
    private fun row(list: RecyclerView?, position: Int): View = list!!.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * setup() runs the activity through create, start, resume and visible; the optional intent
     * lets a test pass on the one the splash started.
     */
    private fun main(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    private val MainActivity.drawer get() = (binding as ActivityMainBinding)

    @Test
    fun firstLaunchShowsIntroThenLanguagesAndSubmitOpensHomeInThatLocale() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(R.id.fragmentStart, destination(splash, R.id.fcv_container_splash))
        splash.onBackPressedDispatcher.onBackPressed()
        assertFalse(splash.isFinishing)
        idle(4)
        assertEquals(R.id.fragmentLanguage, destination(splash, R.id.fcv_container_splash))

        val list = splash.findViewById<RecyclerView>(R.id.rv_list_language)
        row(list, 2).performClick()
        // The choice is saved at once on the tap, before any idling; row 2 stores fr.
        assertEquals("fr", prefs.getString("selectedLanguageCode", null))
        val marked = {
            (0 until 5).map { (list!!.findViewHolderForAdapterPosition(it) as LanguageAdapter.LanguageViewHolder).binding.flagImage.visibility }
        }
        // The flag marks change only after the adapter has applied its new list, so the test waits
        // for row 2 to show its mark.
        idleUntil { marked()[2] == View.VISIBLE }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE), marked())

        splash.findViewById<View>(R.id.mb_submit_language)!!.performClick()
        idle()
        assertTrue(splash.isFinishing)
        // Submitting clears the first-launch flag, so a later launch takes the returning path.
        assertFalse(prefs.getBoolean("showFirstScreenUnit", true))
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Building MainActivity from the intent the splash started lands on home with the saved fr
        // locale.
        val home = main(started)
        assertEquals(R.id.homeFragment, destination(home, R.id.nav_host_fragment_container))
        assertEquals("fr", home.resources.configuration.locales[0].language)
    }

    @Test
    fun firstLaunchSpanishShowsSpanishTextsAndArabicMirrors() {
        // Sets the first-launch flag again on each run, because a submit clears it and the second
        // run would otherwise skip the language list.
        val chosen = { position: Int ->
            prefs.edit().putBoolean("showFirstScreenUnit", true).commit()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle(4)
            row(splash.findViewById(R.id.rv_list_language), position).performClick()
            splash.findViewById<View>(R.id.mb_submit_language)!!.performClick()
            idle()
            main(shadowOf(splash).nextStartedActivity)
        }
        val spanish = chosen(1).findViewById<RecyclerView>(R.id.recyclerView)
        // Choosing row 1 gives Spanish texts, so home row 1 reads Longitud.
        assertEquals("Longitud", (spanish.findViewHolderForAdapterPosition(1) as UnitToolViewHolder).binding.titleText.text.toString())
        // Row 4 is the right-to-left choice, so the window's layout direction mirrors.
        assertEquals(View.LAYOUT_DIRECTION_RTL, chosen(4).window.decorView.layoutDirection)
    }

    @Test
    fun laterLaunchShowsSplashThenMainActivity() {
        // With the flag already false, the splash shows its splash fragment and then starts
        // MainActivity after four seconds.
        prefs.edit().putBoolean("showFirstScreenUnit", false).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(R.id.fragmentSplash, destination(splash, R.id.fcv_container_splash))
        idle(4)
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeListsTheToolsInOrderAndATapOpensOneOnlyOnce() {
        val activity = main()
        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // Seventeen tools, starting with the calculator at position 0, compared against the
        // adapter's current list in this order.
        val names = listOf(
            R.string.calculator, R.string.length_converter, R.string.weight_converter, R.string.area_converter,
            R.string.volume_converter, R.string.time_converter, R.string.temperature_converter, R.string.force_converter,
            R.string.frequency_converter, R.string.fuel_converter, R.string.plan_angle_converter, R.string.energy_converter,
            R.string.power_converter, R.string.pressure_converter, R.string.speed_converter,
            R.string.data_transfer_converter, R.string.digital_storage_converter,
        ).map { activity.getString(it) }
        assertEquals(names, home.mAdapter.currentList.map { it.toolName })

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        row(list, 1).performClick()
        // Two taps before any idling: only the first takes effect, since one back press returns
        // straight home.
        row(list, 2).performClick()
        idle()
        assertEquals(R.id.lengthConverterFragment, destination(activity, R.id.nav_host_fragment_container))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.homeFragment, destination(activity, R.id.nav_host_fragment_container))
    }

    @Test
    fun backAndUpReturnHomeAndOnHomeCloseTheDrawerThenLeave() {
        val activity = main()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Taps the toolbar's first ImageButton child, the navigation button; it means up on a tool
        // screen and opens the drawer on home.
        val up = { activity.drawer.toolbar.let { t -> (0 until t.childCount).map(t::getChildAt).first { it is ImageButton } }.performClick() }
        row(list, 0).performClick()
        idle()
        assertEquals(R.id.calculatorFragment, destination(activity, R.id.nav_host_fragment_container))
        up()
        idle()
        assertEquals(R.id.homeFragment, destination(activity, R.id.nav_host_fragment_container))

        up()
        settle(activity)
        assertTrue(activity.drawer.drawerLayout.isDrawerOpen(GravityCompat.START))
        // The first back press only closes the open drawer; the second, with the drawer shut,
        // finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        settle(activity)
        assertFalse(activity.drawer.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drawerItemsFireTheirIntents() {
        val activity = main()
        val header = activity.drawer.navHeader
        val pkg = activity.packageName
        assertEquals("Version 1.0", header.versionName.text.toString())

        header.navShareApp.performClick()
        // nextStartedActivity removes each intent as it is read, so every click is checked against
        // its own intent.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=$pkg", sent.getStringExtra(Intent.EXTRA_TEXT))

        header.navRateUs.performClick()
        assertEquals(Uri.parse("market://details?id=$pkg"), shadowOf(activity).nextStartedActivity.data)

        header.navFeedback.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Unit Converter 1.0 feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        header.navPrivacyPolicy.performClick()
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun rateUsFallsBackToTheWebStoreWithoutAStoreApp() {
        val activity = main()
        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // store page is registered, so the store-app intent cannot start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo())
        activity.drawer.navHeader.navRateUs.performClick()
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun drawerLanguageAppliesTheChoiceAsLocale() {
        // The controller is kept because recreation swaps the activity inside it; get() afterward
        // returns the new instance.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val shown = controller.get()
        shown.drawer.navHeader.navLanguage.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_list_language)
        // Row 4 gives ar, and with it a right-to-left layout.
        row(list, 4).performClick()
        idle()
        dialog.findViewById<View>(R.id.mb_submit_language)!!.performClick()
        idle()
        val recreated = controller.get()
        assertNotSame(shown, recreated)
        assertEquals("ar", recreated.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, recreated.resources.configuration.layoutDirection)
    }
}
