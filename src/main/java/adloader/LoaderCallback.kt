/*
 * Callback interface with one hook that moves an ad load to another loader.
 */
package adloader

interface LoaderCallback {
    /** Load the ad with the network's own loader instead of the plugin adapter. */
    fun useOriginLoader()
}
