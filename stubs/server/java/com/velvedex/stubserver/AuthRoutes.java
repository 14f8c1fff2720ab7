/*
 * Endpoints of the server replacement for the login-side screens: forgot password, OTP, terms, verification, KYC (see StubServer). Stand-in for the app's server,
 * written for this project.
 */
package com.velvedex.stubserver;

import static com.velvedex.stubserver.Routes.status;

import com.velvedex.stubserver.Store.Account;

class AuthRoutes {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("Authentication/ForgotPassword", r -> {
            Account a = st.account(r.s("username"));
            if (a == null) return status("0", "No user with this user id");
            st.issueOtp("forgot_password", a.UserName);
            return status("1", "OTP sent to your registered mobile number");
        });
        s.on("Authentication/AcceptTermCondition", r -> {
            Account a = st.auth(r);
            if (a == null) return status("0", "Invalid user id or password");
            if (!Boolean.parseBoolean(r.s("Accept"))) return status("0", "Terms and conditions not accepted");
            a.IsTerms = true;
            return status("1", "Terms and conditions accepted, please log in again");
        });
        s.on("Authentication/VerificationRequest", r -> {
            Account a = st.auth(r);
            String type = r.s("Type");
            if (a == null) return status("0", "Invalid user id or password");
            if (!type.equals("Mobile") && !type.equals("Mail")) return status("0", "Unknown verification type");
            st.issueOtp(type, a.UserName);
            return status("1", "OTP sent to your registered " + (type.equals("Mobile") ? "mobile number " + a.MobileNo : "mail " + a.EmailId));
        });
        s.on("Authentication/VerifyOTP", r -> verifyOtp(st, r));
        s.on("Authentication/KycRequest", r -> {
            Account a = st.auth(r);
            if (a == null) return status("0", "Invalid user id or password");
            for (String part : new String[] {"aadharfpage", "aadharspage", "pancard"}) {
                byte[] image = r.files.get(part);
                if (image == null || image.length == 0) return status("0", "Document missing: " + part);
                a.KycDocs.put(part, image);
            }
            a.KYCStatus = "Submitted";
            return status("1", "Documents uploaded, wait for verification");
        });
    }

    /** Type: "verification" (login check), "forgot_password" (sets NewPassword), "Mobile" / "Mail" (account check). */
    static Object verifyOtp(Store st, StubServer.Req r) {
        String type = r.s("Type");
        boolean reset = type.equals("forgot_password");
        Account a = reset ? st.account(r.s("UserName")) : st.auth(r);
        if (a == null) return status("0", "Invalid user id or password");
        if (reset && r.s("NewPassword").trim().isEmpty()) return status("0", "Enter the new password");
        if (!st.takeOtp(type, a.UserName, r.s("OTP"))) return status("0", "Invalid or expired OTP");
        if (reset) {
            a.Password = r.s("NewPassword").trim();
            return status("1", "Password changed, log in with the new password");
        }
        if (type.equals("verification")) {
            a.NeedsOtp = false;
        } else {
            a.VerifiedBy = type;
        }
        return status("1", "Account verified");
    }
}
