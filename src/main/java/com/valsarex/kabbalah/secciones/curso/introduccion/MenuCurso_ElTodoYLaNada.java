/*
 * Shows the first introduction page of the course and sends the user on from it. onCreate commits
 * "1-2" under "ProgresoCurso" in the default shared preferences, then puts the page text in
 * txtMostrar1. onClick chooses where to go from the clicked view's id, and on some routes it first
 * commits a marker string so the value is stored before the next activity starts. Next opens
 * MenuCurso_LaEsencia, which writes "1-3", and the chain continues through ElUniversoCreado,
 * EsenciaYPensamiento and ElArbolDeLaVida.
 */
package com.valsarex.kabbalah.secciones.curso.introduccion;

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

public class MenuCurso_ElTodoYLaNada extends AppCompatActivity {

    /**
     * These are assigned in onCreate and are null until then; onClick matches views by id instead
     * of reading these fields.
     */
    TextView txtMostrar1;
    LinearLayout botonRetroceder;
    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    /**
     * This activity serves as the Context for PreferenceManager; it is used only once onCreate is
     * running.
     */
    final Context contexto = this;
    /**
     * Reused by every click case and overwritten each time, so it holds only the last navigation
     * target.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before findViewById, which returns null without an inflated layout.
        setContentView(R.layout.activity_menu_curso__el_todo_y_la_nada);

        // Every creation overwrites the stored step, so opening this page again sets the value
        // back to "1-2" even after the user has reached "1-3" or further. commit finishes the
        // write before it returns.
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor2 = prefs2.edit();
        editor2.putString("ProgresoCurso", "1-2");
        editor2.commit();

        // Each cast must match the view class in the layout, or a ClassCastException is thrown.
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);

        // The page body comes from a string resource and replaces any text the layout set.
        txtMostrar1.setText(getResources().getString(R.string.textoCursoElTodoYLaNada));
    }

    /**
     * The switch runs on view.getId(), and an id not listed here is ignored. No listener is set in
     * onCreate, so this public void (View) method is the form a layout onClick attribute calls.
     * This activity is not finished, so back navigation returns here.
     */
    public void onClick(View view) {
        switch(view.getId()) {
            // Both back controls commit "5" under "fragmentoHaciaPerfiles" before MainActivity
            // starts, so the value is stored by the time it opens.
            case R.id.botonRetroceder:
            case R.id.btVolver:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("fragmentoHaciaPerfiles", "5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // The Next button and the layout around it both advance to MenuCurso_LaEsencia.
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                intent = new Intent(this, MenuCurso_LaEsencia.class);
                startActivity(intent);
                break;
            // The home icon and its text label go straight to MainActivity and write no
            // preference.
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // The icon and the perfilesTexto label both commit "MainActivity" under
            // "activityHaciaPerfiles" before starting Perfiles.
            case R.id.perfiles:
                SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor1 = prefs1.edit();
                editor1.putString("activityHaciaPerfiles", "MainActivity");
                editor1.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.perfilesTexto:
                SharedPreferences prefs11 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor11 = prefs11.edit();
                editor11.putString("activityHaciaPerfiles", "MainActivity");
                editor11.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.informacion:
                SharedPreferences prefsInfo = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Either branch starts Premium, so "contadorUso" has no effect on the
                // destination.
                if (prefsInfo.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }
                break;
            // The text label goes the same way as the informacion icon above.
            case R.id.premiumTexto:
                SharedPreferences prefsInfo1 = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (prefsInfo1.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }
                break;
        }
    }

}
