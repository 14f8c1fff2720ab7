/*
 * Shows a list of money-transfer records as history rows, and lets the user check a transaction's
 * status or start its refund. Each row's colours and visible fields depend on the record's status
 * string. The refund runs in two steps: CallReiniateTransaction asks the server for an OTP, and on
 * success DisplayOTPDialog collects the OTP and submits it with the returned tid. Every request
 * reads the stored userid and password, builds a fresh service, shows a progress dialog and hides
 * it again in the callback. The service and progress dialog live in shared fields that each new
 * request overwrites.
 */
package com.velvedex.money_transfer_ez;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvedex.R;
import com.velvedex.money_transfer_ez.help.ApiServiceGenerator;
import com.velvedex.money_transfer_ez.help.ServiceCallApi;
import com.velvedex.money_transfer_ez.pojo.history.EkoMoneyData;
import com.velvedex.money_transfer_ez.pojo.refund_otp.RefundOTPEasy_Pay;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApplicationConstant;
import com.velvedex.services.ConvertData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EZMoneyHistoryRecyclerAdapter  extends RecyclerView.Adapter<EZMoneyHistoryRecyclerAdapter.ViewHolder> {
    PrefUtils prefs;
    List<EkoMoneyData> transDetails;
    private Context mContext;
    private Activity activity;
    /**
     * These three views are reassigned every time DisplayOTPDialog builds a dialog. The verify
     * listener reads mOtpET from the dialog that was built last.
     */
    private Button mVerifyOtpBtn;
    private EditText mOtpET;
    private TextView mOtpVerificationTV;
    private Button mResendOtpBtn;
    /**
     * Both fields are overwritten by every request. A callback dismisses whichever progress dialog
     * the field holds when that callback runs.
     */
    ServiceCallApi restService;
    ProgressDialog progressDialog;
    /**
     * The list reference is stored as passed in, so rows reflect that list's contents each time
     * they are bound. The Activity is needed for dialogs and the layout inflater. mContext
     * supplies strings, colours, preferences and toasts.
     */
    public EZMoneyHistoryRecyclerAdapter(Context mContext, List<EkoMoneyData> transDetails, Activity activity) {
        this.mContext=mContext;
        this.transDetails=transDetails;
        this.activity=activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params;
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_transaction_history_easypay, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        // The amount is prefixed with the Rs string resource and a space. For an amount of 500 the
        // text is that symbol followed by " 500".
        holder.mTxtAmount.setText(mContext.getString(R.string.Rs)+" "+transDetails.get(position).getAmount());
        holder.mTxtDate.setText(ConvertData.changeDateFormat(transDetails.get(position).getAddDate()));
        holder.mTxtTime.setText("Ack No #"+transDetails.get(position).getAckNo());
        holder.mTxtRemiterCode.setText("Sender No :"+transDetails.get(position).getRemitterCode());
        holder.mTxtNumber1.setText("Ben Code : "+transDetails.get(position).getBeneficiaryCode());
        holder.mTxtStatus.setText(transDetails.get(position).getStatus());
        holder.mTxtOrderDetails.setText("Trx Id: "+transDetails.get(position).getSessionId());

        // getURL holds a code string: "58" is labelled IMPS and "127" NEFT, compared
        // case-insensitively. Any other value leaves the label's text unchanged.
        if (transDetails.get(position).getURL().equalsIgnoreCase("58")){
            holder.mtxttype.setText("IMPS");
        }else if (transDetails.get(position).getURL().equalsIgnoreCase("127")){
            holder.mtxttype.setText("NEFT");

        }

        // Bank details, UTR and remark start hidden on every bind and reappear only in the final
        // else branch. This reset matters because holders are recycled, and a row previously bound
        // to a success record would otherwise keep showing those fields.
        holder.mTxtBankName.setVisibility(View.GONE);
        holder.mTxtAccountNumber.setVisibility(View.GONE);
        holder.mtxtUTRNo.setVisibility(View.GONE);
        holder.mTxtRemark.setVisibility(View.GONE);
        // Status is matched in order: exact "Pending" is orange, exact "Reversal" uses the primary
        // colour, and "failure" in any case is red. For "failure" only the status text is
        // recoloured, so the amount keeps its current colour. Every other status, including
        // "Success", "Initiated" and "Refund Pending", turns green and shows the bank details.
        if (transDetails.get(position).getStatus().equals("Pending")
        ) {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
            holder.mTxtAmount.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
        } else if (transDetails.get(position).getStatus().equals("Reversal")) {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.mTxtAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else if (transDetails.get(position).getStatus().equalsIgnoreCase("failure")) {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            holder.mTxtAmount.setTextColor(ContextCompat.getColor(mContext, R.color.green));

            holder.mTxtBankName.setVisibility(View.VISIBLE);
            holder.mTxtAccountNumber.setVisibility(View.VISIBLE);
            holder.mtxtUTRNo.setVisibility(View.VISIBLE);
            // The UTR line shows AckNo, the same value as the "Ack No #" line above. The bank name
            // comes from Param5 and the account number from Param2.
            holder.mtxtUTRNo.setText("UTR No:" + transDetails.get(position).getAckNo());
            holder.mTxtBankName.setText("Bank Name:" + transDetails.get(position).getParam5());
            holder.mTxtAccountNumber.setText("Account Number : " + transDetails.get(position).getParam2());
            holder.mTxtRemark.setVisibility(View.VISIBLE);
            holder.mTxtRemark.setText("Remark:" + transDetails.get(position).getResponseMsg());
        }


        holder.mTxtRaiseComplain.setVisibility(View.GONE);
        holder.mTxtAcNo.setVisibility(View.VISIBLE);
        holder.mTxtAcNo.setText("Receiver :"+transDetails.get(position).getParam1());

        // The re-initiate action appears only when the status is exactly "Refund Pending",
        // including the case.
        if (transDetails.get(position).getStatus().equals("Refund Pending"))
        {
            holder.mTxtReIniate.setVisibility(View.VISIBLE);
        }else
        {
            holder.mTxtReIniate.setVisibility(View.GONE);
        }
        // The listener captures the position from this bind. Tapping reads that record's TranRefNo
        // and starts the refund OTP request.
        holder.mTxtReIniate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallReiniateTransaction(transDetails.get(position).getTranRefNo());
            }
        });



        // Both branches hide the button. Its final visibility is set by the check that follows.
        if (transDetails.get(position).getStatus().equals("Initiated")
                || transDetails.get(position).getStatus().equals("Pending")
                || transDetails.get(position).getStatus().equals("Success")
                || transDetails.get(position).getStatus().equals("Refund Pending")
        ) {
            holder.mTxtCheckStatus.setVisibility(View.GONE);
        } else {

            holder.mTxtCheckStatus.setVisibility(View.GONE);
        }

        holder.mTxtCheckStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckTransactionStatus(transDetails.get(position).getTranRefNo());
            }
        });

        // Check is shown for Initiated, Pending, Success and Refund Pending, and hidden for
        // anything else, such as Reversal or failure.
        if (transDetails.get(position).getStatus().equals("Initiated")
                || transDetails.get(position).getStatus().equals("Pending")
                || transDetails.get(position).getStatus().equals("Success")
                || transDetails.get(position).getStatus().equals("Refund Pending")
        ) {
            holder.mTxtCheckStatus.setVisibility(View.VISIBLE);
        } else {

            holder.mTxtCheckStatus.setVisibility(View.GONE);
        }

        // This listener replaces the one set above. Both send the same record's TranRefNo to
        // CheckTransactionStatus.
        holder.mTxtCheckStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckTransactionStatus(transDetails.get(position).getTranRefNo());
            }
        });

        // Text colour, centring, padded label and background are applied on every bind, so
        // recycled rows always look the same.
        holder.mTxtCheckStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        holder.mTxtCheckStatus.setGravity(Gravity.CENTER);
        holder.mTxtCheckStatus.setText("  Check  ");
        holder.mTxtCheckStatus.setBackgroundResource(R.drawable.button_shape);

    }

    /**
     * Asks the server for the current state of one transaction and reports the server's remarks in
     * a dialog. The dialog title is "Success" only when the status is exactly "Success"; any other
     * status is titled "Failed".
     */
    private void CheckTransactionStatus(String trnId) {
               progressDialog = CustomProgressDialog.getDialogue(activity);
        progressDialog.show();
        restService = ApiServiceGenerator.createService(ServiceCallApi.class);

        // Missing credentials fall back to empty strings, and the request is still sent with them.
        String userid = PrefUtils.getFromPrefs(mContext, "userid", "");
        String password = PrefUtils.getFromPrefs(mContext, "password", "");

        restService.checkTrransactionStatus_Easy_Pay(userid,password,trnId).enqueue(new Callback<RefundOTPEasy_Pay>() {
            @Override
            public void onResponse(Call<RefundOTPEasy_Pay> call, Response<RefundOTPEasy_Pay> response) {
                final RefundOTPEasy_Pay body = response.body();
                // Retrofit gives a null body for non-2xx or unparsed responses. In that case the
                // HTTP status message is shown under the server_problem title.
                if (body == null) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    ApplicationConstant.DisplayMessageDialog(activity, activity.getString(R.string.server_problem), response.message());
                    return;
                }
                if (body.getStatus().equals("Success")){
                    ApplicationConstant.DisplayMessageDialog(activity,"Success",body.getRemarks());
                }else{
                    ApplicationConstant.DisplayMessageDialog(activity,"Failed",body.getRemarks());
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<RefundOTPEasy_Pay> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // String.valueOf turns a null exception message into the text "null", so the
                // dialog always receives a string.
                ApplicationConstant.DisplayMessageDialog(activity, activity.getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Asks the server to send a refund OTP for the transaction. On success it opens the OTP
     * dialog; otherwise it shows the server's remarks under "Failed".
     */
    private void CallReiniateTransaction(final String trnId) {
        progressDialog = CustomProgressDialog.getDialogue(activity);
        progressDialog.show();
        restService = ApiServiceGenerator.createService(ServiceCallApi.class);

        String userid = PrefUtils.getFromPrefs(mContext, "userid", "");
        String password = PrefUtils.getFromPrefs(mContext, "password", "");

        restService.getRefundOTP_Easy_Pay(userid,password,trnId).enqueue(new Callback<RefundOTPEasy_Pay>() {
            @Override
            public void onResponse(Call<RefundOTPEasy_Pay> call, Response<RefundOTPEasy_Pay> response) {
                final RefundOTPEasy_Pay body = response.body();
                if (body == null) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    ApplicationConstant.DisplayMessageDialog(activity, activity.getString(R.string.server_problem), response.message());
                    return;
                }
                if (body.getStatus().equals("Success")){
                    // The original transaction reference and the tid from the response's data are
                    // both passed on. The verify call later needs both values.
                    DisplayOTPDialog(trnId,body.getData().getTid());
                }else{
                    ApplicationConstant.DisplayMessageDialog(activity,"Failed",body.getRemarks());
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<RefundOTPEasy_Pay> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(activity, activity.getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }


    @Override
    public int getItemCount() {
        return transDetails.size();
    }


    /**
     * The list reference is swapped and every row is rebound; there is no per-item diffing.
     */
    public void updateList(List<EkoMoneyData> newlist) {
        transDetails = newlist;
        notifyDataSetChanged();
    }
    /**
     * Builds a dialog that collects the refund OTP and submits it together with tranxId and tid. A
     * successful submit shows the server's remarks as a toast and closes the dialog. A failure
     * shows a dialog and leaves the OTP dialog open so the user can retry.
     */
    private void DisplayOTPDialog(final String tranxId, final String tid) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_confirm, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // Because the dialog is not cancelable, touching outside it does nothing. Back is handled
        // separately by the key listener below.
        alertDialogBuilder.setTitle("Confirm OTP").setCancelable(false).setView(view);
        mVerifyOtpBtn = view.findViewById(R.id.verifyOtpBtn);
        mOtpET = view.findViewById(R.id.otpET);
        mResendOtpBtn = view.findViewById(R.id.resendOtpBtn);
        final AlertDialog alert = alertDialogBuilder.create();
        // Resend is hidden, so a new OTP can only be obtained by tapping re-initiate on the row
        // again.
        mResendOtpBtn.setVisibility(View.GONE);

        mVerifyOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ApplicationConstant.hideKeypad(activity);
                String enteredOtp = mOtpET.getText().toString().trim();
                // Input is trimmed first, so an OTP of only spaces counts as empty. That case
                // shows a field error and sends no request.
                if (TextUtils.isEmpty(enteredOtp)) {
                    mOtpET.setError("Enter OTP");
                } else {
                    progressDialog = CustomProgressDialog.getDialogue(activity);
                    progressDialog.show();
                    restService = ApiServiceGenerator.createService(ServiceCallApi.class);

                    String userid = PrefUtils.getFromPrefs(mContext, "userid", "");
                    String password = PrefUtils.getFromPrefs(mContext, "password", "");
                    // The OTP is read and trimmed again here, which gives the same value as
                    // enteredOtp.
                    restService.verifyOTPForRefundTransaction_Easy_Pay(userid,password,tranxId,tid,mOtpET.getText().toString().trim()).enqueue(new Callback<RefundOTPEasy_Pay>() {
                        @Override
                        public void onResponse(Call<RefundOTPEasy_Pay> call, Response<RefundOTPEasy_Pay> response) {
                            final RefundOTPEasy_Pay body = response.body();
                            if (body == null) {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                ApplicationConstant.DisplayMessageDialog(activity, activity.getString(R.string.server_problem), response.message());
                                return;
                            }
                            if (body.getStatus().equals("Success")){
                                Toast.makeText(mContext,body.getRemarks(),Toast.LENGTH_SHORT).show();
                                // The OTP dialog closes only on a "Success" status. Errors and
                                // network failures keep it open.
                                alert.dismiss();
                            }else{
                                ApplicationConstant.DisplayMessageDialog(activity,"Failed",body.getRemarks());
                            }

                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<RefundOTPEasy_Pay> call, Throwable t) {

                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            ApplicationConstant.DisplayMessageDialog(activity, activity.getString(R.string.server_problem), String.valueOf(t.getMessage()));
                        }
                    });


                }
            }
        });
        // Back closes the dialog even though it is non-cancelable. Other keys return false and
        // fall through to default handling.
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    alert.dismiss();
                    return true;
                }
                return false;
            }
        });
        alert.show();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTxtOrderDetails;
        private TextView mTxtStatus;
        private RelativeLayout mTransLayout;
        private TextView mTxtDate;
        private TextView mTxtNumber;
        private TextView mTxtRemiterCode;
        private ImageView mImageOperator;
        private TextView mTxtNumber1;
        private TextView mTxtAmount;
        private final TextView mtxtUTRNo;
        private final TextView mtxttype;
        private RelativeLayout mAmountLayout;
        private TextView mTxtRaiseComplain;
        private TextView mTxtAcNo;
        private TextView mTxtOpeningBalance;
        private TextView mTxtTime;
        private TextView mTxtCheckStatus;
        private TextView mTxtReIniate;
        TextView Txtmsg;
        private LinearLayout mNewComplaintLayout;
        private TextView mTxtOrder;
        private TextView mTxtRaiseComplain1;
        private TextView mTxtBankName;
        private TextView mTxtAccountNumber;
        private TextView mTxtRemark;

        /**
         * Each child view is looked up once per inflated row, so binding never searches the view
         * tree again.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            mTxtOrderDetails = view.findViewById(R.id.txtOrderDetails);
            mTxtStatus = view.findViewById(R.id.txtStatus);
            mTransLayout = view.findViewById(R.id.transLayout);
            mTxtDate = view.findViewById(R.id.txtDate);
            mTxtNumber = view.findViewById(R.id.txtNumber);
            mTxtRemiterCode = view.findViewById(R.id.RemiterCode);
            mImageOperator = view.findViewById(R.id.imageOperator);
            mTxtNumber1 =  view.findViewById(R.id.txtNumber1);
            mTxtAmount = view.findViewById(R.id.txtAmount);
            mtxtUTRNo = view .findViewById(R.id.BankRefNo);
            mtxttype = view .findViewById(R.id.RemittanceType);
            mAmountLayout = view.findViewById(R.id.amountLayout);
            mTxtRaiseComplain = view.findViewById(R.id.txtRaiseComplain);
            mTxtAcNo = view.findViewById(R.id.txtAcNo);
            mTxtOpeningBalance = view.findViewById(R.id.txtOpeningBalance);
            mTxtTime = view.findViewById(R.id.txtTime);
            mTxtCheckStatus = view.findViewById(R.id.txtCheckStatus);
            mTxtReIniate = view.findViewById(R.id.txtReIniate);
            mNewComplaintLayout = view.findViewById(R.id.newComplaintLayout);
            mTxtOrder=view.findViewById(R.id.txtOrder);
            mTxtRaiseComplain1 =view.findViewById(R.id.txtRaiseComplain1);
            mTxtBankName =view.findViewById(R.id.BankName);
            mTxtAccountNumber =view.findViewById(R.id.AccountNumber);
            mTxtRemark =view.findViewById(R.id.txtRemark);

        }

        @Override
        public void onClick(View view) {

        }
    }
}
