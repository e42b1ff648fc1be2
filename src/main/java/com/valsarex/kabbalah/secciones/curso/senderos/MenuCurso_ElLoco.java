/*
 * Shows a course lesson, saves a fixed progress marker, and sends the reader on to
 * MenuCurso_CabalaPractica in the practica package. onCreate writes "3-22" under ProgresoCurso in
 * the app's default SharedPreferences and then fills txtMostrar1 from a string resource. onClick
 * switches on the tapped view's id. The next, home, profile, Premium and back controls each start
 * a new screen, and the profile and back paths commit a preference value first.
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
import com.valsarex.kabbalah.secciones.curso.practica.MenuCurso_CabalaPractica;

public class MenuCurso_ElLoco extends AppCompatActivity {

    final Context contexto = this; //este elemento sirve para casi todo
    /**
     * Reused by every onClick branch; each branch assigns a new Intent before startActivity, so
     * nothing carries over between taps.
     */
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
        setContentView(R.layout.activity_menu_curso__el_loco);

        //*****************************************************
        //*************************PROGRESO CURSO****************
        //*****************************************************
        SharedPreferences datosPreferencia = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor datosEditor = datosPreferencia.edit();
        // Written unconditionally: arriving from MenuCurso_ElMundo, which stored "3-21", this
        // replaces it with "3-22", and creating an earlier lesson screen again would set the key
        // back.
        datosEditor.putString("ProgresoCurso", "3-22");
        datosEditor.commit();

        // findViewById returns null if the layout lacks txtMostrar1, which would make the setText
        // call below throw a NullPointerException.
        txtMostrar1 = findViewById(R.id.txtMostrar1);
        botonRetroceder = findViewById(R.id.botonRetroceder);
        inicio = findViewById(R.id.inicio);
        perfiles = findViewById(R.id.perfiles);
        informacion = findViewById(R.id.informacion);
        botonSiguiente = findViewById(R.id.botonSiguiente);
        layoutSiguiente = findViewById(R.id.layoutSiguiente);

        String texto = getResources().getString(R.string.textoCursoElLoco); //guardamos el texto del archivo strings.xml
        txtMostrar1.setText(texto); //mostramos el texto
    }

    /**
     * Nothing here registers a listener; this public void onClick(View) form is what Android calls
     * for a layout's android:onClick attribute, and unlisted ids fall through the switch with no
     * action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                // Leaves this package for the practice section; the button and its layout both
                // lead here.
                intent = new Intent(this, MenuCurso_CabalaPractica.class);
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
                datosEditor.putString("activityHaciaPerfiles", "MainActivity");
                // commit() runs synchronously, so the value is stored before Perfiles is started.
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
                // The intent has no flags and this activity is not finished, so it remains on the
                // back stack under MainActivity.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }
}
