package com.velvedex.activities;

import android.support.v7.app.AppCompatActivity;

public class PayRequestHistoryActivity extends AppCompatActivity {
}
