/*
 * Single-method listener for the outcome of showing a full-screen ad.
 */
package com.dream.common.adn

/**
 * Told whether a full-screen ad was shown.
 */
interface FullScreenAdCallback {
    fun onAdResult(success: Boolean)
}
