/*
 * Shows one course lesson. On creation it stores the course-progress value "3-6" in the default
 * shared preferences, binds the layout's views and puts the lesson text into the text view. A
 * single click handler then routes each tapped view by its id: home, profiles, Premium, back to
 * MainActivity, or forward to MenuCurso_ElCarro. Where the next screen needs a preference, the
 * handler writes it before starting that screen.
 */
package com.valsarex.kabbalah.secciones.curso.senderos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;

public class MenuCurso_LosEnamorados extends AppCompatActivity {

    /**
     * Shared by every navigation branch; each branch assigns a new Intent before calling
     * startActivity, so no branch reuses an earlier target.
     */
    Intent intent;
    TextView txtMostrar1;
    ImageButton inicio,perfiles ,informacion;
    LinearLayout botonRetroceder;

    /**
     * The activity itself, used as the Context for every default-preferences lookup in this class.
     */
    final Context contexto=this;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__los_enamorados);

        // commit() writes synchronously, so the progress value is stored before the user can
        // leave. The same value is written again each time the activity is created, including
        // after a recreation.
        SharedPreferences preferencias= PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor= preferencias.edit();
        editor.putString("ProgresoCurso","3-6");
        editor.commit();


        txtMostrar1= (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder= (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio= (ImageButton) findViewById(R.id.inicio);
        perfiles= (ImageButton) findViewById(R.id.perfiles);
        informacion= (ImageButton) findViewById(R.id.informacion);
        botonSiguiente= (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente=(LinearLayout) findViewById(R.id.layoutSiguiente);
        txtMostrar1.setText(getResources().getString(R.string.textoCursoLosEnamorados));

    }

    /**
     * Dispatches on the clicked view's id. An icon id and its caption id share one case, so either
     * tap does the same thing. Any other id reaches default and nothing happens.
     */
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.inicio:
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
            case R.id.perfilesTexto:
                SharedPreferences preferencias= PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor= preferencias.edit();
                // The value written is "MainActivity", not this class's name, so profiles gets the
                // same marker as when it is opened from the main screen.
                editor.putString("activityHaciaPerfiles","MainActivity");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.informacion:
            case R.id.premiumTexto:
                SharedPreferences preferencias2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both branches open Premium, so the "contadorUso" key does not change the
                // destination.
                if(preferencias2.contains("contadorUso")){
                    intent= new Intent(this,Premium.class);
                }
                else
                {
                    intent= new Intent(this,Premium.class);
                }
                startActivity(intent);
                break;
            case R.id.botonRetroceder:
            case R.id.btVolver:
                SharedPreferences preferencias3= PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor3= preferencias3.edit();
                // Back does not finish this activity. It commits "5" under
                // "fragmentoHaciaPerfiles" and then starts MainActivity, and the commit runs first
                // so the value is already stored when the new screen starts.
                editor3.putString("fragmentoHaciaPerfiles","5");
                editor3.commit();
                intent= new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                // Forward opens the next lesson. finish() is not called, so this screen is not
                // closed by this branch.
                intent= new Intent(this, MenuCurso_ElCarro.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
