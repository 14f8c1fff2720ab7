/*
 * The endpoints of the server replacement (see StubServer), each answering from the Store.
 * Stand-in for the app's server, written for this project.
 */
package com.velvedex.stubserver;

import com.velvedex.stubserver.Store.Account;
import java.util.LinkedHashMap;
import java.util.Map;

class Routes {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("Authentication/Login", r -> login(st, r));
        s.on("RGUSER/GetUserBalance", r -> balance(st, r));
        AuthRoutes.register(s);
        DistRoutes.register(s);
        UserRoutes.register(s);
        ReportRoutes.register(s);
        RetailRoutes.register(s);
        BbpsRoutes.register(s);
        MoneyRoutes.register(s);
        EzRoutes.register(s);
        AepsRoutes.register(s);
    }

    static Map<String, Object> status(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusCode", code);
        m.put("Message", message);
        return m;
    }

    static Object login(Store st, StubServer.Req r) {
        Account a = st.account(r.s("UserName"));
        if (a == null || !a.Password.equals(r.s("Password"))) {
            return status("0", "Invalid user id or password");
        }
        if (a.NeedsOtp) {
            st.issueOtp("verification", a.UserName);
            return status("2", "Verify your account with the OTP sent to your mobile");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("KYCStatus", a.KYCStatus);
        user.put("IsTerms", a.IsTerms);
        user.put("Username", a.UserName);
        user.put("Password", Store.token(a));
        user.put("Usertype", a.UserType);
        user.put("ParentID", a.ParentID);
        user.put("Balance", a.Balance);
        Map<String, Object> m = status("1", "Login successful");
        m.put("UserData", user);
        return m;
    }

    /** The wallet balance of the caller; "Failure" with a remark when the user or password is wrong. */
    static Object balance(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        Map<String, Object> m = new LinkedHashMap<>();
        if (a == null) {
            m.put("Status", "Failure");
            m.put("Remarks", "Invalid user");
            return m;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("UserName", a.UserName);
        data.put("MainBalance", money(a.Balance));
        data.put("AEPSBalance", "0.00");
        m.put("Status", "Success");
        m.put("Data", data);
        return m;
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
