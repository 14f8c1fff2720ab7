/*
 * Holds the three string values of the object under "DATA" in RDHASH, each read from the key named
 * in its annotation.
 */
package com.velvedex.pojo.rdhash;

import com.google.gson.annotations.SerializedName;

public class RDHASHDATA {
    @SerializedName("pidOpt")
    private String mPidOpt;
    /**
     * Stored as plain text; nothing here checks its format.
     */
    @SerializedName("reqUrl")
    private String mReqUrl;
    @SerializedName("wadh")
    private String mWadh;

    public String getPidOpt() {
        return mPidOpt;
    }

    public void setPidOpt(String value) {
        this.mPidOpt = value;
    }

    public String getReqUrl() {
        return mReqUrl;
    }

    public void setReqUrl(String value) {
        this.mReqUrl = value;
    }

    public String getWadh() {
        return mWadh;
    }

    public void setWadh(String value) {
        this.mWadh = value;
    }
}
