/*
 * Collects a data card number, amount, operator and TPIN, then hands them to a confirmation
 * screen. Tapping the operator field opens OperatorsActivity for a result with request code 1 and
 * passes along the number and amount typed so far. onActivityResult writes the returned number and
 * amount back into their fields, and fills the operator from the shared ConstantClass.datum when
 * its service name is "Data Card". The recharge button checks the four fields in order, and once
 * none is blank getMobileConformation starts RechargeConfirmationActivity with the "DATA_CARD"
 * call tag.
 */
package com.velvedex.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.RecyclerViewAdapter;

public class DataCardRechargeActivity extends AppCompatActivity {
    private Button btn_card_Recharge;
    private EditText edit_card_consumer_id;
    private EditText edit_card_amount;
    private EditText edit_card_operator;
    RecyclerView recyclerView;
    RecyclerViewAdapter recyclerViewAdapter;
    private EditText mEditTPin;

    /**
     * Hold the last number, amount and call tag from the operator picker; they start empty and
     * change only on an OK result that has extras.
     */
    private String NUMBER = "";
    private String AMT = "";
    private String CALL = "";



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datacard_recharge);
        initComponents();
        // Shows the up arrow, whose press onSupportNavigateUp routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Data Card Recharge");

        edit_card_operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent operateIntent = new Intent(DataCardRechargeActivity.this, OperatorsActivity.class);
                // Sent under the same NUMBER and AMT keys that onActivityResult reads back into
                // these fields.
                operateIntent.putExtra("NUMBER",edit_card_consumer_id.getText().toString());
                operateIntent.putExtra("AMT",edit_card_amount.getText().toString());
                operateIntent.putExtra("CALL", "DATA_CARD");
                // Request code 1 must match the check in onActivityResult, or the result is
                // ignored.
                startActivityForResult(operateIntent, 1);
            }
        });

        btn_card_Recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in the order number, operator, amount, TPIN, and only the first blank
                // one gets an error per tap; trim() makes whitespace-only input count as blank.
                if (edit_card_consumer_id.getText().toString().trim().isEmpty()) {
                    edit_card_consumer_id.setError("Enter number");
                    edit_card_consumer_id.requestFocus();
                } else {

                    if (edit_card_operator.getText().toString().trim().isEmpty()) {
                        edit_card_consumer_id.setError(null);
                        edit_card_operator.setError("Select operator");
                        edit_card_operator.requestFocus();
                    } else {
                        edit_card_operator.setError(null);

                        if (edit_card_amount.getText().toString().trim().isEmpty()) {
                            edit_card_amount.setError("Enter amount");
                            edit_card_amount.requestFocus();
                        } else {
                            edit_card_amount.setError(null);
                            if (TextUtils.isEmpty(mEditTPin.getText().toString().trim())) {
                                mEditTPin.setError("Enter TPIN");
                            } else {
                                mEditTPin.setError(null);

                                // Passes the untrimmed field text; only the TPIN is trimmed,
                                // inside getMobileConformation.
                                getMobileConformation(edit_card_amount.getText().toString(),edit_card_consumer_id.getText().toString(),edit_card_operator.getText().toString());
                            }
                        }
                    }
                }
            }
        });


    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    private void initComponents() {
        mEditTPin = (EditText) findViewById(R.id.EditTPin);
        edit_card_consumer_id = (EditText) findViewById(R.id.edit_card_consumer_id);
        edit_card_amount = (EditText) findViewById(R.id.edit_card_amount);
        edit_card_operator = (EditText) findViewById(R.id.edit_card_operator);
        btn_card_Recharge = (Button) findViewById(R.id.btn_card_Recharge);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) { // result from the operator picker
            if(resultCode == Activity.RESULT_OK){
                try{
                    // A null data intent makes this line throw; the catch logs it and the operator
                    // lookup below still runs.
                    if(data.getExtras()!=null){
                        NUMBER = data.getExtras().getString("NUMBER");
                        AMT = data.getExtras().getString("AMT");
                        CALL = data.getExtras().getString("CALL");
                        // A missing key gives null, which setText shows as an empty field.
                        edit_card_amount.setText(AMT);
                        edit_card_consumer_id.setText(NUMBER);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    // The operator comes from the static ConstantClass.datum rather than the
                    // result intent; the service-name check stops an operator chosen for another
                    // service from filling this field.
                    if(ConstantClass.datum!=null&&ConstantClass.datum.getServiceName().equals("Data Card")){
                        edit_card_operator.setText(ConstantClass.datum.getOperatorName());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            else {
                // Any other result code, such as RESULT_CANCELED when the user backs out of the
                // picker, only shows a toast and leaves the fields as they were.
                Toast.makeText(this, "Result Not Ok", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts the confirmation screen without waiting for a result; it uses the same "DATA_CARD"
     * tag that was sent to the operator picker.
     */
    private void getMobileConformation(String amt,String mobileno,String operator) {
        Intent conIntent = new Intent(DataCardRechargeActivity.this, RechargeConfirmationActivity.class);
        conIntent.putExtra("MOBILE_NO",mobileno);
        conIntent.putExtra("AMOUNT",amt);
        conIntent.putExtra("CALL", "DATA_CARD");
        conIntent.putExtra("OPERATOR", operator);
        conIntent.putExtra("TPIN",mEditTPin.getText().toString().trim());
        startActivity(conIntent);
    }


}
