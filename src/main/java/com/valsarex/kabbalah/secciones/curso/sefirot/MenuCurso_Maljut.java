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
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElMago;

/**
 * Last sefirot page; records progress "2-10" and "Siguiente" jumps to MenuCurso_ElMago in the
 * senderos package.
 */
public class MenuCurso_Maljut extends AppCompatActivity {

    TextView txtMostrar1;

    LinearLayout botonRetroceder;

    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    Intent intent;

    final Context contexto = this;

    public MenuCurso_Maljut() {
        // Required empty public constructor
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__maljut);

        //Se guarda el progreso del curso al abrir este Activity
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor = preferences.edit();
        // The second part is a string, so "2-10" would sort before "2-9" if compared as text;
        // readers must parse the number.
        editor.putString("ProgresoCurso", "2-10");
        // Synchronous write so the progress is saved before leaving this page.
        editor.commit();


        //Las variables se conectan con el xml
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);

        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);

        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);

        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);

        //Establezco el texto del txtMostrar1 desde los recursos de texto
        txtMostrar1.setText(this.getResources().getString(R.string.textoCursoMaljut));
    }

    /**
     * Must stay public with a View parameter because the layout XML calls it by name; unlisted ids
     * do nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            //Retrocede a MainActivity
            case R.id.botonRetroceder:
            case R.id.btVolver:
                //Necesario para pasar información hacia la siguiente activity
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = preferences.edit();
                // Written before opening MainActivity so it can read the value on start; the same
                // "5" is used on every course page.
                editor.putString("fragmentoHaciaPerfiles", "5");
                editor.commit();

                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            //Vuelve al inicio
            case R.id.inicio:
            // No preference is written here, so an earlier "fragmentoHaciaPerfiles" value is left
            // as it was.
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
                // Tells Perfiles which screen opened it; the value is "MainActivity", not this
                // page.
                editor.putString("activityHaciaPerfiles", "MainActivity");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            //Información que nos lleva a todo lo necesario para comprar la app
            case R.id.informacion:
            case R.id.premiumTexto:
                SharedPreferences prefe = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both branches start Premium, so the "contadorUso" check has no effect on
                // where the user goes.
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
                // Crosses from the sefirot section into the senderos section of the course.
                intent = new Intent(this, MenuCurso_ElMago.class);
                startActivity(intent);
                break;
        }
    }
}
