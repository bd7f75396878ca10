package com.midenix.ads

import android.app.Activity

/**
 * One ad placement: load, show, listen, destroy.
 */
interface AdController {
    fun loadAd()
    fun showAd(activity: Activity?)
    fun setListener(listener: AdListener?)
    fun destroy()
}
