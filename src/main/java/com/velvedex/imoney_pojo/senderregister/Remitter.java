/*
 * Holds the remitter id and verification value from a sender-registration reply; is_verified is a
 * Long here but a String in the sendervalidate Remitter.
 */
package com.velvedex.imoney_pojo.senderregister;

import com.google.gson.annotations.SerializedName;

public class Remitter {

    @SerializedName("id")
    private String mId;
    @SerializedName("is_verified")
    private Long mIsVerified;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public Long getIsVerified() {
        return mIsVerified;
    }

    public void setIsVerified(Long isVerified) {
        mIsVerified = isVerified;
    }

}
