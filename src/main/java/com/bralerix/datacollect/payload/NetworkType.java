package com.bralerix.datacollect.payload;

public enum NetworkType {
    WIFI("wifi"), MOBILE("mb"), NONE("no");

    // what AgentUtil.getNetworkType answers for this network
    public final String value;

    NetworkType(String value) {
        this.value = value;
    }
}
