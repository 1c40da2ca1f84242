package com.dream.common.api.model

/** The BEHAVIOR setting, read by getBehavior; the app reads none of its fields. */
class BehaviorResponse
