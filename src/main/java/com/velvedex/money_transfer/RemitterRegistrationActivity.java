package com.velvedex.money_transfer;

import android.support.v7.app.AppCompatActivity;

public class RemitterRegistrationActivity extends AppCompatActivity {
}
