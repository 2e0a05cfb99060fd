/*
 * Shows the about screen from the activity_info layout; it reads no data and keeps no state.
 */
package it.meltator.app.mylottofree;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * About the app.
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
