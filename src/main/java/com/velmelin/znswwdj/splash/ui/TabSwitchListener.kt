/*
 * Switches HomeFragment among three panels chosen by the mode given at construction. Each click
 * first requests the interstitial_switch half-screen ad, then shows one of wendujiLayout,
 * shidujiLayout and kongqizhiliangLayout and hides the other two. The label that matches the shown
 * panel gets the rectangle_fc background and white text, while the other two labels get
 * transparent backgrounds and grey text. Mode 0 pairs with titleText, mode 1 with dateText, and
 * any other mode with subtitleText.
 */
package com.velmelin.znswwdj.splash.ui

import android.graphics.Color
import android.view.View

import com.dream.common.adn.AdManager
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.databinding.FragmentHomeBinding

class TabSwitchListener(
    @JvmField val fragment: HomeFragment,
    @JvmField val binding: FragmentHomeBinding,
    @JvmField val mode: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.run {
            // Any value besides 0 and 1 selects the third panel, so adding a tab means adding a
            // branch before else.
            when (mode) {
                0 -> {
                    // The panel switch that follows does not depend on this ad call, since nothing
                    // here checks its outcome.
                    AdManager.showHalfScreenAd(
                        "interstitial_switch",
                        requireActivity()
                    )
                    binding.run {
                        // The hidden panels use GONE rather than INVISIBLE, so they take up no
                        // layout space.
                        wendujiLayout.visibility = View.VISIBLE
                        shidujiLayout.visibility = View.GONE
                        kongqizhiliangLayout.visibility = View.GONE
                        // Each branch sets all three labels, so the highlight never depends on
                        // which tab was selected before.
                        titleText.setBackgroundResource(R.drawable.rectangle_fc)
                        dateText.setBackgroundColor(Color.TRANSPARENT)
                        subtitleText.setBackgroundColor(Color.TRANSPARENT)
                        // White, #FFFFFF, marks the selected label and #999999 marks the other
                        // two, matching the background change above.
                        titleText.setTextColor(Color.parseColor("#FFFFFF"))
                        dateText.setTextColor(Color.parseColor("#999999"))
                        subtitleText.setTextColor(Color.parseColor("#999999"))
                    }
                }

                1 -> {
                    AdManager.showHalfScreenAd(
                        "interstitial_switch",
                        requireActivity()
                    )
                    binding.run {
                        wendujiLayout.visibility = View.GONE
                        shidujiLayout.visibility = View.VISIBLE
                        kongqizhiliangLayout.visibility = View.GONE
                        titleText.setBackgroundColor(Color.TRANSPARENT)
                        dateText.setBackgroundResource(R.drawable.rectangle_fc)
                        subtitleText.setBackgroundColor(Color.TRANSPARENT)
                        titleText.setTextColor(Color.parseColor("#999999"))
                        dateText.setTextColor(Color.parseColor("#FFFFFF"))
                        subtitleText.setTextColor(Color.parseColor("#999999"))
                    }
                }

                else -> {
                    AdManager.showHalfScreenAd(
                        "interstitial_switch",
                        requireActivity()
                    )
                    binding.run {
                        wendujiLayout.visibility = View.GONE
                        shidujiLayout.visibility = View.GONE
                        kongqizhiliangLayout.visibility = View.VISIBLE
                        titleText.setBackgroundColor(Color.TRANSPARENT)
                        dateText.setBackgroundColor(Color.TRANSPARENT)
                        subtitleText.setBackgroundResource(R.drawable.rectangle_fc)
                        titleText.setTextColor(Color.parseColor("#999999"))
                        dateText.setTextColor(Color.parseColor("#999999"))
                        subtitleText.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }
        }
    }

}
