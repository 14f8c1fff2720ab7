/*
 * Endpoints of the server replacement for child users, schemes and wallets (see StubServer). Stand-in for the app's server,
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
import java.util.Random;

class UserRoutes {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("ProfileServices/StatesName", r -> new ArrayList<>(st.data.getAsJsonObject("statesCities").keySet()));
        s.on("ProfileServices/CitiesName", r -> {
            JsonElement cities = st.data.getAsJsonObject("statesCities").get(r.s("state"));
            return cities == null ? new JsonArray() : cities;
        });
        s.on("ProfileServices/BankAndIfsc", r -> st.data.get("userBanks"));
        s.on("ProfileServices/UserPatterns", r -> patterns(st, r));
        s.on("ApiSupportServices/CreateScheme", r -> createScheme(st, r));
        s.on("ProfileServices/UserRegistration", r -> registerUser(st, r));
        s.on("ManageUserServices/ChildUsers", r -> children(st, r));
        s.on("ApiSupportServices/FindChildUserName", r -> find(st, r));
        s.on("UserService/GetWallettowalletcr", r -> credit(st, r));
        s.on("UserService/WalletDebitOTP", r -> debitOtp(st, r));
        s.on("UserService/GetWallettowalletdr", r -> debit(st, r));
    }

    /** The schemes of the data file (and those created since) whose Type is the PatternType sent. */
    static Object patterns(Store st, StubServer.Req r) {
        if (st.auth(r) == null) return Routes.status("0", "Invalid user");
        JsonArray list = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("userSchemes")) {
            if (e.getAsJsonObject().get("Type").getAsString().equalsIgnoreCase(r.s("PatternType"))) list.add(e);
        }
        if (list.size() == 0) return Routes.status("0", "No scheme for user type " + r.s("PatternType"));
        Map<String, Object> m = Routes.status("1", "Success");
        m.put("Data", list);
        return m;
    }

    static Object createScheme(Store st, StubServer.Req r) {
        if (st.auth(r) == null) return Routes.status("0", "Invalid user");
        String name = r.s("SchemeName").trim(), type = r.s("SchemeType").trim();
        if (name.isEmpty() || type.isEmpty()) return Routes.status("0", "Scheme name and type are required");
        JsonArray schemes = st.data.getAsJsonArray("userSchemes");
        int id = 0;
        for (JsonElement e : schemes) {
            JsonObject o = e.getAsJsonObject();
            id = Math.max(id, o.get("PatternID").getAsInt());
            if (o.get("Name").getAsString().equalsIgnoreCase(name) && o.get("Type").getAsString().equalsIgnoreCase(type)) {
                return Routes.status("0", "Scheme " + name + " already exists");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("PatternID", String.valueOf(id + 1));
        o.addProperty("Name", name);
        o.addProperty("Type", type);
        o.addProperty("Description", r.s("Description"));
        schemes.add(o);
        return Routes.status("1", "Scheme " + name + " created for " + type);
    }

    /** A new child of the caller, with a user id and password of its own (sent by SMS: printed here). */
    static Object registerUser(Store st, StubServer.Req r) {
        Account parent = st.auth(r);
        if (parent == null) return Routes.status("0", "Invalid user");
        for (String key : new String[] {"UserType", "FirstName", "LastName", "ContactNo", "Pattern"}) {
            if (r.s(key).trim().isEmpty()) return Routes.status("0", key + " is required");
        }
        Account a = new Account();
        do {
            a.UserName = st.nextId(r.s("UserType").equalsIgnoreCase("FRC") ? "RET" : r.s("UserType").toUpperCase());
        } while (st.account(a.UserName) != null);
        a.Password = String.valueOf(100000 + new Random().nextInt(900000));
        a.Tpin = "";
        a.UserType = r.s("UserType");
        a.ParentID = parent.UserName;
        a.KYCStatus = "Pending";
        a.FirstName = r.s("FirstName");
        a.MiddleName = r.s("MiddleName");
        a.LastName = r.s("LastName");
        a.FirmName = r.s("FirmName");
        a.MobileNo = r.s("ContactNo");
        a.EmailId = r.s("EmailID");
        a.PanCard = r.s("PanCardNo");
        a.AadharNo = r.s("AadharNo");
        a.ShopAddress = r.s("ShopAddress");
        a.PermanentAddress = r.s("PermanentAddress");
        a.StateName = r.s("StateName");
        a.CityName = r.s("CityName");
        a.PinCode = r.s("PinCode");
        a.BankName = r.s("BankName");
        a.AccountNo = r.s("AccountNo");
        a.IFSCCode = r.s("IFSCCode");
        a.SchemeID = r.s("Pattern");
        st.accounts.put(a.UserName.toLowerCase(), a);
        System.out.println("[server] SMS to " + a.MobileNo + ": user id " + a.UserName + ", password " + a.Password);
        return Routes.status("1", "User registered. User id " + a.UserName + "; the password is sent to " + a.MobileNo);
    }

    /** The caller's children of the UserType sent (and of the MobileNumber, when one is sent), as a bare array. */
    static Object children(Store st, StubServer.Req r) {
        Account parent = st.auth(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Account a : st.accounts.values()) {
            if (parent == null || !parent.UserName.equalsIgnoreCase(a.ParentID) || !r.s("UserType").equalsIgnoreCase(a.UserType)
                    || !String.valueOf(a.MobileNo).contains(r.s("MobileNumber"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            String digits = "0" + a.UserName.replaceAll("\\D", "");
            m.put("RefNumber", Integer.parseInt(digits.substring(Math.max(0, digits.length() - 9))));
            m.put("FullName", a.fullName());
            m.put("UserName", a.UserName);
            m.put("MobileNo", a.MobileNo);
            m.put("EmailID", a.EmailId);
            m.put("SchemeName", schemeName(st, a.SchemeID));
            m.put("UserStatus", true);
            m.put("KYCStatus", a.KYCStatus);
            m.put("Balance", a.Balance);
            out.add(m);
        }
        return out;
    }

    static String schemeName(Store st, String id) {
        for (JsonElement e : st.data.getAsJsonArray("userSchemes")) {
            if (e.getAsJsonObject().get("PatternID").getAsString().equals(id)) return e.getAsJsonObject().get("Name").getAsString();
        }
        return "";
    }

    /** The caller's child named by key, or null. */
    static Account child(Account parent, Store st, StubServer.Req r, String key) {
        Account a = st.account(r.s(key));
        return parent != null && a != null && parent.UserName.equalsIgnoreCase(a.ParentID) ? a : null;
    }

    static Object find(Store st, StubServer.Req r) {
        Account a = child(st.auth(r), st, r, "FindUser");
        if (a == null) return Routes.status("0", "No user " + r.s("FindUser") + " found under you");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("UserDetails", a.UserName + "-" + a.MobileNo + "-" + a.fullName());
        data.put("Username", a.UserName);
        Map<String, Object> m = Routes.status("1", "Success");
        m.put("Data", data);
        return m;
    }

    static Map<String, Object> wallet(boolean ok, String remarks) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ResponseStatus", ok ? "1" : "0");
        m.put("Status", ok ? "Success" : "Failure");
        m.put("Remarks", remarks);
        return m;
    }

    /** Why a move of the Amount sent from one wallet can't be made, or null when it can. */
    static String refusal(Account parent, Account child, String key, Account from, double amount, StubServer.Req r) {
        if (parent == null) return "Invalid user";
        if (child == null) return "No user " + r.s(key) + " found under you";
        if (amount <= 0) return "Enter a valid amount";
        if (from.Balance < amount) return "Insufficient balance in the wallet of " + from.UserName;
        return null;
    }

    /** Distributor to child: the caller's wallet falls and the child's rises by Amount. */
    static Object credit(Store st, StubServer.Req r) {
        Account parent = st.auth(r), a = child(parent, st, r, "CrUserName");
        String no = refusal(parent, a, "CrUserName", parent, r.d("Amount"), r);
        if (no != null) return wallet(false, no);
        st.move(parent, a, r.d("Amount"), "Wallet Credit", r.s("Remarks"));
        return wallet(true, "Rs " + Routes.money(r.d("Amount")) + " credited to " + a.UserName);
    }

    static String debitPurpose(Account parent, StubServer.Req r) {
        return "wallet debit of " + Routes.money(r.d("Amount")) + " by " + parent.UserName;
    }

    /** Issues the OTP that confirms a debit of this amount from this child, sent to the child's mobile. */
    static Object debitOtp(Store st, StubServer.Req r) {
        Account parent = st.auth(r), a = child(parent, st, r, "DrUserName");
        String no = refusal(parent, a, "DrUserName", a, r.d("Amount"), r);
        if (no != null) return wallet(false, no);
        st.issueOtp(debitPurpose(parent, r), a.UserName);
        return wallet(true, "OTP sent to the mobile of " + a.UserName);
    }

    /** Child to distributor, once the OTP issued for this child and amount is given. */
    static Object debit(Store st, StubServer.Req r) {
        Account parent = st.auth(r), a = child(parent, st, r, "DrUserName");
        String no = refusal(parent, a, "DrUserName", a, r.d("Amount"), r);
        if (no == null && !st.takeOtp(debitPurpose(parent, r), a.UserName, r.s("OTP"))) no = "Invalid OTP";
        if (no != null) return wallet(false, no);
        st.move(a, parent, r.d("Amount"), "Wallet Debit", r.s("Remarks"));
        return wallet(true, "Rs " + Routes.money(r.d("Amount")) + " debited from " + a.UserName);
    }
}
