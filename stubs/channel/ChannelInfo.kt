// Stand-in for ByteDance AppLog's report-endpoint choice (the SDK is refused here).
package channel

enum class ChannelInfo {
    DEFAULT
}
