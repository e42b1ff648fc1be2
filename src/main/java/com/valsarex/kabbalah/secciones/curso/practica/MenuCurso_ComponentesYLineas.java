/*
 * Shows the second screen of the practical course and stores "4-2" as course progress in the
 * default shared preferences when it is created. It then loads the section text from a string
 * resource. Clicks are routed by view id to four destinations: the main screen, profiles, Premium,
 * or the next step, MenuCurso_FlujosEnergeticos. The preference keys written here are the same
 * ones the neighbouring course screens use, so the latest screen shown decides what is stored.
 */
package com.valsarex.kabbalah.secciones.curso.practica;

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

public class MenuCurso_ComponentesYLineas extends AppCompatActivity {

    TextView txtMostrar1;
    LinearLayout botonRetroceder;
    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;
    /**
     * Refers to this activity. It is used only to reach the app's shared default preferences.
     */
    final Context contexto = this;
    /**
     * Assigned in each click branch just before that branch starts its activity.
     */
    Intent intent;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__componentes_y_lineas);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor = prefs.edit();
        // Written on every creation, including when the user steps back to this screen. The stored
        // progress therefore always names the most recently opened course screen, not the furthest
        // one reached.
        editor.putString("ProgresoCurso", "4-2");
        // commit writes synchronously, so the progress is stored before the view lookups and text
        // setup continue.
        editor.commit();
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);
        txtMostrar1.setText(getResources().getString(R.string.textoCursoComponentesYLineas));
    }

    public void onClick(View v) {
        // No branch calls finish, so each opened screen is stacked on top of this one. An id that
        // matches no case does nothing.
        switch (v.getId()) {
            case R.id.inicio:
            case R.id.inicioTexto:
                intent = new Intent(MenuCurso_ComponentesYLineas.this, com.valsarex.kabbalah.mainymenusprincipales.MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
            case R.id.perfilesTexto:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = prefs.edit();
                // Stored before Perfiles is started so the key is already set when that screen
                // opens.
                editor.putString("activityHaciaPerfiles", "MainActivity");
                editor.commit();
                intent = new Intent(MenuCurso_ComponentesYLineas.this, com.valsarex.kabbalah.perfiles.Perfiles.class);

                startActivity(intent);
                break;
            case R.id.premiumTexto:
            case R.id.informacion:
                SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(contexto);
                // The check does not matter, since either result opens Premium.
                if (prefs1.contains("contadorUso")) {
                    intent = new Intent(MenuCurso_ComponentesYLineas.this, com.valsarex.kabbalah.pago.Premium.class);
                } else {
                    intent = new Intent(MenuCurso_ComponentesYLineas.this, com.valsarex.kabbalah.pago.Premium.class);
                }
                startActivity(intent);
                break;
            case R.id.btVolver:
            case R.id.botonRetroceder:
                SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor2 = prefs2.edit();
                // Same "5" value the other course screens commit before they return to
                // MainActivity.
                editor2.putString("fragmentoHaciaPerfiles", "5");
                editor2.commit();
                intent = new Intent(MenuCurso_ComponentesYLineas.this, com.valsarex.kabbalah.mainymenusprincipales.MainActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutSiguiente:
            case R.id.botonSiguiente:
                // Advances to the third course screen, which records "4-3" and finishes the course
                // from its own next button.
                intent = new Intent(MenuCurso_ComponentesYLineas.this, com.valsarex.kabbalah.secciones.curso.practica.MenuCurso_FlujosEnergeticos.class);
                startActivity(intent);
                break;
        }
    }

}
