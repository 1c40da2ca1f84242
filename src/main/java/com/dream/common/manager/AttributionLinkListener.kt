package com.dream.common.manager

/** 巨量转化归因（ALink）回调，交给 AppLogger。 */
class AttributionLinkListener
