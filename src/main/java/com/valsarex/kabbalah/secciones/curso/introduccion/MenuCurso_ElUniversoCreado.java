/*
 * Shows the third introduction page of the course and sends the user on from it. onCreate commits
 * "1-4" under "ProgresoCurso" in the default shared preferences, then sets the page text on
 * txtMostrar1. onClick maps the clicked view's id to a destination activity and, on some routes,
 * commits a marker string before starting it. The page is reached from MenuCurso_LaEsencia
 * ("1-3"), and its Next opens MenuCurso_EsenciaYPensamiento ("1-5").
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

public class MenuCurso_ElUniversoCreado extends AppCompatActivity {

    /**
     * These hold view references set in onCreate and are null before that; click handling compares
     * ids rather than using these fields.
     */
    TextView txtMostrar1;
    LinearLayout botonRetroceder;
    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    /**
     * This activity is the Context passed to PreferenceManager, and it is used only after onCreate
     * begins.
     */
    final Context contexto = this;
    /**
     * Every case assigns this, so it only ever holds the most recent target.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first, since findViewById returns null otherwise.
        setContentView(R.layout.activity_menu_curso__el_universo_creado);

        // Each creation overwrites the stored step, including recreation after rotation. Arriving
        // from MenuCurso_LaEsencia changes "1-3" to "1-4". commit is synchronous, so the value is
        // on disk before the lookups below.
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor2 = prefs2.edit();
        editor2.putString("ProgresoCurso", "1-4");
        editor2.commit();

        // The declared types must agree with the layout's views, or the casts throw
        // ClassCastException.
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);

        // The page text is loaded from a string resource, replacing any text the layout gave
        // txtMostrar1.
        txtMostrar1.setText(getResources().getString(R.string.textoCursoElUniversoCreado));
    }

    /**
     * Nothing in onCreate sets a listener, so clicks reach this through its public void (View)
     * shape, the one a layout onClick attribute requires. An unlisted id does nothing. This
     * activity stays on the back stack under each activity it starts.
     */
    public void onClick(View view) {
        switch(view.getId()) {
            // Before returning to MainActivity, the back controls commit "5" under
            // "fragmentoHaciaPerfiles" so it is stored before that activity opens.
            case R.id.botonRetroceder:
            case R.id.btVolver:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("fragmentoHaciaPerfiles", "5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // The Next button and its container both lead to MenuCurso_EsenciaYPensamiento.
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                intent = new Intent(this, MenuCurso_EsenciaYPensamiento.class);
                startActivity(intent);
                break;
            // Home, by icon or by label, opens MainActivity with no preference written.
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // "MainActivity" is committed under "activityHaciaPerfiles" before Perfiles opens, and
            // the perfilesTexto case repeats this.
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
                // Both paths lead to Premium regardless of whether "contadorUso" is set.
                if (prefsInfo.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }
                break;
            // The Premium text label follows the same route as the informacion icon.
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
