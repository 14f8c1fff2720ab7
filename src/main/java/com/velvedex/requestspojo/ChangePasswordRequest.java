/*
 * Request body that Gson serializes, with UserName and Password at the top level and a nested Data
 * object. ProfileApiService.ChangePasswordResponse posts it. Only setters exist, because the
 * object is only written. Under Gson's default settings a field never set is null and is left out
 * of the JSON. So a request with only setUserName("u") called becomes {"UserName":"u"}.
 */
package com.velvedex.requestspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    @SerializedName("UserName")
    @Expose
    private String UserName;

    @SerializedName("Password")
    @Expose
    private String Password;

    /**
     * The nested object goes under the key "Data". Without setData the whole key is left out.
     */
    @SerializedName("Data")
    @Expose
    private ChangePasswordDetails Data;

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setData(ChangePasswordDetails data) {
        Data = data;
    }

    /**
     * Static, so it can be built without an outer request object. The new and confirm values are
     * sent as given, and this class does not compare them.
     */
    public static class ChangePasswordDetails {

        @SerializedName("CurrentPassword")
        @Expose
        private String CurrentPassword;

        @SerializedName("NewPassword")
        @Expose
        private String NewPassword;

        @SerializedName("ConfirmPassword")
        @Expose
        private String ConfirmPassword;

        public void setCurrentPassword(String currentPassword) {
            CurrentPassword = currentPassword;
        }

        public void setNewPassword(String newPassword) {
            NewPassword = newPassword;
        }

        public void setConfirmPassword(String confirmPassword) {
            ConfirmPassword = confirmPassword;
        }
    }
}
