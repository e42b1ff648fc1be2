/*
 * Shows the last screen of the practical course and, when it is created, sets course progress to
 * "4-3" in the default shared preferences. It shows the section text from a string resource.
 * onClick handles the clicked view by its id and opens MainActivity, Perfiles or Premium, as the
 * earlier course screens do. Unlike those screens, its next action does not open another course
 * screen. It commits "CursoCompletado" as progress, together with the fragment key, and returns to
 * MainActivity. This makes it the only place in these screens where the course is marked finished.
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

public class MenuCurso_FlujosEnergeticos extends AppCompatActivity {

    TextView txtMostrar1;
    LinearLayout botonRetroceder;
    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;
    /**
     * This activity as a Context, used to get the app-wide default preferences that all course
     * screens share.
     */
    final Context contexto = this;
    /**
     * Reassigned by each click branch before startActivity is called.
     */
    Intent intent;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__flujos_energeticos);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor = prefs.edit();
        // Overwrites the stored progress on every creation. Coming back here after finishing
        // therefore replaces "CursoCompletado" with "4-3" until next is pressed again.
        editor.putString("ProgresoCurso", "4-3");
        editor.commit();

        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);
        // The resource name contains an accented character, which Java allows in identifiers. A
        // rename must match it exactly.
        txtMostrar1.setText(getResources().getString(R.string.textoCursoFlujosEnergéticos));
    }

    public void onClick(View v) {
        // Each case pair maps two views to one action. The current screen is left on the back
        // stack because nothing calls finish.
        switch (v.getId()) {
            case R.id.inicio:
            case R.id.inicioTexto:
                intent = new Intent(MenuCurso_FlujosEnergeticos.this, com.valsarex.kabbalah.mainymenusprincipales.MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
            case R.id.perfilesTexto:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = prefs.edit();
                // Committed before Perfiles starts, so the key already holds "MainActivity" when
                // that screen runs.
                editor.putString("activityHaciaPerfiles", "MainActivity");
                editor.commit();
                intent = new Intent(MenuCurso_FlujosEnergeticos.this, com.valsarex.kabbalah.perfiles.Perfiles.class);
                startActivity(intent);
                break;
            case R.id.premiumTexto:
            case R.id.informacion:
                SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both branches lead to Premium.
                if (prefs1.contains("contadorUso")) {
                    intent = new Intent(MenuCurso_FlujosEnergeticos.this, com.valsarex.kabbalah.pago.Premium.class);
                } else {
                    intent = new Intent(MenuCurso_FlujosEnergeticos.this, com.valsarex.kabbalah.pago.Premium.class);
                }
                startActivity(intent);
                break;
            case R.id.btVolver:
            case R.id.botonRetroceder:
                SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor2 = prefs2.edit();
                // Same value the back branch commits before returning to MainActivity.
                editor2.putString("fragmentoHaciaPerfiles", "5");
                editor2.commit();
                intent = new Intent(MenuCurso_FlujosEnergeticos.this, com.valsarex.kabbalah.mainymenusprincipales.MainActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutSiguiente:
            case R.id.botonSiguiente:
                // The final step of the course. It reuses the back branch's fragment value and
                // also marks progress as complete.
                SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor3 = prefs3.edit();
                editor3.putString("fragmentoHaciaPerfiles", "5");
                editor3.putString("ProgresoCurso", "CursoCompletado");
                // Both keys go into one editor and are written together by a single synchronous
                // commit. MainActivity therefore sees both values, and never only one of them.
                editor3.commit();
                // Returns to the main screen instead of opening another course page.
                intent = new Intent(MenuCurso_FlujosEnergeticos.this, com.valsarex.kabbalah.mainymenusprincipales.MainActivity.class);
                startActivity(intent);
                break;
        }

    }

}
