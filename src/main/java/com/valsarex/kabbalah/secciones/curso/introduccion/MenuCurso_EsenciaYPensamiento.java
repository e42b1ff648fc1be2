/*
 * Shows the fourth introduction page of the course and routes the user from it. onCreate commits
 * "1-5" under "ProgresoCurso" in the default shared preferences, then sets txtMostrar1 to the page
 * text. onClick chooses an activity from the clicked view's id and, for the back and profile
 * routes, first commits a marker string so it is stored before the new activity starts. The user
 * arrives from MenuCurso_ElUniversoCreado ("1-4"), and Next opens MenuCurso_ElArbolDeLaVida
 * ("1-6").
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

public class MenuCurso_EsenciaYPensamiento extends AppCompatActivity {

    /**
     * These view references are set in onCreate and are null before it; onClick identifies views
     * by id instead.
     */
    TextView txtMostrar1;
    LinearLayout botonRetroceder;
    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    /**
     * This activity is the Context for the default preferences, used only once onCreate has
     * started.
     */
    final Context contexto = this;
    /**
     * Every click case overwrites this, so it holds only the last target started.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the findViewById calls below would return null and setText would fail.
        setContentView(R.layout.activity_menu_curso__esencia_y_pensamiento);

        // Every creation of this page overwrites the stored step. Coming back here from
        // MenuCurso_ElArbolDeLaVida by a fresh start sets "1-6" back to "1-5". commit completes
        // the write before the next line runs.
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor2 = prefs2.edit();
        editor2.putString("ProgresoCurso", "1-5");
        editor2.commit();

        // Each cast must match the layout's view type, or a ClassCastException is thrown.
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);

        // The course text comes from string resources and replaces the layout's initial text.
        txtMostrar1.setText(getResources().getString(R.string.textoCursoEsenciaYPensamiento));
    }

    /**
     * onCreate wires no listeners, so this is reached through its public void (View) signature,
     * the form a layout onClick attribute calls. Ids with no case fall through silently. Each
     * route starts a new activity on top, leaving this one on the back stack.
     */
    public void onClick(View view) {
        switch(view.getId()) {
            // "5" is committed under "fragmentoHaciaPerfiles" before MainActivity starts, so the
            // value is stored by the time it opens.
            case R.id.botonRetroceder:
            case R.id.btVolver:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("fragmentoHaciaPerfiles", "5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // Both the Next button and its wrapper layout advance to MenuCurso_ElArbolDeLaVida.
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                intent = new Intent(this, MenuCurso_ElArbolDeLaVida.class);
                startActivity(intent);
                break;
            // The home icon and label open MainActivity directly, writing nothing to preferences.
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // The profiles icon and its label each commit "MainActivity" under
            // "activityHaciaPerfiles" before Perfiles starts.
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
                // The destination is Premium in both branches, whatever "contadorUso"
                // holds.
                if (prefsInfo.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }
                break;
            // The Premium label takes the same route as the informacion icon.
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
