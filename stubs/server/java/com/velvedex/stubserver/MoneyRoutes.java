/*
 * Endpoints of the server replacement for money transfer, first flavour (see StubServer). Stand-in for the app's server,
 * written for this project. Senders (with their limit, beneficiaries and transfers) live in the data file's
 * "money_senders", banks in "money_banks"; the banks themselves are stood in for: a transfer succeeds, is recorded
 * on the sender and debits the retailer's wallet.
 */
package com.velvedex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvedex.stubserver.Store.Account;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MoneyRoutes {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("MoneyInPayServices/BankDetails", r -> bankDetails(st));
        s.on("Domesticrestapi/AllBankName", r -> allBanks(st));
        s.on("MoneyInPayServices/SenderValidate", r -> validate(st, r));
        s.on("DomesticPayapi/RemitterRegistration", r -> register(st, r));
        s.on("MoneyInPayServices/SenderRegisterWithOTP", r -> verify(st, r));
        s.on("DomesticPayapi/RecipientRegistration", r -> addBeneficiary(st, r));
        s.on("DomesticPayapi/FundTransfer", r -> transfer(st, r));
    }

    static Map<String, Object> reply(String status, String remarks) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Status", status);
        m.put("Remarks", remarks);
        return m;
    }

    static JsonObject sender(Store st, String mobile) {
        for (JsonElement e : st.data.getAsJsonArray("money_senders")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    static double remaining(JsonObject sender) {
        return sender.get("limit").getAsDouble() - sender.get("consumed").getAsDouble();
    }

    static Object bankDetails(Store st) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : st.data.getAsJsonArray("money_banks")) {
            JsonObject b = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(list.size() + 1));
            m.put("bank_name", b.get("bank_name").getAsString());
            m.put("branch_ifsc", b.get("ifsc").getAsString());
            m.put("is_down", b.get("is_down").getAsString());
            list.add(m);
        }
        Map<String, Object> m = reply("Success", "Bank status");
        m.put("ResponseCode", "1");
        m.put("Data", list);
        return m;
    }

    static Object allBanks(Store st) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : st.data.getAsJsonArray("money_banks")) {
            JsonObject b = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("BankName", b.get("bank_name").getAsString());
            m.put("IfscCode", b.get("ifsc").getAsString());
            m.put("IsDown", b.get("is_down").getAsString().equals("1"));
            m.put("IsImpsAllow", true);
            m.put("IsNeftAllow", true);
            list.add(m);
        }
        return list;
    }

    /** ResponseCode 1 with the sender, limit and beneficiaries; 2 when the mobile is unknown. An unverified sender gets an OTP. */
    static Object validate(Store st, StubServer.Req r) {
        if (st.auth(r) == null) return reply("Failure", "Invalid user");
        JsonObject s = sender(st, r.s("MobileNumber"));
        Map<String, Object> m = reply("Success", "Sender found");
        if (s == null) {
            m.put("ResponseCode", 2);
            m.put("Remarks", "Sender not registered");
            return m;
        }
        boolean verified = s.get("verified").getAsBoolean();
        if (!verified) {
            st.issueOtp("sender", s.get("mobile").getAsString());
            m.put("Remarks", "Sender not verified: OTP sent to " + s.get("mobile").getAsString());
        }
        String remaining = Routes.money(remaining(s));
        Map<String, Object> remitter = new LinkedHashMap<>();
        remitter.put("id", s.get("id").getAsString());
        remitter.put("name", s.get("name").getAsString());
        remitter.put("mobile", s.get("mobile").getAsString());
        remitter.put("is_verified", verified ? "1" : "0");
        remitter.put("consumedlimit", Routes.money(s.get("consumed").getAsDouble()));
        remitter.put("remaininglimit", remaining);
        Map<String, Object> limit = new LinkedHashMap<>();
        limit.put("total", Routes.money(s.get("limit").getAsDouble()));
        limit.put("consumed", Routes.money(s.get("consumed").getAsDouble()));
        limit.put("remaining", remaining);
        Map<String, Object> remitterLimit = new LinkedHashMap<>();
        remitterLimit.put("limit", limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("remitter", remitter);
        data.put("beneficiary", s.get("beneficiaries"));
        data.put("remitter_limit", Collections.singletonList(remitterLimit));
        m.put("ResponseCode", 1);
        m.put("Data", data);
        return m;
    }

    /** A new sender (name and mobile), not verified until the OTP it is sent comes back. */
    static Object register(Store st, StubServer.Req r) {
        if (st.auth(r) == null) return reply("Failure", "Invalid user");
        String mobile = r.s("MobileNumber").trim();
        String name = r.s("Name").trim();
        if (!mobile.matches("\\d{10}") || name.isEmpty()) return reply("Failure", "Sender name and a 10-digit mobile are needed");
        JsonObject s = sender(st, mobile);
        if (s != null && s.get("verified").getAsBoolean()) return reply("Failure", "Sender already registered");
        if (s == null) {
            s = new JsonObject();
            s.addProperty("id", st.nextId("RM"));
            s.addProperty("mobile", mobile);
            s.addProperty("verified", false);
            s.addProperty("limit", 25000);
            s.addProperty("consumed", 0);
            s.add("beneficiaries", new JsonArray());
            s.add("transfers", new JsonArray());
            st.data.getAsJsonArray("money_senders").add(s);
        }
        s.addProperty("name", name);
        st.issueOtp("sender", mobile);
        Map<String, Object> remitter = new LinkedHashMap<>();
        remitter.put("id", s.get("id").getAsString());
        remitter.put("is_verified", 0);
        Map<String, Object> m = reply("Success", "OTP sent to " + mobile);
        m.put("ResponseCode", 1);
        m.put("Data", Collections.singletonMap("remitter", remitter));
        return m;
    }

    static Object verify(Store st, StubServer.Req r) {
        if (st.auth(r) == null) return reply("Failure", "Invalid user");
        JsonObject s = sender(st, r.s("MobileNumber"));
        if (s == null || !s.get("id").getAsString().equals(r.s("RemitterId"))) return reply("Failure", "No such sender");
        if (!st.takeOtp("sender", s.get("mobile").getAsString(), r.s("OTP"))) return reply("Failure", "Invalid OTP");
        s.addProperty("verified", true);
        return reply("Success", "Sender verified");
    }

    static Object addBeneficiary(Store st, StubServer.Req r) {
        if (st.auth(r) == null) return reply("Failure", "Invalid user");
        JsonObject s = sender(st, r.s("MobileNumber"));
        if (s == null || !s.get("verified").getAsBoolean()) return reply("Failure", "Sender not verified");
        String[] keys = {"BeneficiaryName", "AccountNumber", "BankName", "IFSC"};
        for (String k : keys) {
            if (r.s(k).trim().isEmpty()) return reply("Failure", k + " is needed");
        }
        if (!r.s("IFSC").trim().toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) return reply("Failure", "Invalid IFSC");
        JsonObject b = new JsonObject();
        b.addProperty("id", st.nextId("BN"));
        b.addProperty("name", r.s("BeneficiaryName").trim());
        b.addProperty("account", r.s("AccountNumber").trim());
        b.addProperty("bank", r.s("BankName").trim());
        b.addProperty("ifsc", r.s("IFSC").trim().toUpperCase());
        s.getAsJsonArray("beneficiaries").add(b);
        return reply("Success", "Beneficiary " + b.get("name").getAsString() + " added");
    }

    /** Pays a listed beneficiary within the sender's remaining limit, debiting the retailer's wallet. */
    static Object transfer(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        if (a == null) return reply("Failure", "Invalid user");
        JsonObject s = sender(st, r.s("MobileNumber"));
        if (s == null || !s.get("verified").getAsBoolean()) return reply("Failure", "Sender not verified");
        JsonObject bene = null;
        for (JsonElement e : s.getAsJsonArray("beneficiaries")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.s("BeneficiaryId"))) bene = e.getAsJsonObject();
        }
        double amount = r.d("Amount");
        String mode = r.s("TransferMode").trim().toUpperCase();
        if (bene == null) return reply("Failure", "No such beneficiary");
        if (amount <= 0) return reply("Failure", "Enter a valid amount");
        if (!mode.equals("IMPS") && !mode.equals("NEFT")) return reply("Failure", "Transfer mode must be IMPS or NEFT");
        if (amount > remaining(s)) return reply("Failure", "Amount exceeds the sender's remaining limit of Rs " + Routes.money(remaining(s)));
        if (amount > a.Balance) return reply("Failure", "Insufficient wallet balance");
        String name = bene.get("name").getAsString();
        String account = bene.get("account").getAsString();
        Store.Entry e = st.move(a, null, amount, "Money Transfer", mode + " to " + name + " A/c " + account);
        s.addProperty("consumed", s.get("consumed").getAsDouble() + amount);
        JsonObject t = new JsonObject();
        t.addProperty("id", e.Id);
        t.addProperty("beneficiary", bene.get("id").getAsString());
        t.addProperty("amount", amount);
        t.addProperty("mode", mode);
        t.addProperty("by", a.UserName);
        t.addProperty("date", e.Date);
        s.getAsJsonArray("transfers").add(t);
        return reply("Success", "Rs " + Routes.money(amount) + " sent by " + mode + " to " + name + " (A/c " + account + "), ref " + e.Id);
    }
}
