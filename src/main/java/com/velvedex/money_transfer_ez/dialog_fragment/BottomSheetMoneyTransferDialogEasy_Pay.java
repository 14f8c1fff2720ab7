/*
 * Shows a title-less, full-width dialog that prefills a beneficiary's name, account number and
 * IFSC code and asks for an amount, IMPS or NEFT, and a TPIN. newInstance puts the beneficiary and
 * mobile number in the arguments, onCreate reads them back, and onCreateView then fills the form
 * from them, so the fragment must be built through newInstance. On Transfer the click handler
 * checks the inputs against the stored wallet balance. If the amount is lower, it opens
 * MoneyEzSplitTransfer with the transfer details and closes the dialog.
 */
package com.velvedex.money_transfer_ez.dialog_fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.velvedex.R;
import com.velvedex.money_transfer_ez.MoneyEzSplitTransfer;
import com.velvedex.money_transfer_ez.help.ServiceCallApi;
import com.velvedex.money_transfer_ez.pojo.recipient_listezmoney.Beneficiary;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApplicationConstant;

import java.util.Locale;

public class BottomSheetMoneyTransferDialogEasy_Pay extends DialogFragment {

    private EditText mEditAcountNumber, mEditAcHolderName, mEditIFSCCode, mEditAmount;
    private Button mBtnTransfer;
    private Spinner mSpinnerTransferType;
    /**
     * Static, so every instance shares it and the one created last sets the value that initView
     * reads.
     */
    static Beneficiary beneficiaryData;
    Context mContext;
    ServiceCallApi restService;
    private EditText tpin;
    String getEzmobile_no;
    /**
     * The array order sets the spinner's rows, so IMPS is the first and initially selected type.
     */
    String transferTypes[] = {"IMPS", "NEFT"};
    String ezmobile_no = "";
    int entered_amount = 0;
    float wallet_amount = 0, wallet_balance_flaot = 0;
    PrefUtils prefs;
    private EditText editBankName;

    public static BottomSheetMoneyTransferDialogEasy_Pay newInstance(Beneficiary beneficiaryData, String ezmobile_no) {
        BottomSheetMoneyTransferDialogEasy_Pay fragment = new BottomSheetMoneyTransferDialogEasy_Pay();
        Bundle args = new Bundle();
        args.putSerializable("beneficiaryData", beneficiaryData);
        args.putString("ezmobile_no", ezmobile_no);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature has to run before the window gets content, which DialogFragment adds
        // after this method returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The size is set here, once the dialog exists, to span the screen width while keeping
            // the height to the content.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null unless the fragment came from newInstance, in which case this line
        // throws NullPointerException.
        beneficiaryData = (Beneficiary) getArguments().getSerializable("beneficiaryData");
        ezmobile_no = getArguments().getString("ezmobile_no", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater
                .inflate(R.layout.money_transfer, container, false);
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        mContext = getActivity();

        mEditAcountNumber = rootView.findViewById(R.id.editAcountNumber);
        mEditAcHolderName = rootView.findViewById(R.id.editAcHolderName);
        mEditIFSCCode = rootView.findViewById(R.id.editIFSCCode);
        mEditAmount = rootView.findViewById(R.id.editAmount);
        mSpinnerTransferType = rootView.findViewById(R.id.spinnerTransferType);
        mBtnTransfer = rootView.findViewById(R.id.btnTransfer);
        // Digits only, so the amount reaches Integer.parseInt without sign or decimal point; a
        // value beyond int range still throws NumberFormatException.
        mEditAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        tpin = rootView.findViewById(R.id.ediTPIN);

        mEditIFSCCode.setVisibility(View.VISIBLE);

        //Spinner transfer type IMPS, NEFT
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, transferTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerTransferType.setAdapter(adapter);

        mEditAcHolderName.setText(beneficiaryData.getBeneficiaryName());
        mEditAcountNumber.setText(beneficiaryData.getAccountNumber());
        mEditIFSCCode.setText(beneficiaryData.getIFSC());
        mBtnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Amount is checked before TPIN, so one error shows at a time and setError(null)
                // clears the earlier one once it is fixed.
                if (TextUtils.isEmpty(mEditAmount.getText().toString().trim())) {
                    mEditAmount.setError("Enter Amount");
                } else {
                    mEditAmount.setError(null);
                    if (TextUtils.isEmpty(tpin.getText().toString().trim())) {
                        tpin.setError("Enter TPIN");
                    } else {
                        tpin.setError(null);
                        String trasnferAmount = mEditAmount.getText().toString().trim();
                        String transferName = mSpinnerTransferType.getSelectedItem().toString().trim();
                        String transferType = mSpinnerTransferType.getSelectedItem().toString().trim().equals("IMPS") ? "58" : "127";
                        entered_amount = Integer.parseInt(mEditAmount.getText().toString().trim());
                        // The balance is kept in preferences as text; if the key is missing, the
                        // default empty string makes Float.parseFloat throw NumberFormatException.
                        wallet_amount = Float.parseFloat(PrefUtils.getFromPrefs(mContext, "Wallet_Main_Balance", ""));
                        // Rounds the balance to two decimals, with Locale.US so the separator is a
                        // dot that parseFloat accepts: 1234.567 becomes 1234.57.
                        wallet_balance_flaot = Float.parseFloat(String.format(Locale.US, "%.2f", wallet_amount));
                        // The check is strict, so an amount equal to the balance, such as 500
                        // against 500.00, is refused with a message.
                        if (entered_amount < wallet_balance_flaot) {
                            Intent intent = new Intent(mContext, MoneyEzSplitTransfer.class);
                            intent.putExtra("beneficiaryData", beneficiaryData);
                            intent.putExtra("transferType", transferType);
                            intent.putExtra("transferName", transferName);
                            intent.putExtra("trasnferAmount", trasnferAmount);
                            intent.putExtra("mobile_no", ezmobile_no);
                            intent.putExtra("TPIN", tpin.getText().toString().trim());
                            startActivity(intent);
                            // The dialog closes only once the next screen has been started; a
                            // refused amount leaves it open for a new entry.
                            getDialog().dismiss();
                        } else {
                            ApplicationConstant.DisplayMessageForDialog(mContext, "Invalid Input Amount", "Entered Amount is greater than Wallet Balance");
                        }
                    }

                }
            }
        });
    }

}
