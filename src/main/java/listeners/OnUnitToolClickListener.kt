package listeners

import com.ralsanix.converter.unit.calculator.ui.fragments.home.HomeFragment

/**
 * The home screen a tool tap navigates from; UnitToolClickAction does the navigating.
 */
class OnUnitToolClickListener(val fragment: HomeFragment)
