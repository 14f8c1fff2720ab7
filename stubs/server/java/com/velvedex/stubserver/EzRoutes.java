/*
 * Endpoints of the server replacement for money transfer, second flavour (see StubServer). Stand-in for the app's server,
 * written for this project. It keeps the senders (name, limit, remaining limit, beneficiaries), the master bank/IFSC
 * list, the transfers with their status and the OTPs it sends; it also stands in for the banks: an account is
 * validated against the accounts of stubdata.json ("ezBankAccounts"), and a transfer is sent at once and debits the
 * retailer's wallet.
 */
package com.velvedex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velvedex.stubserver.Store.Account;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class EzRoutes {
    static class Beneficiary {
        String BeneficiaryCode, BeneficiaryName, AccountNumber, IFSC, BankName, Mobile;
    }

    /** A sender: Limit is the monthly limit, Balance what is left of it; RefId names the pending registration. */
    static class Sender {
        String Mobile, CustomerId, Name, RefId;
        double Limit, Balance;
        boolean Verified;
        List<Beneficiary> Beneficiaries = new ArrayList<>();
    }

    /** A transfer as the history lists it; UserName is the retailer who sent it, Tid the pending refund's id. */
    static class Transfer {
        String TranRefNo, SessionId, AckNo, RemitterCode, BeneficiaryCode, Status, URL, Param1, Param2, Param5,
                ResponseMsg, Amount, AddDate, UserName;
        transient String Tid;
    }

    private final Store st;
    private final Map<String, Sender> senders = new LinkedHashMap<>();
    private final List<Transfer> transfers;

    private EzRoutes(Store st) {
        this.st = st;
        List<Sender> list = StubServer.GSON.fromJson(st.data.get("ezSenders"), new TypeToken<List<Sender>>() { }.getType());
        for (Sender x : list) senders.put(x.Mobile, x);
        transfers = StubServer.GSON.fromJson(st.data.get("ezTransfers"), new TypeToken<List<Transfer>>() { }.getType());
    }

    static void register(StubServer s) {
        EzRoutes ez = new EzRoutes(s.store);
        s.on("EasyPay/LoginDetails", r -> ez.call(r, a -> ez.exists(r)));
        s.on("EasyPay/CheckBalance", r -> ez.call(r, a -> ez.balance(r)));
        s.on("EasyPay/AddNewCustomer", r -> ez.call(r, a -> ez.addSender(r)));
        s.on("EasyPay/ResendOTP", r -> ez.call(r, a -> ez.resend(r)));
        s.on("EasyPay/VerifyCustomer", r -> ez.call(r, a -> ez.verify(r)));
        s.on("EasyPay/BeneficiaryList", r -> ez.call(r, a -> ez.beneficiaries(r)));
        s.on("EasyPay/DeleteBeneficiary", r -> ez.call(r, a -> ez.delete(r)));
        s.on("EasyPay/MasterIfsc", r -> ez.call(r, a -> reply("Success", "", s.store.data.get("ezBanks"))));
        s.on("EasyPay/ValidateBeneficiary", r -> ez.call(r, a -> ez.validate(r)));
        s.on("EasyPay/AddBeneficiary", r -> ez.call(r, a -> ez.addBeneficiary(r)));
        s.on("EasyPay/TransferMoney", r -> ez.call(r, a -> ez.transfer(a, r)));
        s.on("EasyPay/MoneyHistory", r -> ez.call(r, a -> ez.history(r)));
        s.on("EasyPay/CheckTransactionStatus", r -> ez.call(r, a -> ez.status(r)));
        s.on("EasyPay/RefundOTP", r -> ez.call(r, a -> ez.refundOtp(r)));
        s.on("EasyPay/VerifyRefundOTP", r -> ez.call(r, a -> ez.refund(r)));
    }

    private Object call(StubServer.Req r, Function<Account, Object> handler) {
        Account a = st.auth(r);
        return a == null ? failure("Invalid user") : handler.apply(a);
    }

    static Map<String, Object> reply(String status, String remarks, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Status", status);
        m.put("ResponseStatus", status.equals("Success") ? "1" : "0");
        m.put("Remarks", remarks);
        m.put("Data", data);
        return m;
    }

    static Map<String, Object> failure(String remarks) {
        return reply("Failure", remarks, null);
    }

    private Sender sender(StubServer.Req r) {
        Sender x = senders.get(r.s("MobileNumber").trim());
        return x != null && x.Verified ? x : null;
    }

    private Object exists(StubServer.Req r) {
        Sender x = senders.get(r.s("MobileNumber").trim());
        return reply("Success", x == null ? "Sender Not Found" : x.Verified ? "Sender Exists" : "Sender Not Verified", null);
    }

    /** "mobile~customerId~remaining limit~name", as the add-customer reply has it too. */
    private static String data(Sender x) {
        return x.Mobile + "~" + x.CustomerId + "~" + Routes.money(x.Balance) + "~" + x.Name;
    }

    private Object balance(StubServer.Req r) {
        Sender x = sender(r);
        return x == null ? failure("Sender Not Found")
                : reply("Success", "Remaining wallet balance :" + Routes.money(x.Balance), data(x));
    }

    private Object addSender(StubServer.Req r) {
        String mobile = r.s("MobileNumber").trim();
        Sender x = senders.get(mobile);
        if (x != null && x.Verified) return failure("Sender " + mobile + " is already registered");
        if (!mobile.matches("\\d{10}") || r.s("FirstName").trim().isEmpty()) return failure("Enter the name and a 10-digit mobile");
        if (x == null) {
            x = new Sender();
            x.Mobile = mobile;
            x.CustomerId = st.nextId("EZC");
            x.Limit = x.Balance = st.data.get("ezSenderLimit").getAsDouble();
            senders.put(mobile, x);
        }
        x.Name = r.s("FirstName").trim();
        x.RefId = st.nextId("EZR");
        st.issueOtp("ezsender", mobile);
        Map<String, Object> m = reply("Success", "OTP sent to " + mobile, data(x));
        m.put("ErrorCode", x.RefId);
        return m;
    }

    private Sender pending(StubServer.Req r) {
        Sender x = senders.get(r.s("MobileNumber").trim());
        return x != null && !x.Verified && x.RefId.equals(r.s("RefId")) ? x : null;
    }

    private Object resend(StubServer.Req r) {
        Sender x = pending(r);
        if (x == null) return failure("No registration pending for this mobile");
        st.issueOtp("ezsender", x.Mobile);
        return reply("Success", "OTP sent again to " + x.Mobile, null);
    }

    private Object verify(StubServer.Req r) {
        Sender x = pending(r);
        if (x == null || !st.takeOtp("ezsender", x.Mobile, r.s("OTP"))) return failure("Invalid OTP");
        x.Verified = true;
        return reply("Success", "Sender " + x.Name + " verified", null);
    }

    private Object beneficiaries(StubServer.Req r) {
        Sender x = sender(r);
        if (x == null || x.Beneficiaries.isEmpty()) return failure("No beneficiary found");
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("Beneficiary", x.Beneficiaries);
        return reply("Success", "", list);
    }

    private Beneficiary beneficiary(Sender x, String code) {
        for (Beneficiary b : x == null ? Collections.<Beneficiary>emptyList() : x.Beneficiaries) {
            if (b.BeneficiaryCode.equals(code)) return b;
        }
        return null;
    }

    private Object delete(StubServer.Req r) {
        Sender x = sender(r);
        Beneficiary b = beneficiary(x, r.s("BeneficiaryCode"));
        if (b == null) return failure("No such beneficiary");
        x.Beneficiaries.remove(b);
        return reply("Success", "Beneficiary " + b.BeneficiaryName + " deleted", null);
    }

    /** The bank's record of an account: the account number and the bank (first four letters of the IFSC). */
    private JsonObject bankAccount(String account, String ifsc) {
        for (JsonElement e : st.data.getAsJsonArray("ezBankAccounts")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("AccountNumber").getAsString().equals(account.trim()) && ifsc.trim().length() >= 4
                    && o.get("IFSC").getAsString().regionMatches(true, 0, ifsc.trim(), 0, 4)) return o;
        }
        return null;
    }

    private Object validate(StubServer.Req r) {
        JsonObject o = bankAccount(r.s("AccountNumber"), r.s("IFSC"));
        return o == null ? failure("Account " + r.s("AccountNumber") + " not found at the bank")
                : reply("Success", o.get("Name").getAsString(), null);
    }

    private Object addBeneficiary(StubServer.Req r) {
        Sender x = sender(r);
        String account = r.s("AccountNumber").trim();
        String ifsc = r.s("IFSC").trim().toUpperCase();
        if (x == null) return reply("Failed", "Failed", "Sender not found");
        for (Beneficiary b : x.Beneficiaries) {
            if (b.AccountNumber.equals(account)) return reply("Failed", "Failed", "Account " + account + " is already a beneficiary");
        }
        Beneficiary b = new Beneficiary();
        b.BeneficiaryCode = st.nextId("EZB");
        b.BeneficiaryName = r.s("BeneficiaryName").trim();
        b.AccountNumber = account;
        b.IFSC = ifsc;
        b.Mobile = r.s("BeneficiaryMobile");
        b.BankName = "";
        for (JsonElement e : st.data.getAsJsonArray("ezBanks")) {
            if (ifsc.length() >= 4 && e.getAsJsonObject().get("IfscCode").getAsString().startsWith(ifsc.substring(0, 4))) {
                b.BankName = e.getAsJsonObject().get("BankName").getAsString();
            }
        }
        x.Beneficiaries.add(b);
        return reply("Success", "Success", "Beneficiary " + b.BeneficiaryName + " added");
    }

    private Object transfer(Account a, StubServer.Req r) {
        Sender x = sender(r);
        Beneficiary b = beneficiary(x, r.s("BeneficiaryCode"));
        double amount = r.d("Amount");
        if (b == null) return failure("No such beneficiary");
        if (!a.Tpin.equals(r.s("TPIN").trim())) return failure("Invalid TPIN");
        if (amount <= 0) return failure("Enter an amount");
        if (amount > x.Balance) return failure("The amount is more than the sender's remaining limit of " + Routes.money(x.Balance));
        if (amount > a.Balance) return failure("Insufficient wallet balance");
        String type = r.s("TransferType").equals("127") ? "NEFT" : "IMPS";
        Store.Entry e = st.move(a, null, amount, "Money Transfer EZ", type + " to " + b.BeneficiaryName + " A/c " + b.AccountNumber);
        x.Balance -= amount;
        Transfer t = new Transfer();
        t.TranRefNo = e.Id;
        t.SessionId = st.nextId("EZS");
        t.AckNo = String.valueOf(100000000000L + Math.abs(e.Id.hashCode()));
        t.RemitterCode = x.Mobile;
        t.BeneficiaryCode = b.BeneficiaryCode;
        t.Status = "Success";
        t.URL = type.equals("NEFT") ? "127" : "58";
        t.Param1 = b.BeneficiaryName;
        t.Param2 = b.AccountNumber;
        t.Param5 = b.BankName;
        t.ResponseMsg = "Transaction successful";
        t.Amount = Routes.money(amount);
        t.AddDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        t.UserName = a.UserName;
        transfers.add(t);
        return reply("Success", "Rs " + t.Amount + " sent to " + b.BeneficiaryName + " by " + type + ", UTR " + t.AckNo, null);
    }

    private Object history(StubServer.Req r) {
        List<Transfer> list = new ArrayList<>();
        for (Transfer t : transfers) {
            if (t.RemitterCode.equals(r.s("MobileNumber").trim())) list.add(0, t);
        }
        return list.isEmpty() ? failure("No transactions found") : reply("Success", "", list);
    }

    private Transfer find(StubServer.Req r) {
        for (Transfer t : transfers) {
            if (t.TranRefNo.equals(r.s("TranRefNo"))) return t;
        }
        return null;
    }

    private Object status(StubServer.Req r) {
        Transfer t = find(r);
        return t == null ? failure("No such transaction")
                : reply("Success", "Transaction " + t.TranRefNo + " of Rs " + t.Amount + " to " + t.Param1 + ": " + t.Status, null);
    }

    private Object refundOtp(StubServer.Req r) {
        Transfer t = find(r);
        if (t == null || !t.Status.equals("Refund Pending")) return failure("This transaction can't be refunded");
        t.Tid = st.nextId("EZD");
        st.issueOtp("ezrefund", t.TranRefNo);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Tid", t.Tid);
        return reply("Success", "OTP sent to the sender " + t.RemitterCode, data);
    }

    private Object refund(StubServer.Req r) {
        Transfer t = find(r);
        if (t == null || !t.Status.equals("Refund Pending") || !r.s("Tid").equals(t.Tid)
                || !st.takeOtp("ezrefund", t.TranRefNo, r.s("OTP"))) {
            return failure("Invalid OTP");
        }
        double amount = Double.parseDouble(t.Amount);
        st.move(null, st.account(t.UserName), amount, "Money Transfer EZ Refund", "Refund of " + t.TranRefNo);
        Sender x = senders.get(t.RemitterCode);
        x.Balance = Math.min(x.Limit, x.Balance + amount);
        t.Status = "Refunded";
        return reply("Success", "Rs " + t.Amount + " refunded to your wallet", null);
    }
}
