/*
 * Endpoints of the server replacement for the retailer home, recharges, plans, history and complaints (see StubServer). Stand-in for the app's server,
 * written for this project. Recharges debit the wallet through the ledger and are kept, with the
 * complaints, in the data file's "recharges" and "complaints" lists; the operators behind it are
 * a stand-in that accepts every recharge.
 */
package com.velvedex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvedex.stubserver.Store.Account;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RetailRoutes {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("operatorServices/GetOperatorName", r -> answer("Success", "", st.data.get("rechargeOperators")));
        s.on("Recharge/GetAllRecharge", r -> recharge(st, r));
        s.on("RGUSER/GetLastTransaction", r -> history(st, r, false));
        s.on("RGUSER/GetTransactionByMobileNo", r -> history(st, r, true));
        s.on("Recharge/GetMobilePlan", r -> plans(st, r));
        s.on("Recharge/GetMobileSpecialPlan", r -> offers(st, r));
        s.on("ApiSupportServices/RaiseComplain", r -> raise(st, r));
        s.on("Reports/RaiseComplainReport", r -> complaints(st, r));
    }

    static Map<String, Object> answer(String status, String remarks, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Status", status);
        m.put("ResponseStatus", "Success".equals(status) ? "1" : "0");
        m.put("Remarks", remarks);
        m.put("Data", data);
        return m;
    }

    /** An operator of the data file by its code or its name. */
    static JsonObject operator(Store st, String codeOrName) {
        for (JsonElement e : st.data.getAsJsonArray("rechargeOperators")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("OperatorCode").getAsString().equalsIgnoreCase(codeOrName.trim())
                    || o.get("OperatorName").getAsString().equalsIgnoreCase(codeOrName.trim())) {
                return o;
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    static Object recharge(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        JsonObject op = operator(st, r.s("OPTID"));
        String number = r.s("MobileNumber").trim();
        double amount = r.d("Amount");
        String error = a == null ? "Invalid user"
                : !a.Tpin.equals(r.s("TPIN").trim()) ? "Invalid TPIN"
                : op == null ? "Invalid operator"
                : number.isEmpty() ? "Invalid number"
                : amount <= 0 ? "Invalid amount"
                : a.Balance < amount ? "Insufficient balance: Rs " + Routes.money(a.Balance) + " in the wallet" : null;
        if (error != null) {
            return answer("Failure", error, null);
        }
        double opening = a.Balance;
        Store.Entry e = st.move(a, null, amount, "Recharge", str(op, "OperatorName") + " " + number);
        JsonObject rec = new JsonObject();
        rec.addProperty("Id", e.Id);
        rec.addProperty("UserName", a.UserName);
        rec.addProperty("Amount", Routes.money(amount));
        rec.addProperty("OptID", "OP" + e.Id.substring(3));
        rec.addProperty("Status", "Success");
        rec.addProperty("RechargeDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        rec.addProperty("OperatorName", str(op, "OperatorName"));
        rec.addProperty("Number", number);
        rec.addProperty("RechargeMode", str(op, "ServiceName"));
        rec.addProperty("Image", str(op, "OperatorCode") + ".png");
        rec.addProperty("OpeningBalance", Routes.money(opening));
        rec.addProperty("Balance", Routes.money(a.Balance));
        rec.addProperty("IfscCode", "");
        rec.addProperty("AccountNo", "");
        rec.addProperty("PayType", "");
        st.data.getAsJsonArray("recharges").add(rec);
        return answer("Success", "Recharge of Rs " + Routes.money(amount) + " to " + number + " done, Txn Id " + e.Id, null);
    }

    /** The caller's recharges, newest first: within the dates sent, or those of one number. */
    static Object history(Store st, StubServer.Req r, boolean byNumber) {
        Account a = st.auth(r);
        if (a == null) {
            return answer("Failure", "Invalid user", null);
        }
        List<JsonElement> newest = new ArrayList<>();
        for (JsonElement e : st.data.getAsJsonArray("recharges")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "UserName").equalsIgnoreCase(a.UserName) && (byNumber
                    ? str(o, "Number").equals(r.s("MobileNo").trim())
                    : ReportRoutes.inRange(LocalDate.parse(str(o, "RechargeDate").substring(0, 10)), r))) {
                newest.add(0, o);
            }
        }
        return newest.isEmpty() ? answer("Failure", "No transactions found", null) : answer("Success", "", newest);
    }

    static Object plans(Store st, StubServer.Req r) {
        JsonObject op = operator(st, r.s("OperatorName"));
        if (st.auth(r) == null) {
            return answer("Failure", "Invalid user", null);
        }
        for (JsonElement e : st.data.getAsJsonArray("mobilePlans")) {
            JsonObject p = e.getAsJsonObject();
            if (op != null && str(p, "OperatorCode").equals(str(op, "OperatorCode")) && str(p, "Circle").equalsIgnoreCase(r.s("Circle").trim())) {
                return answer("Success", "", p.get("records"));
            }
        }
        return answer("Failure", "No plans for " + r.s("OperatorName") + " in " + r.s("Circle"), null);
    }

    static Object offers(Store st, StubServer.Req r) {
        JsonObject op = operator(st, r.s("OperatorId"));
        String number = r.s("Number").trim();
        if (st.auth(r) == null) {
            return answer("Failure", "Invalid user", null);
        }
        if (op == null || !number.matches("\\d{10}")) {
            return answer("Failure", op == null ? "Invalid operator" : "Invalid number", null);
        }
        for (JsonElement e : st.data.getAsJsonArray("rOffers")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "Number").equals(number) && str(o, "OperatorCode").equals(str(op, "OperatorCode"))) {
                return answer("Success", "", o.get("offers"));
            }
        }
        return answer("Failure", "No special offers for " + number, null);
    }

    static Object raise(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        String txn = r.s("TxnID").trim();
        boolean known = txn.isEmpty();
        for (JsonElement e : st.data.getAsJsonArray("recharges")) {
            known |= a != null && str(e.getAsJsonObject(), "Id").equals(txn) && str(e.getAsJsonObject(), "UserName").equalsIgnoreCase(a.UserName);
        }
        String error = a == null ? "Invalid user" : !known ? "No such transaction: " + txn
                : r.s("Subject").trim().isEmpty() || r.s("Message").trim().isEmpty() ? "Enter a subject and a message" : null;
        if (error != null) {
            return Routes.status("0", error);
        }
        JsonObject c = new JsonObject();
        c.addProperty("Id", st.nextId("TKT"));
        c.addProperty("UserName", a.UserName);
        c.addProperty("TxnID", txn);
        c.addProperty("Number", r.s("Number"));
        c.addProperty("Subject", r.s("Subject").trim());
        c.addProperty("Message", r.s("Message").trim());
        c.addProperty("Status", "Pending");
        c.addProperty("AddDate", Store.now());
        c.add("Response", null);
        c.add("ResponseDate", null);
        st.data.getAsJsonArray("complaints").add(c);
        return Routes.status("1", "Complaint registered, ticket " + str(c, "Id"));
    }

    /** The caller's complaints within the dates sent (and of one transaction when TxnID is sent). */
    static Object complaints(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : st.data.getAsJsonArray("complaints")) {
            JsonObject c = e.getAsJsonObject();
            if (a != null && str(c, "UserName").equalsIgnoreCase(a.UserName) && ReportRoutes.inRange(str(c, "AddDate"), r)
                    && (r.s("TxnID").isEmpty() || str(c, "TxnID").equals(r.s("TxnID")))) {
                out.add(0, c);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Message", a == null ? "Invalid user" : out.isEmpty() ? "No complaints found" : "Success");
        m.put("Data", out.isEmpty() ? null : out);
        return m;
    }
}
