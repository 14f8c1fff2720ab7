/*
 * Endpoints of the server replacement for AEPS and bank accounts (see StubServer). Stand-in for the app's server,
 * written for this project. It also stands in for the AEPS switch: customers by mobile ("aeps_customers"), bank
 * balances by Aadhaar and bank IIN ("aeps_accounts"); a balance enquiry or withdrawal needs a PID block of the
 * right shape (a PidData with errCode 0 and base64 Data of type X or P), and a withdrawal lowers the customer's
 * balance and credits the retailer's wallet.
 */
package com.velvedex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvedex.stubserver.Store.Account;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

class AepsRoutes {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("DmtWDServices/BankNameList", r -> banks(st, r));
        s.on("DmtWDServices/CustomerSearch", r -> search(st, r));
        s.on("DmtWDServices/CustomerRegistration", r -> registerCustomer(st, r));
        s.on("DmtWDServices/HashGeneration", r -> pidOptions(st, r));
        s.on("DmtWDServices/BalanceInformation", r -> enquiry(st, r, false));
        s.on("DmtWDServices/WithdrawalBalance", r -> enquiry(st, r, true));
    }

    static Map<String, Object> resp(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RESP_CODE", code);
        m.put("RESPONSE", code == 200 ? "Success" : "Failure");
        m.put("RESP_MSG", message);
        return m;
    }

    static JsonObject find(Store st, String key, String field, String value) {
        for (JsonElement e : st.data.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    static Object banks(Store st, StubServer.Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean ok = st.auth(r) != null;
        m.put("Data", ok ? st.data.get("aeps_banks") : null);
        m.put("Message", ok ? "Success" : "Invalid user");
        m.put("StatusCode", ok ? 1 : 0);
        return m;
    }

    static Object search(Store st, StubServer.Req r) {
        if (st.auth(r) == null) return resp(401, "Invalid user");
        JsonObject c = find(st, "aeps_customers", "mobile", r.s("MobileNumber"));
        if (c == null) return resp(404, "Customer not registered");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("SEDNER_FNAME", c.get("name").getAsString());
        data.put("SENDER_MOBILENO", Long.parseLong(c.get("mobile").getAsString()));
        Map<String, Object> m = resp(200, "Customer found");
        m.put("DATA", data);
        return m;
    }

    static Object registerCustomer(Store st, StubServer.Req r) {
        if (st.auth(r) == null) return resp(401, "Invalid user");
        String mobile = r.s("MobileNumber").trim();
        String name = r.s("CustomerName").trim();
        if (!mobile.matches("\\d{10}") || name.isEmpty()) return resp(400, "Customer name and a 10-digit mobile are needed");
        if (find(st, "aeps_customers", "mobile", mobile) != null) return resp(409, "Customer already registered");
        JsonObject c = new JsonObject();
        c.addProperty("mobile", mobile);
        c.addProperty("name", name);
        st.data.getAsJsonArray("aeps_customers").add(c);
        return resp(200, "Customer " + name + " registered");
    }

    /** PidOptions for the device sent, with a wadh hashed from the user, mobile and device. */
    static Object pidOptions(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        if (a == null) return resp(401, "Invalid user");
        String device = r.s("Device");
        if (!device.equals("MORPHO_PROTOBUF") && !device.equals("MANTRA_PROTOBUF")) return resp(400, "Unknown device " + device);
        String wadh;
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((a.UserName + ":" + r.s("MobileNumber") + ":" + device).getBytes(StandardCharsets.UTF_8));
            wadh = Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pidOpt", "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"1\" iCount=\"0\" iType=\"0\" pCount=\"0\""
                + " pType=\"0\" pidVer=\"2.0\" posh=\"UNKNOWN\" timeout=\"10000\" wadh=\"" + wadh + "\"/></PidOptions>");
        data.put("wadh", wadh);
        data.put("reqUrl", "");
        Map<String, Object> m = resp(200, "Success");
        m.put("DATA", data);
        return m;
    }

    /** Balance enquiry, or a cash withdrawal of "Amount" that credits the retailer's wallet. */
    static Object enquiry(Store st, StubServer.Req r, boolean withdraw) {
        Account a = st.auth(r);
        String pid = r.s("BiometricData");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusCode", 0);
        JsonObject account = null;
        for (JsonElement e : st.data.getAsJsonArray("aeps_accounts")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("aadhaar").getAsString().equals(r.s("AadharNumber").trim()) && o.get("iin").getAsString().equals(r.s("IIN"))) account = o;
        }
        double amount = r.d("Amount");
        if (a == null) {
            m.put("Message", "Invalid user");
        } else if (find(st, "aeps_customers", "mobile", r.s("MobileNumber")) == null) {
            m.put("Message", "Customer not registered");
        } else if (!pid.contains("<PidData") || !pid.contains("errCode=\"0\"") || !pid.matches("(?s).*<Data type=\"[XP]\">[A-Za-z0-9+/=]+</Data>.*")) {
            m.put("Message", "Biometric data missing or not captured");
        } else if (account == null) {
            m.put("Message", "No account with this Aadhaar at the chosen bank");
        } else if (withdraw && amount <= 0) {
            m.put("Message", "Enter a valid amount");
        } else if (withdraw && amount > account.get("balance").getAsDouble()) {
            m.put("Message", "Insufficient balance in the customer's account");
        } else {
            String txn = st.nextId("AEPS");
            if (withdraw) {
                account.addProperty("balance", account.get("balance").getAsDouble() - amount);
                txn = st.move(null, a, amount, "AEPS Withdrawal", "Aadhaar " + mask(r.s("AadharNumber")) + " IIN " + r.s("IIN")).Id;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Aadhar", mask(r.s("AadharNumber")));
            data.put("IIN", r.s("IIN"));
            data.put("AccountTypeActual", "SAVINGS");
            data.put("BalanceAmountActual", Routes.money(account.get("balance").getAsDouble()));
            data.put("CurrancyCode", "INR");
            data.put("TxnAmount", Routes.money(withdraw ? amount : 0));
            data.put("txnDate", Store.now());
            data.put("RetailerTxnId", txn);
            data.put("RRN", String.format("%012d", Math.abs((long) txn.hashCode())));
            data.put("Status", "Success");
            m.put("StatusCode", 1);
            m.put("Message", withdraw ? "Cash withdrawal successful" : "Balance enquiry successful");
            m.put("Data", data);
        }
        return m;
    }

    static String mask(String aadhaar) {
        String t = aadhaar.trim();
        return t.length() < 4 ? t : "XXXXXXXX" + t.substring(t.length() - 4);
    }
}
