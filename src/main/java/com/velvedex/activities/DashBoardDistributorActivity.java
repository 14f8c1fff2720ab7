/*
 * Runs the distributor home screen: it links dashboard tiles and drawer items to other activities,
 * opens dialogs for password, TPIN, commission and request choices, and fills the header and
 * balance from the server. onCreate binds the views and shows or hides tiles by
 * ConstantClass.userType. If a network is present, it then starts three independent Retrofit calls
 * for balance, profile and news, whose callbacks write to views and to PrefUtils. Every request
 * reads the username and a password saved in PrefUtils, so those must already be stored when this
 * screen opens. request_type is shared by the two request bottom sheets, and list_margin with
 * viewCommissionAdapter is shared by the commission fetch and its search filter.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.transition.Slide;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdflynn.android.library.checkview.CheckView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.ViewCommissionAdapter;
import com.velvedex.pojoclass.ChangePasswordResponse;
import com.velvedex.pojoclass.Commision;
import com.velvedex.pojoclass.CommissionData;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.GetBalance;
import com.velvedex.pojoclass.GetUserProfileDetails;
import com.velvedex.pojoclass.OtpSentResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.UserNewsResponse;
import com.velvedex.requestspojo.ChangePasswordRequest;
import com.velvedex.requestspojo.ChangeTpinRequest;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;
import com.velvedex.services.ApplicationConstant;
import com.velvedex.services.ProfileApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own NavigationView listener, registered in onCreate, so drawer taps arrive in
 * onNavigationItemSelected.
 */
