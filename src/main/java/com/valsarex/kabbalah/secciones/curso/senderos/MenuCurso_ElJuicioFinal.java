/*
 * Shows one course lesson, saves a fixed progress marker, and routes taps to other screens.
 * onCreate stores "3-20" under ProgresoCurso in the app's default SharedPreferences and puts the
 * lesson string into txtMostrar1. onClick then switches on the tapped view's id to open
 * MenuCurso_ElMundo, MainActivity, Perfiles or Premium. On the profile and back paths it commits a
 * preference value before starting the next screen.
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

public class MenuCurso_ElJuicioFinal extends AppCompatActivity {

    /**
     * Only passed to getDefaultSharedPreferences, which returns one preferences file shared by the
     * whole application.
     */
    final Context contexto = this; //este elemento sirve para casi todo
    Intent intent;
    TextView txtMostrar1;
    LinearLayout botonRetroceder;     //linearlayout del boton de retroceder
    ImageButton inicio;               //boton de inicio del menu inferior
    ImageButton perfiles;             //boton de perfiles del menu inferior
    ImageButton informacion;          //boton de informacion del menu inferior
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__el_juicio_final);

        //*****************************************************
        //*************************PROGRESO CURSO****************
        //*****************************************************
        SharedPreferences datosPreferencia = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor datosEditor = datosPreferencia.edit();
        // Overwritten on every creation, so the last lesson screen created wins: MenuCurso_ElSol
        // leaves "3-19", and opening this screen next replaces it with "3-20".
        datosEditor.putString("ProgresoCurso", "3-20");
        datosEditor.commit();

        // The layout must hold a TextView with id txtMostrar1, or findViewById returns null and
        // setText below throws a NullPointerException.
        txtMostrar1 = findViewById(R.id.txtMostrar1);
        botonRetroceder = findViewById(R.id.botonRetroceder);
        inicio = findViewById(R.id.inicio);
        perfiles = findViewById(R.id.perfiles);
        informacion = findViewById(R.id.informacion);
        botonSiguiente = findViewById(R.id.botonSiguiente);
        layoutSiguiente = findViewById(R.id.layoutSiguiente);

        String texto = getResources().getString(R.string.textoCursoElJuicioFinal); //guardamos el texto del archivo strings.xml
        txtMostrar1.setText(texto); //mostramos el texto
    }

    /**
     * The public void onClick(View) signature is the form Android needs for a handler named in a
     * layout's android:onClick; ids not listed in the switch do nothing because there is no
     * default case.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // The button and its surrounding layout both advance to MenuCurso_ElMundo.
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                intent = new Intent(this, MenuCurso_ElMundo.class);
                startActivity(intent);
                break;

            //*****************************************************
            //************MENU PRINCIPAL INFERIOR******************
            //*****************************************************
            case R.id.inicio:
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.perfiles:
            case R.id.perfilesTexto:
                //variable para saber desde cual activity se llamo a perfiles
                SharedPreferences datosPreferencia = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor datosEditor = datosPreferencia.edit();
                // commit() finishes synchronously before startActivity, so this value is saved by
                // the time Perfiles launches.
                datosEditor.putString("activityHaciaPerfiles", "MainActivity");
                datosEditor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            case R.id.informacion:
            case R.id.premiumTexto:
                datosPreferencia = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (datosPreferencia.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            //*****************************************************
            //********************BOTON RETROCEDER*****************
            //*****************************************************
            case R.id.botonRetroceder:
            case R.id.btVolver:
                //variable para saber de que layout se llamo a perfiles
                datosPreferencia = PreferenceManager.getDefaultSharedPreferences(contexto);
                datosEditor = datosPreferencia.edit();
                datosEditor.putString("fragmentoHaciaPerfiles", "5");
                datosEditor.commit();
                // No intent flags are set and finish() is never called, so this lesson stays on
                // the back stack beneath the started screen.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }
}
