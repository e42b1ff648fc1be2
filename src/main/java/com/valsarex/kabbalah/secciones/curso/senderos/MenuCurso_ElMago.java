/*
 * Shows the lesson that saves the progress marker "3-1" and links forward to
 * MenuCurso_LaSacerdotisa. onCreate commits that marker to the app's default SharedPreferences
 * under ProgresoCurso, looks up its views with explicit casts, and displays the lesson string in
 * txtMostrar1. onClick dispatches on the tapped view's id to the next lesson, MainActivity,
 * Perfiles or Premium. The profile and back paths commit a preference value before launching.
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

public class MenuCurso_ElMago extends AppCompatActivity {

    /**
     * Passed only to getDefaultSharedPreferences, whose file is shared application-wide, so keys
     * written here are visible to every screen using it.
     */
    final Context contexto = this; //este elemento sirve para casi todo
    /**
     * Each onClick branch overwrites this before calling startActivity.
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
        setContentView(R.layout.activity_menu_curso__el_mago);

        //*****************************************************
        //*************************PROGRESO CURSO****************
        //*****************************************************
        SharedPreferences datosPreferencia = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor datosEditor = datosPreferencia.edit();
        // Overwritten on each creation: if MenuCurso_ElSol had stored "3-19", creating this screen
        // sets the key back to "3-1".
        datosEditor.putString("ProgresoCurso", "3-1");
        // commit() writes synchronously, so the marker is stored before the views are set up.
        datosEditor.commit();

        // Each cast throws ClassCastException if the view at that id has another type, and a
        // missing id gives null, making setText below throw a NullPointerException.
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);

        String texto = getResources().getString(R.string.textoCursoElMago); //guardamos el texto del archivo strings.xml
        txtMostrar1.setText(texto); //mostramos el texto
    }

    /**
     * Android requires this public void onClick(View) form for handlers named by android:onClick;
     * ids outside the switch are ignored since no default case exists.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                // Both the button and its enclosing layout move on to MenuCurso_LaSacerdotisa.
                intent = new Intent(this, MenuCurso_LaSacerdotisa.class);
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
                // The literal "5" is committed before MainActivity starts, so it is already saved
                // when that screen opens.
                datosEditor.putString("fragmentoHaciaPerfiles", "5");
                datosEditor.commit();
                // Without intent flags or finish(), this lesson stays on the back stack below
                // MainActivity.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
        }

    }
}
