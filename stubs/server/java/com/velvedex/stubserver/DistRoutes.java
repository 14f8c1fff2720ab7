/*
 * Endpoints of the server replacement for the distributor dashboard (see StubServer). Stand-in for the app's server,
 * written for this project.
 */
package com.velvedex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvedex.stubserver.Store.Account;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DistRoutes {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("ProfileServices/UserProfileDetails", r -> profile(st, r));
        s.on("ProfileServices/ChangePassword", r -> changePassword(st, r));
        s.on("ProfileServices/ChangeTpin", r -> changeTpin(st, r));
        s.on("Authentication/ForgotTPin", r -> forgotTpin(st, r));
        s.on("UserService/GetUserNews", r -> news(st, r));
        s.on("UserService/PaymentRequestBank", r -> st.auth(r) == null ? new JsonArray() : st.data.get("depositBanks"));
        s.on("UserService/PaymentRequest", r -> paymentRequest(st, r));
        s.on("UserService/GetPayRequestReport", r -> payRequestReport(st, r));
    }

    /** The caller's profile, flat, with the app's key spellings; empty when the user or password is wrong. */
    static Object profile(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        Map<String, Object> m = new LinkedHashMap<>();
        if (a == null) return m;
        m.put("FirstName", a.FirstName);
        m.put("MiddleName", a.MiddleName);
        m.put("LastName", a.LastName);
        m.put("ContactNo", a.MobileNo);
        m.put("StatesName", a.StateName);
        m.put("CityName", a.CityName);
        m.put("EmailID", a.EmailId);
        m.put("PanCardNo", a.PanCard);
        m.put("ShopAddress", a.ShopAddress);
        m.put("PermanentAddress", a.PermanentAddress);
        m.put("PinCode", a.PinCode);
        m.put("ZipCode", a.PinCode);
        m.put("BanksName", a.BankName);
        m.put("AccountNo", a.AccountNo);
        m.put("IFSCCode", a.IFSCCode);
        m.put("RefrenceNumber", a.UserName);
        m.put("WhiteUser", "0");
        return m;
    }

    /** Sets a new login password when the current one is right; the token login hands out changes with it. */
    static Object changePassword(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        String next = r.s("NewPassword");
        if (a == null || !a.Password.equals(r.s("CurrentPassword"))) return Routes.status("0", "Current password is wrong");
        if (next.isEmpty() || !next.equals(r.s("ConfirmPassword"))) return Routes.status("0", "New and confirm password differ");
        a.Password = next;
        return Routes.status("1", "Password changed, please log in again");
    }

    static Object changeTpin(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        String next = r.s("NewTPIN");
        if (a == null || !a.Tpin.equals(r.s("CurrentTPIN"))) return Routes.status("0", "Current TPIN is wrong");
        if (!next.matches("\\d{4}") || !next.equals(r.s("ConfirmTPIN"))) return Routes.status("0", "TPIN must be 4 digits, confirmed");
        a.Tpin = next;
        return Routes.status("1", "TPIN changed successfully");
    }

    /** "Sends" the user's TPIN to the registered mobile: the replacement prints it. */
    static Object forgotTpin(Store st, StubServer.Req r) {
        Account a = st.account(r.s("UserName"));
        if (a == null) return Routes.status("0", "No such user");
        System.out.println("[server] TPIN for " + a.UserName + " sent to " + a.MobileNo + ": " + a.Tpin);
        return Routes.status("1", "TPIN sent to your registered mobile number");
    }

    static Object news(Store st, StubServer.Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<String> items = new ArrayList<>();
        for (JsonElement e : st.data.getAsJsonArray("news")) items.add(e.getAsString());
        m.put("ResponseStatus", st.auth(r) == null ? "0" : "1");
        m.put("Data", String.join(" &nbsp;|&nbsp; ", items));
        return m;
    }

    /** Records a pending request of the caller, to be approved by the caller's parent. */
    static Object paymentRequest(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        JsonObject bank = null;
        for (JsonElement e : st.data.getAsJsonArray("depositBanks")) {
            if (e.getAsJsonObject().get("BankId").getAsString().equals(r.s("DepositbankId"))) bank = e.getAsJsonObject();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Status", "Failure");
        if (a == null) m.put("Remarks", "Invalid user");
        else if (r.d("Amount") <= 0) m.put("Remarks", "Enter a valid amount");
        else if (bank == null) m.put("Remarks", "Select a deposit bank");
        if (m.containsKey("Remarks")) return m;
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("Id", st.nextId("PR"));
        q.put("UserName", a.UserName);
        q.put("ParentID", a.ParentID);
        q.put("Amount", r.d("Amount"));
        q.put("Bank", bank.get("BankName").getAsString());
        q.put("Mode", r.s("PaymentMode"));
        q.put("Reference", r.s("RefNo"));
        q.put("Date", Store.now());
        q.put("Remarks", r.s("Remarks"));
        q.put("Status", "Pending");
        st.paymentRequests.add(q);
        m.put("Status", "Success");
        m.put("Remarks", "Payment request " + q.get("Id") + " sent for approval");
        return m;
    }

    /** The caller's own payment requests, newest first. */
    static Object payRequestReport(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        if (a == null) return Routes.status("0", "Invalid user");
        List<Object> own = new ArrayList<>();
        for (Map<String, Object> q : st.paymentRequests) {
            if (a.UserName.equalsIgnoreCase(String.valueOf(q.get("UserName")))) own.add(0, ReportRoutes.row(q));
        }
        Map<String, Object> m = Routes.status(own.size() == 0 ? "0" : "1", own.size() == 0 ? "No payment requests" : "Success");
        m.put("Data", own);
        return m;
    }
}
