/*
 * Presents a single lesson of the course and handles navigation from it. On creation it commits
 * "3-10" as the "ProgresoCurso" preference, binds the screen's views and fills the text from a
 * string resource. Every tap goes through onClick, which chooses a destination by view id:
 * MainActivity, Perfiles, Premium, or MenuCurso_LaFuerza as the next lesson. Preference writes are
 * committed before the matching startActivity call.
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

public class MenuCurso_LaRuedaDeLaFortuna extends AppCompatActivity {
    final Context contexto = this;
    TextView txtMostrar1;
    ImageButton inicio, perfiles, informacion;
    LinearLayout botonRetroceder;
    Button botonSiguiente;
    /**
     * Reassigned in each branch of onClick just before startActivity, so it never carries over an
     * old target.
     */
    Intent intent;
    LinearLayout layoutSiguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__la_rueda_de_la_fortuna);
        // The synchronous commit() means "3-10" is on disk right away, and it replaces whatever
        // progress value an earlier lesson screen stored.
        SharedPreferences.Editor editorProgreso = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
        editorProgreso.putString("ProgresoCurso" , "3-10");
        editorProgreso.commit();
        // These casts fail with ClassCastException if the layout gives a view with that id another
        // widget type.
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);
        // Only this view is filled from code. The content comes from the
        // textoCursoLaRuedaDeLaFortuna string resource.
        txtMostrar1.setText(this.getResources().getString(R.string.textoCursoLaRuedaDeLaFortuna));
    }

    /**
     * No listener interface is implemented, so clicks reach this method only when something routes
     * them here. The text-link ids such as inicioTexto have no matching fields and are handled
     * purely by id.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.botonRetroceder:
            case R.id.btVolver:
                // The back route stores "5" under "fragmentoHaciaPerfiles" and commits it before
                // MainActivity starts, which the inicio routes do not do.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("fragmentoHaciaPerfiles","5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // Opens MainActivity without writing any preference, so earlier stored values remain
            // as they were.
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
                // Before Perfiles opens, "MainActivity" is committed as the origin, the same value
                // the text link writes.
                SharedPreferences.Editor editor5 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor5.putString("activityHaciaPerfiles","MainActivity");
                editor5.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.informacion:
                SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(contexto);
                // The key check has no effect here: both outcomes open Premium.
                if(datos.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                }else{
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfilesTexto:
                SharedPreferences.Editor editor55 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor55.putString("activityHaciaPerfiles","MainActivity");
                editor55.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.premiumTexto:
                SharedPreferences datos2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                if(datos2.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                }else{
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            // Both the button and its wrapping layout go to MenuCurso_LaFuerza, and no finish()
            // call follows.
            case R.id.layoutSiguiente:
            case R.id.botonSiguiente:
                intent = new Intent(this, MenuCurso_LaFuerza.class);
                startActivity(intent);
                break;
            // Clicks from unlisted ids are ignored.
            default:
                break;
        }
    }
}
