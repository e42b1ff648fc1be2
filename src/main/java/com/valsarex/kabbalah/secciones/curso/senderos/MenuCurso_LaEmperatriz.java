/*
 * Presents one course screen. On creation it saves "3-3" as ProgresoCurso in the default shared
 * preferences and shows the textoCursoLaEmperatriz string in txtMostrar1. onClick switches on the
 * clicked view's id to open Premium, MainActivity, Perfiles or MenuCurso_ElEmperador. The profile
 * and back routes first write a preference key, committed before the next activity starts. Nothing
 * here calls finish(), so this screen remains beneath whatever it opens.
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

public class MenuCurso_LaEmperatriz extends AppCompatActivity {
    TextView txtMostrar1;

    /**
     * Looked up in onCreate and then unused; routing in onClick depends only on the id of the view
     * passed in.
     */
    ImageButton inicio, perfiles, informacion;

    LinearLayout botonRetroceder;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;
    /**
     * Reused by every branch. Each branch overwrites it before startActivity, so it only ever
     * holds the most recently built intent.
     */
    Intent intent;
    final Context contexto = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__la_emperatriz);

        // Each creation overwrites any earlier ProgresoCurso value, so the key reflects the last
        // screen that wrote it.
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString ("ProgresoCurso" ,"3-3");
        editor.commit();

        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button)  findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);

        txtMostrar1.setText(getResources().getString(R.string.textoCursoLaEmperatriz));

    }



    public void onClick(View v) {
        switch (v.getId()){
            // Declares prefs for the whole switch. The premiumTexto case assigns it again because
            // this case's assignment does not run on that path.
            case R.id.informacion:
                // Both branches open Premium, so contadorUso does not change the
                // destination here.
                SharedPreferences prefs =PreferenceManager.getDefaultSharedPreferences(contexto);
                if (prefs.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                }else{
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;

            //MENU SUPERIOR DE ICONOS
            case R.id.inicioTexto:
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfilesTexto:
            case R.id.perfiles:
                // The botonRetroceder case reuses these names without declaring them, so this
                // declaration must stay above it.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("activityHaciaPerfiles", "MainActivity");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.premiumTexto:
                prefs =PreferenceManager.getDefaultSharedPreferences(contexto);
                if (prefs.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                }else{
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;


            case R.id.botonRetroceder:
            case R.id.btVolver:
                // The commit completes before MainActivity starts, leaving "5" under
                // fragmentoHaciaPerfiles.
                preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = preferences.edit();
                editor.putString ("fragmentoHaciaPerfiles" ,"5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity (intent);
                break;
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                // No intent flags are set, so MenuCurso_ElEmperador is pushed as a new instance on
                // top of this one.
                intent = new Intent(this, MenuCurso_ElEmperador.class);
                startActivity(intent);
                break;
        }
    }
}
