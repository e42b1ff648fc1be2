/*
 * Shows the first screen of the practical course and records course progress as "4-1" in the app's
 * default shared preferences each time it is created. It fills the text view from a string
 * resource. onClick picks an action from the clicked view's id: open the main screen, the profiles
 * screen, the Premium screen or the next course screen, MenuCurso_ComponentesYLineas. Some
 * branches first commit a value into the same preferences so that the screen they open can read
 * it.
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

public class MenuCurso_CabalaPractica extends AppCompatActivity {

    TextView txtMostrar1;
    LinearLayout botonRetroceder;
    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;
    /**
     * The activity itself, kept as a Context for looking up the default shared preferences. These
     * are a single app-wide store, so the other course screens read and write the same keys.
     */
    final Context contexto = this;
    /**
     * Shared by every click branch; each branch overwrites it before calling startActivity.
     */
    Intent intent;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__cabala_practica);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor = prefs.edit();
        // Replaces any earlier progress value every time this screen is created. Reopening it
        // after a later step, or after "CursoCompletado", sets progress back to "4-1".
        editor.putString("ProgresoCurso", "4-1");
        editor.commit();

        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);
        
        txtMostrar1.setText(getResources().getString(R.string.textoCursoCabalaPractica));
    }

    public void onClick(View v) {

        // Each pair of ids, such as an icon and its caption, triggers the same action.
        // startActivity is called without finish, so this screen stays on the back stack below the
        // one it opens.
        switch (v.getId()) {
            case R.id.inicio:
            case R.id.inicioTexto:
                intent = new Intent(MenuCurso_CabalaPractica.this, com.valsarex.kabbalah.mainymenusprincipales.MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
            case R.id.perfilesTexto:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = prefs.edit();
                // Committed before Perfiles starts, so that screen already sees "MainActivity"
                // under this key when it reads it.
                editor.putString("activityHaciaPerfiles", "MainActivity");
                editor.commit();
                intent = new Intent(MenuCurso_CabalaPractica.this, com.valsarex.kabbalah.perfiles.Perfiles.class);
                startActivity(intent);
                break;
            case R.id.premiumTexto:
            case R.id.informacion:
                SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both branches open Premium, so whether "contadorUso" exists does not
                // change the destination.
                if (prefs1.contains("contadorUso")) {
                    intent = new Intent(MenuCurso_CabalaPractica.this, com.valsarex.kabbalah.pago.Premium.class);
                } else {
                    intent = new Intent(MenuCurso_CabalaPractica.this, com.valsarex.kabbalah.pago.Premium.class);
                }
                startActivity(intent);
                break;
            case R.id.btVolver:
            case R.id.botonRetroceder:
                SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor2 = prefs2.edit();
                // Going back starts MainActivity as a new screen instead of finishing this one.
                // The "5" is stored first for whatever reads this key there.
                editor2.putString("fragmentoHaciaPerfiles", "5");
                editor2.commit();
                intent = new Intent(MenuCurso_CabalaPractica.this, com.valsarex.kabbalah.mainymenusprincipales.MainActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutSiguiente:
            case R.id.botonSiguiente:
                // Next step of the course chain; that screen's onCreate stores progress as "4-2".
                intent = new Intent(MenuCurso_CabalaPractica.this, com.valsarex.kabbalah.secciones.curso.practica.MenuCurso_ComponentesYLineas.class);
                startActivity(intent);
                break;
        }
    }

}
