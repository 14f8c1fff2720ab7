/*
 * Endpoints of the server replacement for the reports and child payment requests (see StubServer). Stand-in for the app's server,
 * written for this project. The reports are read from the Store's ledger, filtered by the caller and the dates sent (M/d/yyyy;
 * an empty date is no bound); the payment requests are the Store's paymentRequests (seeded from "paymentRequests").
 */
package com.velvedex.stubserver;

import static com.velvedex.stubserver.Routes.money;
import static com.velvedex.stubserver.Routes.status;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.velvedex.stubserver.Store.Account;
import com.velvedex.stubserver.Store.Entry;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ReportRoutes {
    static void register(StubServer s) {
        Store st = s.store;
        st.paymentRequests.addAll(StubServer.GSON.<List<Map<String, Object>>>fromJson(st.data.get("paymentRequests"),
                new TypeToken<List<Map<String, Object>>>() { }.getType()));
        s.on("Reports/DistTransactionReport", r -> transactions(st, r));
        s.on("Reports/DistStatementReport", r -> statement(st, r));
        s.on("Reports/PaymentTransferReport", r -> payments(st, r, true));
        s.on("Reports/PaymentLoadReport", r -> payments(st, r, false));
        s.on("Reports/ChildPaymentRequest", r -> requests(st, r, false));
        s.on("Reports/ChildPaymentReportHistory", r -> requests(st, r, true));
        s.on("Reports/UpdateChildPaymentRequest", r -> update(st, r));
        s.on("UserService/MyCommission", r -> commission(st, r));
    }

    /** The wallet movements of the caller's children (or of the one named), each from the child's side. */
    static Object transactions(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        if (a == null) return status("0", "Invalid user");
        String only = r.s("ChildUserName").trim();
        List<Object> rows = new ArrayList<>();
        for (Entry e : st.ledger) {
            String child = isChild(st, a, e.From) ? e.From : isChild(st, a, e.To) ? e.To : null;
            if (child == null || !only.isEmpty() && !child.equalsIgnoreCase(only) || !inRange(e.Date, r)) continue;
            boolean out = child.equals(e.From);
            String other = out ? e.To : e.From;
            double closing = out ? e.FromClosing : e.ToClosing;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderId", e.Id);
            m.put("TxnDate", part(e.Date, 0));
            m.put("TxnTime", part(e.Date, 1));
            m.put("TxnStatus", "Success");
            m.put("TxnAmount", money(e.Amount));
            m.put("CustomerNumber", other.isEmpty() ? e.Remark : other);
            m.put("RTUsername", child);
            m.put("OperatorId", "");
            m.put("PayMode", out ? "Debit" : "Credit");
            m.put("Provider", e.Type);
            m.put("OpeningBalance", money(out ? closing + e.Amount : closing - e.Amount));
            m.put("ClosingBalance", money(closing));
            m.put("IfscCode", "");
            m.put("AccountNo", "");
            rows.add(m);
        }
        return list(rows, "No transactions found");
    }

    /** The statement of the caller's wallet, or of a child's when one is named, with the closing balance of each entry. */
    static Object statement(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        if (a == null) return status("0", "Invalid user");
        String only = r.s("ChildUserName").trim();
        Account whose = only.isEmpty() ? a : st.account(only);
        if (whose == null || whose != a && !isChild(st, a, whose.UserName)) return status("0", "No such child user: " + only);
        List<Object> rows = new ArrayList<>();
        for (Entry e : st.ledger) {
            boolean out = e.From.equals(whose.UserName);
            if (!out && !e.To.equals(whose.UserName) || !inRange(e.Date, r)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderId", e.Id);
            m.put("TxnType", out ? "Debit" : "Credit");
            m.put("TxnStatus", "Success");
            m.put("TxnDate", part(e.Date, 0));
            m.put("TxnTime", part(e.Date, 1));
            m.put("Amount", money(e.Amount));
            m.put("ClosingBal", money(out ? e.FromClosing : e.ToClosing));
            m.put("NarrationText", e.Type + ": " + e.Remark);
            m.put("UserDetails", out ? e.To : e.From);
            rows.add(m);
        }
        return list(rows, "No statement entries found");
    }

    /** Transfers out of the caller's wallet to other wallets, or loads into it. */
    static Object payments(Store st, StubServer.Req r, boolean transfers) {
        Account a = st.auth(r);
        if (a == null) return status("0", "Invalid user");
        List<Object> rows = new ArrayList<>();
        for (Entry e : st.ledger) {
            boolean mine = transfers ? e.From.equals(a.UserName) && !e.To.isEmpty() : e.To.equals(a.UserName);
            if (!mine || !inRange(e.Date, r)) continue;
            double closing = transfers ? e.FromClosing : e.ToClosing;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderId", e.Id);
            m.put("TxnDate", part(e.Date, 0));
            m.put("TxnTime", part(e.Date, 1));
            m.put("Amount", money(e.Amount));
            m.put("TransactionType", e.Type);
            m.put("CreditUser", e.To);
            m.put("DebitUser", e.From);
            m.put("OpeningBalance", money(transfers ? closing + e.Amount : closing - e.Amount));
            m.put("ClosingBalnce", money(closing));
            m.put("Remarks", e.Remark);
            rows.add(m);
        }
        return list(rows, transfers ? "No payment transfers found" : "No payment loads found");
    }

    /** The children's payment requests to the caller: the pending ones, or the processed ones by the date processed. */
    static Object requests(Store st, StubServer.Req r, boolean history) {
        Account a = st.auth(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> q : st.paymentRequests) {
            boolean pending = "Pending".equalsIgnoreCase(str(q.get("Status")));
            if (a == null || !a.UserName.equalsIgnoreCase(str(q.get("ParentID"))) || history == pending
                    || history && !inRange(str(q.getOrDefault("ProcessedDate", q.get("Date"))), r)) continue;
            rows.add(row(q));
        }
        return rows;
    }

    /** A payment request as the app reads it (ChildPaymentRequestResponse). */
    static Map<String, Object> row(Map<String, Object> q) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("UserName", q.get("UserName"));
        m.put("BankName", q.get("Bank"));
        m.put("PaymentMode", q.get("Mode"));
        m.put("PaymentAmount", num(q.get("Amount")));
        m.put("TransactionNo", q.get("Reference"));
        m.put("PaymentDate", part(str(q.get("Date")), 0));
        m.put("PaymentTime", part(str(q.get("Date")), 1));
        m.put("AddDate", q.get("Date"));
        m.put("Status", q.get("Status"));
        m.put("HtmlStatus", q.get("Status"));
        m.put("ReferenceNumber", ref(q).isEmpty() ? null : Long.valueOf(ref(q)));
        m.put("UTRNumber", q.get("Reference"));
        return m;
    }

    /** Approves (the child's wallet is credited from the caller's) or rejects a pending request by its reference number. */
    static Object update(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        if (a == null) return status("0", "Invalid user");
        String action = r.s("Action").equalsIgnoreCase("Approved") ? "Approved" : r.s("Action").equalsIgnoreCase("Rejected") ? "Rejected" : null;
        if (action == null) return status("0", "Unknown action: " + r.s("Action"));
        for (Map<String, Object> q : st.paymentRequests) {
            if (!a.UserName.equalsIgnoreCase(str(q.get("ParentID"))) || !ref(q).equals(r.s("ReferenceNo").trim())
                    || !"Pending".equalsIgnoreCase(str(q.get("Status")))) continue;
            if (action.equals("Approved")) {
                Account child = st.account(str(q.get("UserName")));
                double amount = num(q.get("Amount"));
                if (child == null) return status("0", "No such user: " + q.get("UserName"));
                if (a.Balance < amount) return status("0", "Insufficient balance");
                st.move(a, child, amount, "Payment Request", "Request " + q.get("Id") + " " + q.get("Mode") + " " + q.get("Reference"));
            }
            q.put("Status", action);
            q.put("ProcessedDate", Store.now());
            return status("1", "Request " + q.get("Id") + " " + action.toLowerCase());
        }
        return status("0", "No pending request with reference " + r.s("ReferenceNo"));
    }

    /** The commission margins of the caller's scheme. */
    static Object commission(Store st, StubServer.Req r) {
        Account a = st.auth(r);
        if (a == null) return status("0", "Invalid user");
        List<Object> rows = new ArrayList<>();
        for (JsonElement m : st.data.getAsJsonArray("commissionMargins")) {
            if (m.getAsJsonObject().get("SchemeID").getAsString().equals(a.SchemeID)) rows.add(m);
        }
        return list(rows, "No commission margins for your scheme");
    }

    static Map<String, Object> list(List<Object> rows, String none) {
        Map<String, Object> m = status(rows.isEmpty() ? "0" : "1", rows.isEmpty() ? none : "Success");
        m.put("Data", rows);
        return m;
    }

    static boolean isChild(Store st, Account parent, String user) {
        Account a = st.account(user);
        return a != null && parent.UserName.equalsIgnoreCase(a.ParentID);
    }

    /** True when the day of a Store date (dd/MM/yyyy HH:mm:ss) lies within FromDate..ToDate as sent. */
    static boolean inRange(String date, StubServer.Req r) {
        return inRange(LocalDate.parse(part(date, 0), DateTimeFormatter.ofPattern("dd/MM/yyyy")), r);
    }

    /** True when a day lies within FromDate..ToDate as sent (M/d/yyyy, both included); an empty date is no bound. */
    static boolean inRange(LocalDate day, StubServer.Req r) {
        String from = r.s("FromDate").trim(), to = r.s("ToDate").trim();
        DateTimeFormatter sent = DateTimeFormatter.ofPattern("M/d/yyyy");
        return (from.isEmpty() || !day.isBefore(LocalDate.parse(from, sent))) && (to.isEmpty() || !day.isAfter(LocalDate.parse(to, sent)));
    }

    /** The date (0) or time (1) of a "date time" string. */
    static String part(String dateTime, int i) {
        String[] p = dateTime.split(" ", 2);
        return i < p.length ? p[i] : "";
    }

    /** The reference number a request goes by: the digits of its Id. */
    static String ref(Map<String, Object> q) {
        return str(q.get("Id")).replaceAll("\\D", "");
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        return Double.parseDouble(str(o).trim());
    }
}
