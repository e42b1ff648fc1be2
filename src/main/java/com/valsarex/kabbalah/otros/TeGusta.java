/*
 * Shows the static layout activity_te_gusta and does nothing else; it has no state or navigation.
 */
package com.valsarex.kabbalah.otros;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;

public class TeGusta extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_te_gusta);


    }

}
