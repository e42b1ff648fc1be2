/*
 * Shows the activity_dialogo_crear_perfil layout and closes the screen when the btContinuar view
 * is tapped.
 */
package com.valsarex.kabbalah.perfiles;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;

public class DialogoCrearPerfil extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogo_crear_perfil);
    }

    // Al tocar el boton, cerramos
    public void onClick(View v){

        // Only btContinuar reacts; finish closes this screen and returns to the activity below it,
        // and every other id does nothing.
        switch (v.getId()){

            case R.id.btContinuar:
                finish();
                break;

            default:
                break;
        }
    }
}
