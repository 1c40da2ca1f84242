package com.dream.common.api.model

/** The policy pages: the user agreement and the privacy policy addresses. */
data class PolicyLinksResponse(val userAgreement: String?, val privacyPolicy: String?)
