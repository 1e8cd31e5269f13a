package com.galdatec.com.math8solved;

import android.support.v7.app.AppCompatActivity;

/**
 * The contents screen that the start card opens. The app holds no contents for it yet.
 */
public class ContentsActivity extends AppCompatActivity {
}
