/*
 * The server replacement's state (see StubServer): accounts, the wallet ledger, the OTPs it has
 * issued and the catalogues of stubdata.json. Stand-in for the app's server, written for this
 * project.
 */
package com.velvedex.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {
    public static class Account {
        public String UserName, Password, Tpin, UserType, ParentID, KYCStatus;
        public boolean IsTerms, NeedsOtp;
        public double Balance;
        public String FirstName, MiddleName, LastName, FirmName, MobileNo, EmailId, PanCard, AadharNo,
                ShopAddress, PermanentAddress, StateName, CityName, PinCode, BankName, AccountNo, IFSCCode,
                SchemeID;
        /** The channel ("Mobile" / "Mail") the account was verified by, and its KYC images by part name. */
        public String VerifiedBy;
        public transient Map<String, byte[]> KycDocs = new LinkedHashMap<>();

        public String fullName() {
            return (FirstName + " " + (MiddleName == null || MiddleName.isEmpty() ? "" : MiddleName + " ") + LastName).trim();
        }
    }

    /** One movement of money between two wallets (or from outside, when From is empty). */
    public static class Entry {
        public String Id, Date, From, To, Type, Remark;
        public double Amount, FromClosing, ToClosing;
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<Entry> ledger = new ArrayList<>();
    public final List<Map<String, Object>> paymentRequests = new ArrayList<>();
    /** OTPs issued, by purpose and user, e.g. "verification:RET3003". */
    public final Map<String, String> otps = new LinkedHashMap<>();
    /** The catalogues of the data file (operators, banks, billers, news …) as they are written there. */
    public JsonObject data;
    private final Random random = new Random();
    private int next = 1000;

    static Store load() {
        Store s = new Store();
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/stubdata.json"), StandardCharsets.UTF_8)) {
            s.data = StubServer.GSON.fromJson(r, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("stubdata.json", e);
        }
        List<Account> list = StubServer.GSON.fromJson(s.data.get("accounts"), new TypeToken<List<Account>>() { }.getType());
        for (Account a : list) s.accounts.put(a.UserName.toLowerCase(), a);
        return s;
    }

    public Account account(String userName) {
        return userName == null ? null : accounts.get(userName.trim().toLowerCase());
    }

    /** The account named in the call when its password is right: the typed one or the token login hands out. */
    public Account auth(StubServer.Req req) {
        Account a = account(req.s("UserName"));
        String p = req.s("Password");
        return a != null && (a.Password.equals(p) || token(a).equals(p)) ? a : null;
    }

    /** What login hands out as the user's password for later calls (the app keeps it in prefs). */
    public static String token(Account a) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((a.UserName + ":" + a.Password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 12; i++) sb.append(String.format("%02x", h[i]));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Issues a 6-digit OTP for a purpose and prints it, as the SMS/mail gateway would send it. */
    public String issueOtp(String purpose, String user) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(purpose + ":" + user.toLowerCase(), otp);
        System.out.println("[server] OTP for " + user + " (" + purpose + "): " + otp);
        return otp;
    }

    /** True once, when the OTP matches the one issued for that purpose and user. */
    public boolean takeOtp(String purpose, String user, String otp) {
        String key = purpose + ":" + user.toLowerCase();
        if (otp == null || !otp.trim().equals(otps.get(key))) return false;
        otps.remove(key);
        return true;
    }

    public String nextId(String prefix) {
        return prefix + (++next);
    }

    public static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    }

    /** Moves money from one wallet to another (from == null: money from outside) and records it. */
    public Entry move(Account from, Account to, double amount, String type, String remark) {
        if (from != null) from.Balance -= amount;
        if (to != null) to.Balance += amount;
        Entry e = new Entry();
        e.Id = nextId("TXN");
        e.Date = now();
        e.From = from == null ? "" : from.UserName;
        e.To = to == null ? "" : to.UserName;
        e.Amount = amount;
        e.Type = type;
        e.Remark = remark;
        e.FromClosing = from == null ? 0 : from.Balance;
        e.ToClosing = to == null ? 0 : to.Balance;
        ledger.add(e);
        return e;
    }
}
