/*
 * Describes a registration reply. Gson reads the keys message, response_type_id,
 * response_status_id, status and data into these fields, and the nested data object is parsed into
 * RegisterDataDetails.
 */
package com.velvedex.money_transfer_ez.pojo.user_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterData {

    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The three codes are boxed Integers and a missing key leaves null. Compare them with equals,
     * or check for null before unboxing, since == on Integer objects compares identity outside the
     * cached range of -128 to 127.
     */
    @Expose
    @SerializedName("response_type_id")
    private Integer responseTypeId;
    @Expose
    @SerializedName("response_status_id")
    private Integer responseStatusId;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Nested object that is null when the reply has no data key, so callers of getData guard
     * before reading from it.
     */
    @Expose
    @SerializedName("data")
    private RegisterDataDetails data;

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The responseTypeId
     */
    public Integer getResponseTypeId() {
        return responseTypeId;
    }

    /**
     * 
     * @param responseTypeId
     *     The response_type_id
     */
    public void setResponseTypeId(Integer responseTypeId) {
        this.responseTypeId = responseTypeId;
    }

    /**
     * 
     * @return
     *     The responseStatusId
     */
    public Integer getResponseStatusId() {
        return responseStatusId;
    }

    /**
     * 
     * @param responseStatusId
     *     The response_status_id
     */
    public void setResponseStatusId(Integer responseStatusId) {
        this.responseStatusId = responseStatusId;
    }

    /**
     * 
     * @return
     *     The status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The data
     */
    public RegisterDataDetails getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(RegisterDataDetails data) {
        this.data = data;
    }
}
