/*
 * Holds the three strings Gson reads from the keys "pidOpt", "reqUrl" and "wadh" inside the "DATA"
 * object of RDHASH. The fields change only through Gson or the setters, with no checks, and stay
 * null when a key is absent.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.SerializedName;

public class RDHASHDATA {

    @SerializedName("pidOpt")
    private String mPidOpt;
    @SerializedName("reqUrl")
    private String mReqUrl;
    @SerializedName("wadh")
    private String mWadh;

    public String getPidOpt() {
        return mPidOpt;
    }

    public void setPidOpt(String pidOpt) {
        mPidOpt = pidOpt;
    }

    public String getReqUrl() {
        return mReqUrl;
    }

    public void setReqUrl(String reqUrl) {
        mReqUrl = reqUrl;
    }

    public String getWadh() {
        return mWadh;
    }

    public void setWadh(String wadh) {
        mWadh = wadh;
    }

}
