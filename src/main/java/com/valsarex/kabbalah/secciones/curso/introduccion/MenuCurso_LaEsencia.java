/*
 * Shows the second introduction page of the course and routes the user on from it. onCreate
 * commits "1-3" under "ProgresoCurso" in the default shared preferences, then puts the page text
 * into txtMostrar1. onClick dispatches on the clicked view's id, and on the back and profile
 * routes it commits a marker string before starting the next activity, so the value is already
 * stored. The page follows MenuCurso_ElTodoYLaNada ("1-2"), and Next opens
 * MenuCurso_ElUniversoCreado ("1-4").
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

public class MenuCurso_LaEsencia extends AppCompatActivity {

    /**
     * These are found in onCreate and are null before it; onClick works from view ids, not these
     * fields.
     */
    TextView txtMostrar1;
    LinearLayout botonRetroceder;
    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    /**
     * This activity is the Context handed to PreferenceManager, and it is read only from onCreate
     * onward.
     */
    final Context contexto = this;
    /**
     * Every case reassigns this, so it holds only the latest target.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to precede findViewById, which returns null before a layout is set.
        setContentView(R.layout.activity_menu_curso__la_esencia);

        // Each creation overwrites the stored step. Arriving from MenuCurso_ElTodoYLaNada turns
        // "1-2" into "1-3", and a later fresh visit here turns any higher step back to "1-3".
        // commit writes synchronously.
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor2 = prefs2.edit();
        editor2.putString("ProgresoCurso", "1-3");
        editor2.commit();

        // Each view's type in the layout must match its cast, or a ClassCastException is thrown.
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);

        // The page body comes from string resources and replaces any text set in the layout.
        txtMostrar1.setText(getResources().getString(R.string.textoCursoLaEsencia));
    }

    /**
     * No listener is registered in onCreate, so clicks arrive through this public void (View)
     * method, the form a layout onClick attribute calls. An id without a case is ignored. The
     * started activity goes on top and this page stays on the back stack.
     */
    public void onClick(View view) {
        switch(view.getId()) {
            // Both back controls commit "5" under "fragmentoHaciaPerfiles" first, so the value is
            // stored by the time MainActivity opens.
            case R.id.botonRetroceder:
            case R.id.btVolver:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("fragmentoHaciaPerfiles", "5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // The Next button and its surrounding layout both lead to MenuCurso_ElUniversoCreado.
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                intent = new Intent(this, MenuCurso_ElUniversoCreado.class);
                startActivity(intent);
                break;
            // Home, via icon or label, opens MainActivity without touching preferences.
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // "MainActivity" is committed under "activityHaciaPerfiles" before Perfiles starts,
            // and the label case does the same.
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
                // Premium opens in both branches, so "contadorUso" does not alter
                // navigation.
                if (prefsInfo.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }
                break;
            // The Premium text label goes the same way as the informacion icon.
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
