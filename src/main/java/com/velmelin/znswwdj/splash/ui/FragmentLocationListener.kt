package com.velmelin.znswwdj.splash.ui

import app.location.LocationCallback

/**
 * Names the home fragment that the location service reports its fixes to.
 */
class FragmentLocationListener(val fragment: HomeFragment) : LocationCallback
