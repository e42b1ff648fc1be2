/*
 * Shows one course lesson. On creation it writes the progress value "3-13" into the default shared
 * preferences, binds the views and loads the lesson text. Its click handler sends the user home,
 * to profiles, to Premium, back to MainActivity, or forward to MenuCurso_LaTemplanza, committing
 * any needed preference before the next screen starts.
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

public class MenuCurso_SinNombre extends AppCompatActivity {

    /**
     * Reassigned in every navigation branch just before startActivity, so it only ever holds the
     * latest target.
     */
    Intent intent;
    TextView txtMostrar1;
    ImageButton inicio,perfiles ,informacion;
    LinearLayout botonRetroceder;

    /**
     * Refers to this activity and serves as the Context for reading the default preferences.
     */
    final Context contexto=this;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__sin_nombre);

        // Runs on every creation, so reopening this lesson sets the stored progress back to "3-13"
        // even if a later value was saved before.
        SharedPreferences preferencias= PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor= preferencias.edit();
        editor.putString("ProgresoCurso","3-13");
        editor.commit();


        txtMostrar1= (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder= (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio= (ImageButton) findViewById(R.id.inicio);
        perfiles= (ImageButton) findViewById(R.id.perfiles);
        informacion= (ImageButton) findViewById(R.id.informacion);
        botonSiguiente= (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente=(LinearLayout) findViewById(R.id.layoutSiguiente);
        txtMostrar1.setText(getResources().getString(R.string.textoCursoSinNombre));

    }

    /**
     * Routes by view id. Here home, profiles and Premium each match only their icon id, while back
     * and forward also match a second id. Unmatched ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
                SharedPreferences preferencias= PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor= preferencias.edit();
                // Stores "MainActivity" as the marker before opening Perfiles. commit() returns
                // only after the write, so the value is in place when Perfiles starts.
                editor.putString("activityHaciaPerfiles","MainActivity");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.informacion:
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
                // The commit happens before MainActivity is started, so "5" is stored under
                // "fragmentoHaciaPerfiles" when the main screen is created.
                editor3.putString("fragmentoHaciaPerfiles","5");
                editor3.commit();
                intent= new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                // The next lesson is started on top; this activity does not call finish().
                intent= new Intent(this, MenuCurso_LaTemplanza.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
