/*
 * Picks the start screen of the splash navigation graph from a stored flag, then installs that
 * graph in the layout's nav host. A missing flag counts as a first launch, so the intro screen
 * comes first. After the graph is set, the activity and its package name are passed to an external
 * setup call.
 */
package com.ralsanix.converter.unit.calculator.ui.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.activity.base.BaseActivity
import app.databinding.ActivitySplashBinding

class SplashActivity: BaseActivity(
    R.layout.activity_splash
){

    /**
     * Casts the base class's binding to this layout's binding type on every access.
     */
    private val splashActivityRootLayout get() = binding as ActivitySplashBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (supportFragmentManager.findFragmentById(splashActivityRootLayout.splashFragment.id) as NavHostFragment).apply {
                // The graph is inflated by hand so its start destination can be changed before the
                // controller gets it.
                val navInflater = this.navController.navInflater.inflate(R.navigation.nav_graph_splash)

                    // The first launch starts on the intro screen, later launches on the splash screen
                    val isUnitIntro = diComponent.get().sharedPreferences.getBoolean("showFirstScreenUnit",true)
                    if(isUnitIntro){
                        navInflater.setStartDestination(R.id.fragmentStart)
                    }else{
                      navInflater.setStartDestination(R.id.fragmentSplash)
                    }

                // This must come after the start destination is set, because the controller opens
                // the start destination when the graph is installed.
                this.navController.setGraph(navInflater, null)
            }


        val packageName = packageName
        com.landavo.sonicfcm.FcmSetup.start(this@SplashActivity, packageName)

    }
}