public class DashBoardDistributorActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Dashboard tiles bound in onCreate. linear_profile is found in the drawer header rather than
     * the main layout.
     */
    private LinearLayout linear_add_user,linear_view_users,linear_request,linear_statement_report,
            linear_payent_transfer,linear_payment_load,linear_credit_transfer,
            linear_debit,linear_transactions,linear_profile,linear_bottom,
            linear_bank_list,linear_dist_commission,linear_history,linear_bbps;
    /**
     * image_profile sits in the drawer header and is filled by updateProfileImage; image_refresh
     * reloads the balance when tapped.
     */
    private ImageView add_user,image_request,credit_transfer,debit_image,image_profile,image_refresh;


    /**
     * text_name and text_mobile belong to the drawer header and are set by getProfileDetails.
     * textbalance is written by UpdateBalance and text_news by getNews.
     */
    private TextView text_name,text_mobile,textbalance,text_dist,text_time,text_news;
    private View view_layout,view_layout2;
    /**
     * Holds the choice made in whichever request bottom sheet is open: "pending" or "history" in
     * viewPaymentRequest, "form" or "history" in viewPayRequestOptions. It starts empty and is not
     * reset when a sheet opens, so a sheet's button acts on the last choice either sheet recorded.
     * While the value is still empty, the button does nothing.
     */
    String request_type = "";
    private Button btn_viewPaymentReq;
    /**
     * Assigned only in getForgotTpin; every other request keeps its own local progress dialog.
     */
    private ProgressDialog progressDialog;
    private ViewCommissionAdapter viewCommissionAdapter;
    /**
     * Starts as an empty list so filter can loop over it before any fetch. getCommissionMarginList
     * replaces it with the server's list. viewCommissionAdapter stays null until that first
     * success, and filter skips the adapter until then.
     */
    private List<CommissionData>list_margin = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board_distributor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The floating button only shows a long Snackbar. Its "Action" has a null listener, so
        // tapping the action does nothing more.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        add_user = (ImageView)findViewById(R.id.add_user);
        image_request = (ImageView)findViewById(R.id.image_request);
        debit_image = (ImageView)findViewById(R.id.debit_image);
        credit_transfer = (ImageView)findViewById(R.id.credit_transfer);

        linear_add_user = (LinearLayout)findViewById(R.id.linear_add_user);
        linear_view_users = (LinearLayout)findViewById(R.id.linear_view_users);
        linear_request = (LinearLayout)findViewById(R.id.linear_request);
        linear_statement_report = (LinearLayout)findViewById(R.id.linear_statement_report);
        linear_credit_transfer = (LinearLayout)findViewById(R.id.linear_credit_transfer);
        linear_debit = (LinearLayout)findViewById(R.id.linear_debit);
        linear_payent_transfer = (LinearLayout)findViewById(R.id.linear_payent_transfer);
        linear_payment_load = (LinearLayout)findViewById(R.id.linear_payment_load);
        linear_transactions = (LinearLayout)findViewById(R.id.linear_transactions);
        linear_bottom = (LinearLayout)findViewById(R.id.linear_bottom);

        btn_viewPaymentReq = (Button)findViewById(R.id.btn_viewPaymentReq);
        linear_dist_commission = (LinearLayout)findViewById(R.id.linear_dist_commission);

        text_news = (TextView) findViewById(R.id.text_news);

        linear_bank_list = (LinearLayout)findViewById(R.id.linear_bank_list);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Registering the toggle as a drawer listener lets the icon follow the drawer as it
        // slides. syncState sets the icon to match the drawer's state at this point.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Header widgets are looked up on the header view at index 0, which is the header the
        // NavigationView inflated.
        View view = navigationView.getHeaderView(0);

        linear_profile = view.findViewById(R.id.linear_profile);
        image_profile = view.findViewById(R.id.image_profile);
        text_name =view.findViewById(R.id.text_name);
        text_mobile = view.findViewById(R.id.text_mobile);
        textbalance = (TextView)findViewById(R.id.textbalance);
        image_refresh = (ImageView)findViewById(R.id.image_refresh);
        view_layout = findViewById(R.id.view_layout);
        view_layout2 = findViewById(R.id.view_layout2);

        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the menu icons in their own colours instead of tinting them.
        navigationView.setItemIconTintList(null);

        // Users of type "fos" get credit transfer, transactions and statement report. For them,
        // add user, view users, the bottom strip and both divider views are hidden. The request
        // tile and view-payment-request button are disabled, so their click listeners never fire.
        // Any other type shows the user tiles and enables both controls. In that branch credit
        // transfer and statement report keep whatever visibility the layout gives them.
        if(ConstantClass.userType.equals("fos")){
            linear_credit_transfer.setVisibility(View.VISIBLE);
            linear_transactions.setVisibility(View.VISIBLE);
            linear_statement_report.setVisibility(View.VISIBLE);
            linear_add_user.setVisibility(View.GONE);
            linear_view_users.setVisibility(View.GONE);
            linear_bottom.setVisibility(View.GONE);
            view_layout.setVisibility(View.GONE);
            view_layout2.setVisibility(View.GONE);
            linear_request.setEnabled(false);
            btn_viewPaymentReq.setEnabled(false);
        }else{
            linear_add_user.setVisibility(View.VISIBLE);
            linear_view_users.setVisibility(View.VISIBLE);
            linear_bottom.setVisibility(View.VISIBLE);
            linear_transactions.setVisibility(View.VISIBLE);
            view_layout.setVisibility(View.VISIBLE);
            view_layout2.setVisibility(View.VISIBLE);
            linear_request.setEnabled(true);
            btn_viewPaymentReq.setEnabled(true);
        }
        ////////////////////////all api call here///////////////////

        if(!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,"No Internet Connection"
                    ,"Please enable internet connection first to proceed");
        }else{
            // The three calls are enqueued one after another and run asynchronously, so they can
            // finish in any order. Each shows and dismisses its own progress dialog.
            getUserBalance(textbalance);
            getProfileDetails();
            getNews();

        }
        // The refresh icon fetches only the balance again; profile and news load once per
        // onCreate.
        image_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
                    ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,"No Internet Connection"
                            ,"Please enable internet connection first to proceed");
                }else{
                    getUserBalance(textbalance);
                }

            }
        });
        ////////////////////click listener here//////////////////
        linear_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this, MyDistProfileActivity.class);
                startActivity(intent);
            }
        });
        linear_bank_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, BankListDetilsActivity.class));
            }
        });
        linear_transactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this,DistTransactionActivity.class);
                startActivity(intent);
            }
        });
        // Unlike the other tiles, commission opens a dialog on this screen instead of starting an
        // activity.
        linear_dist_commission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewCommission();
            }
        });
        // This button leads to pending requests or child request history. The request tile below
        // uses the same sheet layout, but its two options lead to the request form or the user's
        // own request history.
        btn_viewPaymentReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPaymentRequest();
            }
        });
        linear_add_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this,AddUserActivity.class);
                startActivity(intent);
            }
        });
        linear_view_users.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(DashBoardDistributorActivity.this,ViewUsersActivity.class);
                    startActivity(intent);
            }
        });
        linear_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPayRequestOptions();
            }
        });
        linear_statement_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this,DistStatementReportActivity.class);
                startActivity(intent);
            }
        });
        linear_payent_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this,PaymentTransferReportActivity.class);
                startActivity(intent);
            }
        });
        linear_payment_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this,PaymentLoadDistActivity.class);
                startActivity(intent);
            }
        });
        linear_credit_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this,CreditBalanceActivity.class);
                startActivity(intent);
            }
        });
        linear_debit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this,DebitBalanceActivity.class);
                startActivity(intent);
            }
        });

        /////////////////////end here////////////////////


    }

    /**
     * Shows a bottom sheet in which the user first picks a tab, which restyles both tabs and
     * records request_type, and then presses the button. With "pending" the button opens
     * ViewPaymentRequestActivity, and with "history" ChildPaymentRequestHistoryActivity. Any other
     * value, including "form" left by viewPayRequestOptions, matches neither branch, so the sheet
     * stays open. Here textRemark keeps the layout's own text.
     */
    private void viewPaymentRequest() {
        View v = getLayoutInflater().inflate(R.layout.layout_view_requests, null);
        final TextView textRemark = v.findViewById(R.id.text_remark);
        final LinearLayout type_history = v.findViewById(R.id.type_history);
        final TextView text_history = v.findViewById(R.id.text_history);
        final LinearLayout type_pending = v.findViewById(R.id.type_pending);
        final TextView text_pending = v.findViewById(R.id.text_pending);
        Button button = v.findViewById(R.id.btn_request);

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(v);
        dialog.show();

        type_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The restyling and the request_type write sit inside the API 16 check, because
                // View.setBackground needs that level. Below it a tap changes nothing, and the
                // button has no valid choice to act on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_history.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    // Selected tab is drawn violet with white text, and the other tab is reset to
                    // the bordered style with black text, so only one appears chosen.
                    text_history.setTextColor(Color.WHITE);
                    type_pending.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_pending.setTextColor(Color.BLACK);
                    request_type = "history";
                }
            }
        });
        type_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_pending.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    text_pending.setTextColor(Color.WHITE);
                    type_history.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_history.setTextColor(Color.BLACK);
                    request_type = "pending";
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(request_type.equals("pending")){
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this,ViewPaymentRequestActivity.class);
                    startActivity(intent);
                }else if(request_type.equals("history")){
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this,ChildPaymentRequestHistoryActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is shut does the default handling
        // finish the activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Handles drawer taps. Profile opens an activity, nav_password and nav_chnagetpin each build a
     * dialog from the same change-password layout, and logout returns to LoginActivity and
     * finishes this screen. Whatever the item, the drawer is then closed and true is returned,
     * which marks the tapped item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_profile) {
            Intent intent = new Intent(DashBoardDistributorActivity.this,MyDistProfileActivity.class);
            startActivity(intent);
        }  else if (id == R.id.nav_password) {
            // The forgot link is hidden here because this layout is shared with the TPIN dialog,
            // which shows it.
            View v = getLayoutInflater().inflate(R.layout.layout_change_password, null);
            ImageView imageCancel = v.findViewById(R.id.image_cancel);
            final EditText edit_old_password = v.findViewById(R.id.edit_old_password);
            TextView forgot_tpin = (TextView)v.findViewById(R.id.forgot_tpin);
            forgot_tpin.setVisibility(View.GONE);
            final EditText edit_new_password = v.findViewById(R.id.edit_new_password);
            final EditText edit_confirm_password = v.findViewById(R.id.edit_confirm_password);
            TextView textPassChange = v.findViewById(R.id.text_pass_change);
            Button button = v.findViewById(R.id.btn_change_password);
            final LinearLayout layout_hide = v.findViewById(R.id.layout_hide);
            final CheckView check = (CheckView)v.findViewById(R.id.check);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setView(v);
            imageCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            // Checks run in order and stop at the first failure: network, then old, new and
            // confirm not empty, then confirm equal to new after trimming both. Each empty-field
            // check clears the error on the field just before it. Because the comparison trims but
            // the sent values are not trimmed, "abc " and "abc" pass, and "abc " is sent as the
            // new password.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,"No Internet Connection"
                                ,"Please enable internet connection first to proceed");
                        return;
                    }else if(edit_old_password.getText().toString().isEmpty()){
                        edit_old_password.setError("Enter Old Password");
                        edit_old_password.requestFocus();
                        return;
                    }else if(edit_new_password.getText().toString().isEmpty()){
                        edit_old_password.setError(null);
                        edit_new_password.setError("Enter New Password");
                        edit_new_password.requestFocus();
                        return;
                    }else if(edit_confirm_password.getText().toString().isEmpty()){
                        edit_new_password.setError(null);
                        edit_confirm_password.setError("Enter Confirm Password");
                        edit_confirm_password.requestFocus();
                        return;
                    }else if(!edit_confirm_password.getText().toString().trim().equals(edit_new_password.getText().toString().trim())){
                        edit_confirm_password.setError("New Password & Confirm should be same");
                        edit_confirm_password.requestFocus();
                        return;
                    }else{
                        getChangePassword(edit_old_password.getText().toString(),edit_new_password.getText().toString(),alertDialog);
                    }
                }
            });
            // The dialog is created and shown only on API 21 and above. On older devices the
            // listeners are attached but the dialog never appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog.create();
                alertDialog.show();
            }
        }


        else if (id == R.id.nav_logout) {
            // Logout only starts LoginActivity and finishes this activity. The username and
            // password stored through PrefUtils are left in place.
            Intent intent = new Intent(DashBoardDistributorActivity.this,LoginActivity.class);
            startActivity(intent);
            finish();
        }else if (id == R.id.nav_chnagetpin) {
            // Reuses the password layout, retitled and re-hinted for TPIN, with the forgot link
            // shown. The new and confirm fields are passed a limit of 4 through
            // ApplicationConstant.setEditTextMaxLength. The old TPIN field gets no such call.
            View v = getLayoutInflater().inflate(R.layout.layout_change_password, null);
            final TextView forgot_tpin = (TextView)v.findViewById(R.id.forgot_tpin);
            forgot_tpin.setVisibility(View.VISIBLE);
            final ImageView image_cancel = v.findViewById(R.id.image_cancel);
            final TextView mTxtTitle = (TextView)v.findViewById(R.id.TxtTitle);
            mTxtTitle.setText("Change TPIN");
            final EditText edit_old_password = v.findViewById(R.id.edit_old_password);
            edit_old_password.setHint("Enter Old TPIN");
            final EditText edit_new_password = v.findViewById(R.id.edit_new_password);
            ApplicationConstant.setEditTextMaxLength(edit_new_password,4);
            edit_new_password.setHint("Enter New TPIN");
            final EditText edit_confirm_password = v.findViewById(R.id.edit_confirm_password);
            edit_confirm_password.setHint("Confirm New TPIN");
            ApplicationConstant.setEditTextMaxLength(edit_confirm_password,4);
            TextView textPassChange = v.findViewById(R.id.text_pass_change);
            Button button = v.findViewById(R.id.btn_change_password);
            final LinearLayout layout_hide = v.findViewById(R.id.layout_hide);
            final CheckView check = (CheckView)v.findViewById(R.id.check);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setView(v);
            image_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            // Starts the forgot-TPIN request and at once, before any reply, hides the form block
            // and the cancel icon. getForgotTpin's callback then writes the result into the title
            // and check mark. The form is not shown again on any outcome, including failure.
            forgot_tpin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getForgotTpin(check,mTxtTitle,alertDialog);
                    layout_hide.setVisibility(View.GONE);
                    image_cancel.setVisibility(View.GONE);
                }
            });

            // Same checks and order as the password dialog, with TPIN wording. Once they pass, the
            // untrimmed old and new values go to getChangeTpin.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,"No Internet Connection"
                                ,"Please enable internet connection first to proceed");
                        return;
                    }else if(edit_old_password.getText().toString().isEmpty()){
                        edit_old_password.setError("Enter Old Tpin");
                        edit_old_password.requestFocus();
                        return;
                    }else if(edit_new_password.getText().toString().isEmpty()){
                        edit_old_password.setError(null);
                        edit_new_password.setError("Enter New Tpin");
                        edit_new_password.requestFocus();
                        return;
                    }else if(edit_confirm_password.getText().toString().isEmpty()){
                        edit_new_password.setError(null);
                        edit_confirm_password.setError("Enter Confirm Tpin");
                        edit_confirm_password.requestFocus();
                        return;
                    }else if(!edit_confirm_password.getText().toString().trim().equals(edit_new_password.getText().toString().trim())){
                        edit_confirm_password.setError("New Tpin & Confirm should be same");
                        edit_confirm_password.requestFocus();
                        return;
                    }else{
                        getChangeTpin(edit_old_password.getText().toString(),edit_new_password.getText().toString(),alertDialog);
                    }
                }
            });
            // As with the password dialog, it is shown only from API 21 up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog.create();
                alertDialog.show();
            }
        }
        // Runs after every branch, including logout where finish has already been requested, so
        // the drawer is always closed before returning.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    //////////////////////////Window Animation///////////////////////
    private void setupWindowAnimations() {
        // A Slide from the left edge is set as both the enter and exit transition of this window.
        // Because onResume calls this, it is applied again each time the screen returns.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.LEFT);
        getWindow().setEnterTransition(slide);
        getWindow().setExitTransition(slide);
    }

    ////////////onresume method here//////////////////////////////////


    @Override
    protected void onResume() {
        // Runs after onCreate and again on every return to this screen. A profile picture saved
        // under "dist_profile_image" by another screen therefore shows up when the user comes
        // back.
        super.onResume();
        setupWindowAnimations();
        updateProfileImage();


    }

    /**
     * Loads the address stored under "dist_profile_image" into the header icon, and skips the load
     * when nothing is stored. Glide's disk and memory caches are both bypassed, so each call
     * fetches the image again and a new picture at an unchanged address is not shown from cache.
     * Any exception is only printed, and the previous image stays.
     */
    private void updateProfileImage(){
        try{
            String profileImage = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"dist_profile_image","");
            if(!profileImage.isEmpty()){
                Glide
                        .with(DashBoardDistributorActivity.this)
                        .load(profileImage)
                        .diskCacheStrategy(DiskCacheStrategy.NONE )
                        .skipMemoryCache(true)
                        .into(image_profile);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    ///////////services call here///////////////////
    // get user balance here
    private void getUserBalance(final TextView textbalance) {
        // Fetches the wallet balance with the stored username and password, showing a progress
        // dialog meanwhile. The textbalance parameter shadows the field; both callers pass that
        // same view. The request is asynchronous, and the method returns before any reply.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DashBoardDistributorActivity.this);
        progressDialog.show();
        ApiService.getApiClient().create(ApiInterface.class).getUserBalance(PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"username",""),PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"password","")).
                enqueue(new Callback<GetBalance>() {
                    @Override
                    public void onResponse(Call<GetBalance> call, Response<GetBalance> response) {
                        // Dismissing before any branch makes the spinner go away on every outcome,
                        // including the early return for a null body.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response.body() == null) {
                            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), response.message());
                            return;
                        }
                        GetBalance data = response.body();
                        // The status must equal "Success" exactly, including case. Any other
                        // status closes the dialog silently and leaves the old balance showing.
                        if (data.getStatus().equals("Success")) {
                            String balance = data.getData().getMainBalance();
                            UpdateBalance(balance, textbalance);
                        }

                    }
                    @Override
                    public void onFailure(Call<GetBalance> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // String.valueOf turns a null throwable message into the text "null"
                        // rather than passing null to the dialog.
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Shows the balance string exactly as received, with no formatting. It also stores the value
     * under "Wallet_Main_Balance" in PrefUtils, overwriting the previous one.
     */
    private void UpdateBalance(String balance, TextView textbalance) {
        textbalance.setText(balance);
        PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "Wallet_Main_Balance",balance);
    }


    /**
     * Posts the stored credentials as a UserName/Password map. On reply it fills the drawer header
     * name and mobile and stores each profile field in PrefUtils under its own key. All body
     * handling sits in one try block, so a null body or any throwing getter is printed and stops
     * the saves that follow. Keys already written keep their new values. A failed call only closes
     * the progress dialog and shows no message.
     */
    private void getProfileDetails() {
        String username = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this, "password", "");

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DashBoardDistributorActivity.this);
        progressDialog.show();

        HashMap<String,String> map = new HashMap<String, String>();
        map.put("UserName",username);
        map.put("Password",password);
        ApiService.getApiClient().create(ProfileApiService.class).
                getUserProfileDetails(map)
                .enqueue(new Callback<GetUserProfileDetails>() {
                    @Override
                    public void onResponse(Call<GetUserProfileDetails> call, Response<GetUserProfileDetails> response) {
                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }

                        GetUserProfileDetails profileDetails = response.body();
                        try{
                            // The header shows only the first name; middle and last names are
                            // stored separately under "middle_" and "last_".
                            text_name.setText(profileDetails.getFirstName());
                            text_mobile.setText(profileDetails.getContactNo());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"name_",response.body().getFirstName());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"middle_",response.body().getMiddleName());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"last_",response.body().getLastName());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"StateName",response.body().getStatesName());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"CityName",response.body().getCityName());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"MobileNo",response.body().getContactNo());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"EmailId",response.body().getEmailID());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"PanCard",response.body().getPanCardNo());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"ShopAddress",response.body().getShopAddress());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"PermanentAddress",response.body().getPermanentAddress());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"PinCode",response.body().getPinCode());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"zipcode",response.body().getZipCode());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"BanksName",response.body().getBanksName());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"AccountNo",response.body().getAccountNo());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"IFSCCode",response.body().getIFSCCode());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"RefrenceNumber",response.body().getRefrenceNumber());
                            PrefUtils.saveToPrefs(DashBoardDistributorActivity.this,"WhiteUser",response.body().getWhiteUser());

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserProfileDetails> call, Throwable t) {
                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }

                    }
                });
    }

    /**
     * Puts the old and new values into ChangePasswordDetails, sending the new value as
     * confirmation too since the dialog already checked they match. The details go inside a
     * request carrying the stored username and password. Status code "1" shows a toast, opens
     * LoginActivity and finishes this screen, so the user signs in again with the new password.
     * Any other code shows the server message and closes the dialog. A null body shows the
     * server-problem dialog with the HTTP message.
     */
    private void getChangePassword(final String oldpass, final String newpass, final AlertDialog alertDialog) {
        String username = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"username","");
        String pass = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"password","");
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DashBoardDistributorActivity.this);
        progressDialog.show();
        ChangePasswordRequest.ChangePasswordDetails details = new ChangePasswordRequest.ChangePasswordDetails();
        details.setCurrentPassword(oldpass);
        details.setNewPassword(newpass);
        details.setConfirmPassword(newpass);

        ChangePasswordRequest request = new ChangePasswordRequest();
        request.setUserName(username);
        request.setPassword(pass);
        request.setData(details);
        ApiService.getApiClient().create(ProfileApiService.class)
                .ChangePasswordResponse(request)
                .enqueue(new Callback<ChangePasswordResponse>() {
                    @Override
                    public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        if(response.body() != null) {
                            if (response.body().getStatusCode().equals("1")) {
                                ApplicationConstant.displayToastMessage(DashBoardDistributorActivity.this,response.body().getMessage());
                                Intent intent = new Intent(DashBoardDistributorActivity.this,LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                                ApplicationConstant.DisplayMessageDialog(DashBoardDistributorActivity.this,"Response",response.body().getMessage());
                                alertDialog.dismiss();
                            }
                        }else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), response.message());
                        }
                    }
                    @Override
                    public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
                    }
                });
    }

    ///////////forgot tpin here///////////////////
    private void getForgotTpin(final CheckView check, final TextView mTxtTitle, final AlertDialog alertDialog) {
        // Stored in the field rather than a local, so the callback dismisses whatever dialog the
        // field holds when the reply arrives.
        progressDialog = CustomProgressDialog.getDialogue(DashBoardDistributorActivity.this);
        progressDialog.show();
        String user_name = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"username","");
        // The stored username is added to the relative path "Authentication/ForgotTPin" as the
        // UserName query value by simple string joining.
        ApiService.getApiClient().create(ApiInterface.class).getForgotTpin("Authentication/ForgotTPin?UserName="+user_name)
                .enqueue(new Callback<OtpSentResponse>() {
                    @Override
                    public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {
                        if(response.body() != null){
                            // Status code "0" is treated as failure and shown in a dialog. Any
                            // other code shows the check mark, runs its check() animation, puts
                            // the server message in the dialog title and also toasts it. The TPIN
                            // dialog stays open so the result is read there.
                            if(response.body().getStatusCode().equals("0")){
                                if(progressDialog != null && progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,"Response",response.body().getMessage());
                            }else{
                                if(progressDialog != null && progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                check.setVisibility(View.VISIBLE);
                                mTxtTitle.setText(response.body().getMessage());
                                check.check();
                                ConstantClass.displayToastMessage(DashBoardDistributorActivity.this,response.body().getMessage());
                            }

                        }else{
                            if(progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), response.message());
                        }
                    }
                    @Override
                    public void onFailure(Call<OtpSentResponse> call, Throwable t) {
                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
                    }
                });
    }


    /////////////change tpin here/////////////////
    private void getChangeTpin(final String oldpass, final String newpass, final AlertDialog alertDialog) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DashBoardDistributorActivity.this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"username","");
        String password = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"password","");


        ChangeTpinRequest.TPINDetails details = new ChangeTpinRequest.TPINDetails();
        details.setCurrentTPIN(oldpass);
        details.setNewTPIN(newpass);
        details.setConfirmTPIN(newpass);

        ChangeTpinRequest changeTpinRequest = new ChangeTpinRequest();
        changeTpinRequest.setUserName(username);
        changeTpinRequest.setPassword(password);
        changeTpinRequest.setData(details);
        ApiService.getApiClient().create(ProfileApiService.class)
                .ChangeTpinResponse(changeTpinRequest)
                .enqueue(new Callback<ChangePasswordResponse>() {
                    @Override
                    public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response != null) {
                            if (response.body() != null) {
                                if (response.body().getStatusCode().equals("1")) {
                                    alertDialog.dismiss();
                                    ApplicationConstant.DisplayMessageDialog(DashBoardDistributorActivity.this, "Response",response.body().getMessage());
                                } else {
                                    alertDialog.dismiss();
                                    ApplicationConstant.DisplayMessageDialog(DashBoardDistributorActivity.this, "Response",response.body().getMessage());
                                }

                            } else {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                ApplicationConstant.DisplayMessageDialog(DashBoardDistributorActivity.this, "Response",response.message());
                            }
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
                    }
                });
    }


    /**
     * Builds a dialog with a two-column grid and a search box and shows it. If the network is up,
     * it then loads the commission list into the grid. The fetch runs even on devices below API
     * 21, where the dialog is not shown.
     */
    private void viewCommission() {
        View v = getLayoutInflater().inflate(R.layout.layout_commission_list, null);
        ImageView imageCancel = v.findViewById(R.id.image_cancel);
        RecyclerView view_commissionlist = v.findViewById(R.id.view_commissionlist);
        AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardDistributorActivity.this);
        EditText searchOperator = v.findViewById(R.id.search_operator);
        view_commissionlist.setLayoutManager(new GridLayoutManager(DashBoardDistributorActivity.this,2));
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(v);

        imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog.create();
            alertDialog.show();
        }
        // Each change in the search text calls filter with the whole current text, so the grid
        // narrows or widens as the user types or deletes.
        searchOperator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filter(charSequence.toString());
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        if(!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,"No Internet Connection"
                    ,"Please enable internet connection first to proceed");
        }else{
            getCommissionMarginList(view_commissionlist);
        }
    }
    /////////////////////commission list here///////////////////////
    private void getCommissionMarginList(final RecyclerView view_commissionlist) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String,String> map = new HashMap<>();
        map.put("UserName",PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"username",""));
        map.put("Password",PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"encript_password",""));
        ApiService.getApiClient().create(ApiInterface.class).
                getCommissionMargin(map).
                enqueue(new Callback<Commision>() {
                    @Override
                    public void onResponse(Call<Commision> call, Response<Commision> response) {
                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        if(response.body() != null){
                            // On status "1", list_margin becomes the returned list and the grid
                            // gets a new adapter built on it. filter later narrows that adapter.
                            // Any other status shows the server message.
                            if(response.body().getStatusCode().equals("1")){
                                list_margin = response.body().getData();
                                viewCommissionAdapter = new ViewCommissionAdapter(DashBoardDistributorActivity.this,list_margin);
                                view_commissionlist.setAdapter(viewCommissionAdapter);
                            }else{
                                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,"Response",response.body().getMessage());
                            }
                        }else{
                            // With a null body, the HTTP status code becomes the dialog title and
                            // the HTTP message its text.
                            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,""+response.code(),response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Commision> call, Throwable t) {
                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
                    }
                });
    }


    /**
     * Keeps the entries whose operator name contains the query, with both lowercased, so "ab"
     * matches an operator named "Lab Power". An empty query keeps every entry, which restores the
     * full grid when the box is cleared. list_margin itself is never changed, so each call filters
     * from the full list. Before a successful fetch the list is empty and the adapter null, so
     * nothing happens.
     */
    private void filter(String name) {
        List<CommissionData> filteredItems = new ArrayList<>();
        for (CommissionData commission : list_margin) {
            if (commission.getOperatorName().toLowerCase().contains(name.toLowerCase())) {
                filteredItems.add(commission);
            }
        }
        if (viewCommissionAdapter != null) viewCommissionAdapter.filter(filteredItems);
    }

    /**
     * Uses the same sheet layout as viewPaymentRequest, retitled "Payment Request" with the
     * pending tab relabelled "Request Form". Its tabs set request_type to "form" or "history". The
     * button opens PaymentRequestActivity for "form" and PayRequestHistoryActivity for "history".
     * A "pending" left by the other sheet matches neither branch, so the button does nothing until
     * a tab is tapped here.
     */
    private void viewPayRequestOptions() {
        View v = getLayoutInflater().inflate(R.layout.layout_view_requests, null);
        final TextView textRemark = v.findViewById(R.id.text_remark);
        final LinearLayout type_history = v.findViewById(R.id.type_history);
        final TextView text_history = v.findViewById(R.id.text_history);
        final LinearLayout type_pending = v.findViewById(R.id.type_pending);
        final TextView text_pending = v.findViewById(R.id.text_pending);
        Button button = v.findViewById(R.id.btn_request);

        textRemark.setText("Payment Request");
        text_pending.setText("Request Form");

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(v);
        dialog.show();

        type_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_history.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    text_history.setTextColor(Color.WHITE);
                    type_pending.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_pending.setTextColor(Color.BLACK);
                    request_type = "history";
                }
            }
        });
        type_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_pending.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    text_pending.setTextColor(Color.WHITE);
                    type_history.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_history.setTextColor(Color.BLACK);
                    request_type = "form";
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(request_type.equals("form")){
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this,PaymentRequestActivity.class);
                    startActivity(intent);
                }else if(request_type.equals("history")){
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this, PayRequestHistoryActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    ///////////////get news here///////////////
    private void getNews() {

        String userName = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"username","");
        String password = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,"password","");
        ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DashBoardDistributorActivity.this);
        progressDialog.show();
        ApiService.getApiClient().create(ApiInterface.class).
                GetUserNews(userName,password)
                .enqueue(new Callback<UserNewsResponse>() {
                    @Override
                    public void onResponse(Call<UserNewsResponse> call, Response<UserNewsResponse> response) {
                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        if(response.body() != null){
                            if(response.body().getResponseStatus().equals("1")){
                                try{
                                    text_news.setText(Html.fromHtml(response.body().getData()));
                                    // Setting the view selected gives it the state a
                                    // marquee-ellipsized TextView needs before its text starts
                                    // scrolling.
                                    text_news.setSelected(true);

                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<UserNewsResponse> call, Throwable t) {
                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }
                });
    }



}
