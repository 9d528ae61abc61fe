package com.zenvarix.yujia.ui.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Every screen sets its own Toolbar as the action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
