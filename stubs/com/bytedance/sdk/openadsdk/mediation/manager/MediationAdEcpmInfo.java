// Stand-in for the GroMore mediation SDK's price report of a shown ad (the SDK can't be had here;
// with no ads, none is ever made): the values it carries.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

public class MediationAdEcpmInfo {
    /**
     * Nothing assigns these fields, so every getter answers null or 0, unlike GroMore, whose
     * report carries the shown ad's network, slot and price.
     */
    private String sdkName;
    private String customSdkName;
    private String slotId;
    private String levelTag;
    private String ecpm;
    private int reqBiddingType;
    private String errorMsg;
    private String requestId;
    private String ritType;
    private String segmentId;
    private String channel;
    private String subChannel;
    private String abTestId;
    private String scenarioId;
    private Map<String, String> customData;

    public String getSdkName() {
        return sdkName;
    }

    public String getCustomSdkName() {
        return customSdkName;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getLevelTag() {
        return levelTag;
    }

    public String getEcpm() {
        return ecpm;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRitType() {
        return ritType;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getChannel() {
        return channel;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getAbTestId() {
        return abTestId;
    }

    public String getScenarioId() {
        return scenarioId;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}
