/*
 * Endpoints of the server replacement for bill payment (BBPS) (see StubServer). Stand-in for the app's server,
 * written for this project. Categories, billers and their input fields come from stubdata.json; it also stands
 * in for the billers: a consumer number not seen before gets a made-up bill, kept until it is paid.
 */
package com.velvedex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvedex.stubserver.Store.Account;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class BbpsRoutes {
    /** A biller's bill for one consumer number; PaidBy is the ledger entry that paid it. */
    static class Bill {
        String Customername, Billdate, Duedate, Billnumber, ReferenceId, PaidBy, PaidOn;
        double Due;
    }

    private static final String[] NAMES = {"Asha Verma", "Rohit Kale", "Neha Gupta", "Imran Shaikh", "Priya Nair"};

    static void register(StubServer s) {
        Store st = s.store;
        Map<String, Bill> bills = new HashMap<>();
        s.on("OperatorServices/Categories", r -> envelope(st.data.getAsJsonArray("bbpsCategories"), ""));
        s.on("OperatorServices/SubCategories", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.data.getAsJsonArray("billers")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.remove("Params");
                if (b.get("CategoryId").getAsString().equals(r.s("category"))) list.add(b);
            }
            return envelope(list, "No billers in this category");
        });
        s.on("OperatorServices/GetBillerparams", r -> {
            JsonObject b = biller(st, "Billerid", r.s("billerid"));
            return envelope(b == null ? new JsonArray() : b.getAsJsonArray("Params"), "Unknown biller");
        });
        s.on("Recharge/BillFetch", r -> fetch(st, bills, r));
        s.on("Recharge/BillPayment", r -> pay(st, bills, r));
    }

    /** The list under "Data"; an empty one is a failure with the remark given. */
    static Object envelope(JsonArray data, String remark) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean ok = data.size() > 0;
        m.put("Status", ok ? "Success" : "Failure");
        m.put("ResponseStatus", ok ? "1" : "0");
        m.put("ErrorCode", ok ? "0" : "1");
        m.put("Remarks", ok ? "" : remark);
        m.put("Data", data);
        return m;
    }

    static JsonObject biller(Store st, String key, String value) {
        for (JsonElement e : st.data.getAsJsonArray("billers")) {
            if (e.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static Object fetch(Store st, Map<String, Bill> bills, StubServer.Req r) {
        if (st.auth(r) == null) return Routes.status("0", "Invalid user");
        JsonObject biller = biller(st, "Billercode", r.s("OperatorCode"));
        String no = r.s("ConsumerNo").trim();
        if (biller == null || no.isEmpty()) return Routes.status("0", biller == null ? "Unknown biller" : "Enter the consumer number");
        Bill b = bills.get(biller.get("Billercode").getAsString() + ":" + no);
        if (b == null) {
            int h = Math.abs((biller.get("Billercode").getAsString() + no).hashCode());
            long day = 24L * 3600 * 1000;
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
            b = new Bill();
            b.Customername = NAMES[h % NAMES.length];
            b.Due = 150 + h % 2850 + (h / 7 % 100) / 100.0;
            b.Billdate = f.format(new Date(System.currentTimeMillis() - 12 * day));
            b.Duedate = f.format(new Date(System.currentTimeMillis() + 8 * day));
            b.Billnumber = st.nextId("BILL");
            b.ReferenceId = st.nextId("REF");
            bills.put(biller.get("Billercode").getAsString() + ":" + no, b);
        }
        if (b.PaidBy != null) {
            return Routes.status("0", "No amount due: bill " + b.Billnumber + " was paid on " + b.PaidOn + " (" + b.PaidBy + ")");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Customername", b.Customername);
        data.put("Billdate", b.Billdate);
        data.put("Duedate", b.Duedate);
        data.put("Dueamount", Routes.money(b.Due));
        data.put("Billnumber", b.Billnumber);
        data.put("ReferenceId", b.ReferenceId);
        Map<String, Object> m = Routes.status("1", "Bill fetched from " + biller.get("Billername").getAsString());
        m.put("Data", data);
        return m;
    }

    /** Debits the wallet by the bill's due amount, marks the bill paid and records the payment in the ledger. */
    static Object pay(Store st, Map<String, Bill> bills, StubServer.Req r) {
        Account a = st.auth(r);
        if (a == null) return Routes.status("0", "Invalid user");
        if (!a.Tpin.equals(r.s("TPIN"))) return Routes.status("0", "Invalid TPIN");
        JsonObject biller = biller(st, "Billercode", r.s("OperatorCode"));
        Bill b = biller == null ? null : bills.get(biller.get("Billercode").getAsString() + ":" + r.s("ConsumerNo").trim());
        if (b == null || !b.ReferenceId.equals(r.s("ReferenceNo"))) return Routes.status("0", "Fetch the bill first");
        if (b.PaidBy != null) return Routes.status("0", "Bill " + b.Billnumber + " is already paid");
        if (Math.abs(r.d("Amount") - b.Due) > 0.001) return Routes.status("0", "Amount does not match the bill");
        if (a.Balance < b.Due) return Routes.status("0", "Insufficient wallet balance");
        Store.Entry e = st.move(a, null, b.Due, "BBPS", biller.get("Billername").getAsString() + " " + r.s("ConsumerNo").trim()
                + " bill " + b.Billnumber);
        b.PaidBy = e.Id;
        b.PaidOn = e.Date;
        return Routes.status("1", "Bill paid, transaction " + e.Id);
    }
}
