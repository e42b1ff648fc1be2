package com.valsarex.kabbalah.perfiles;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;

/**
 * Pantalla para borrar un perfil.
 */
public class Borrar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrar);
    }
}
