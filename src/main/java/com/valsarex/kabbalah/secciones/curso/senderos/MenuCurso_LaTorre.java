/*
 * Presents a single course lesson and dispatches taps on it. When created, it commits "3-16" to
 * the "ProgresoCurso" preference, binds the views and sets the lesson text from a string resource.
 * onClick decides by view id whether to open MainActivity, Perfiles, Premium, or
 * MenuCurso_LaEstrella as the next lesson. Any preference a route writes is committed before its
 * activity starts.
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

public class MenuCurso_LaTorre extends AppCompatActivity {
    final Context contexto = this;
    TextView txtMostrar1;
    ImageButton inicio, perfiles, informacion;
    LinearLayout botonRetroceder;
    Button botonSiguiente;
    /**
     * Each onClick branch overwrites this with its own Intent just before launching it.
     */
    Intent intent;
    LinearLayout layoutSiguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__la_torre);
        // commit() persists "3-16" synchronously. Because other lesson screens write the same key,
        // it keeps only the latest screen's value.
        SharedPreferences.Editor editorProgreso = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
        editorProgreso.putString("ProgresoCurso" , "3-16");
        editorProgreso.commit();
        // These casts throw ClassCastException if a view with that id in the layout has another
        // type.
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);
        // The lesson content comes from the textoCursoLaTorre string resource.
        txtMostrar1.setText(this.getResources().getString(R.string.textoCursoLaTorre));
    }

    /**
     * The class implements no listener interface, so this method runs only when clicks are routed
     * to it. Ids like btVolver and inicioTexto are matched by id only and have no field.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.botonRetroceder:
            case R.id.btVolver:
                // Before MainActivity starts, the back route commits "5" under
                // "fragmentoHaciaPerfiles", which the inicio routes never write.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("fragmentoHaciaPerfiles","5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // Opens MainActivity and writes no preference, so earlier stored values stay
            // unchanged.
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
                SharedPreferences.Editor editor5 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                // The icon and the text link below both record MainActivity as the origin.
                editor5.putString("activityHaciaPerfiles","MainActivity");
                editor5.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.informacion:
                SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(contexto);
                if(datos.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                }else{
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            // The text label counterpart of inicio, with the same plain return to MainActivity.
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
            // The button and its layout both open MenuCurso_LaEstrella, and no finish() call
            // follows.
            case R.id.layoutSiguiente:
            case R.id.botonSiguiente:
                intent = new Intent(this, MenuCurso_LaEstrella.class);
                startActivity(intent);
                break;
            // Taps on other ids have no effect.
            default:
                break;
        }
    }
}
