/*
 * Shows the Netzaj lesson text from a string resource and records the reader's place by writing
 * "2-7" under ProgresoCurso in the default shared preferences as soon as the screen is created.
 * onClick chooses a destination by the clicked view's id: back and home open MainActivity,
 * profiles opens Perfiles, the info entries open Premium, and next opens MenuCurso_Hod. The back
 * and profiles routes first commit a string to the same preferences and only then start the next
 * activity.
 */
package com.valsarex.kabbalah.secciones.curso.sefirot;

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

public class MenuCurso_Netzaj extends AppCompatActivity {

    TextView txtMostrar1;

    LinearLayout botonRetroceder;

    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    /**
     * Reused by every branch of onClick and overwritten on each click, so it holds only the last
     * Intent started.
     */
    Intent intent;

    /**
     * The activity itself, used as the Context for every preferences lookup.
     */
    final Context contexto = this;

    public MenuCurso_Netzaj() {
        // Required empty public constructor
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__netzaj);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor = preferences.edit();
        // Uses the same "2-n" form as the sibling screens: Tiferet writes "2-6" and links here,
        // and this screen links on to Hod.
        editor.putString("ProgresoCurso", "2-7");
        // commit writes synchronously, so the progress is stored before the views are looked up.
        editor.commit();

        //Todas las variables se conectan con sus elementos del xml
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);

        //Establezco el texto del txtMostrar1 desde los recursos de texto
        txtMostrar1.setText(this.getResources().getString(R.string.textoCursoNetzaj));
    }

    public void onClick(View view) {

        // Ids not listed below fall through the switch and nothing happens.
        switch (view.getId()) {

            //Retrocede a MainActivity
            case R.id.botonRetroceder:
            case R.id.btVolver:
                //Necesario para pasar información hacia la siguiente activity
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = preferences.edit();
                // This write is the only difference between the back route and the home route,
                // which opens the same MainActivity without it.
                editor.putString("fragmentoHaciaPerfiles", "5");
                // Committed before startActivity so the value is already stored when MainActivity
                // starts.
                editor.commit();

                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            //Vuelve al inicio
            case R.id.inicio:
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            //Abre los perfiles
            case R.id.perfiles:
            case R.id.perfilesTexto:
                //Necesario para pasar información hacia la siguiente activity
                preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = preferences.edit();
                // Records "MainActivity" rather than this screen, so the origin passed to Perfiles
                // is the main screen.
                editor.putString("activityHaciaPerfiles", "MainActivity");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            //Información que nos lleva a todo lo necesario para comprar la app
            case R.id.informacion:
            case R.id.premiumTexto:
                SharedPreferences prefe = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Either branch opens Premium; the existence of "contadorUso" changes
                // nothing.
                if (prefe.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;

            //Vamos al siguiente texto
            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                // Either the button or its surrounding layout advances the course to Hod.
                intent = new Intent(this, MenuCurso_Hod.class);
                startActivity(intent);
                break;
        }
    }
}
