/*
 * Shows one course page and routes the user from it to the next page or to the app's main screens.
 * onCreate commits "1-6" under "ProgresoCurso" in the default shared preferences and fills
 * txtMostrar1 with the page text. onClick picks a destination from the clicked view's id, and some
 * routes first commit a marker string so it is stored before the next activity starts. The
 * introduction pages link in this order: ElTodoYLaNada "1-2", LaEsencia "1-3", ElUniversoCreado
 * "1-4", EsenciaYPensamiento "1-5", then this page "1-6", whose Next leads on to MenuCurso_Keter.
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
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Keter;

public class MenuCurso_ElArbolDeLaVida extends AppCompatActivity {

    /**
     * These are filled by findViewById in onCreate and are null before it runs; onClick tells
     * views apart by id, not through these fields.
     */
    TextView txtMostrar1;
    LinearLayout botonRetroceder;
    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    /**
     * This activity serves as the Context for the default preferences; it is read only from
     * onCreate onward.
     */
    final Context contexto = this;
    /**
     * Every onClick case shares this and replaces it, so it holds only the latest navigation
     * target.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the findViewById calls below, or they return null and setText would
        // throw.
        setContentView(R.layout.activity_menu_curso__el_arbol_de_la_vida);

        // Every creation overwrites the saved step, including recreation after a configuration
        // change. Coming here from MenuCurso_EsenciaYPensamiento turns "1-5" into "1-6". commit
        // writes synchronously.
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor2 = prefs2.edit();
        editor2.putString("ProgresoCurso", "1-6");
        editor2.commit();

        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here.
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);

        // The layout's text is replaced with the course text from the string resources.
        txtMostrar1.setText(getResources().getString(R.string.textoCursoElArbolDeLaVida));
    }

    /**
     * onCreate sets no listeners, so clicks reach this method through its public void (View)
     * shape, the one a layout onClick attribute calls. An unlisted id does nothing. Each route
     * starts a new activity without finishing this one, so this page stays on the back stack.
     */
    public void onClick(View view) {
        switch(view.getId()) {
            // The back control and btVolver share this route. "5" is committed under
            // "fragmentoHaciaPerfiles" before MainActivity starts, so it is already stored when
            // that activity opens.
            case R.id.botonRetroceder:
            case R.id.btVolver:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("fragmentoHaciaPerfiles", "5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // The Next button and its surrounding layout both lead to the first page outside this
            // package.
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                intent = new Intent(this, MenuCurso_Keter.class);
                startActivity(intent);
                break;
            // The home icon and its text label open MainActivity without writing any preference.
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // The profiles icon and its label both commit "MainActivity" under
            // "activityHaciaPerfiles" before opening Perfiles.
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
            // Both branches start Premium, so the presence of "contadorUso" does not change the
            // destination.
            case R.id.informacion:
                SharedPreferences prefsInfo = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (prefsInfo.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, Premium.class);
                    startActivity(intent);
                }
                break;
            // The Premium text label is handled the same way as the informacion icon.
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
