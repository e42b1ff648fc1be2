/*
 * Shows the splash layout briefly, then opens MainActivity and closes itself. The delay is posted
 * to a Handler on the main thread.
 */
package com.valsarex.kabbalah.otros;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;

public class Splash extends AppCompatActivity  {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        PreferenceManager.getDefaultSharedPreferences( Splash.this ).edit();


        // The delay is 100 milliseconds, per the ratio noted beside it.
        int SPLASH_TIME_OUT = 100; //1000 = 1 seg
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainActivity();

            }
        }, SPLASH_TIME_OUT);

    }





    /**
     * finish removes the splash from the back stack, so back from MainActivity does not return
     * here.
     */
    public void mainActivity(){
        Intent _int = new Intent(this, MainActivity.class);
        startActivity(_int);
        finish();
    }


    public void loginActivity() {

    }
}
