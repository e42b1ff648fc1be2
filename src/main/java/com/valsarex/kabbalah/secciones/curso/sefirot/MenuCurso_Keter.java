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

/**
 * One page of the sefirot course; opening it records progress "2-1" and "Siguiente" leads to
 * MenuCurso_Jokmah.
 */
public class MenuCurso_Keter extends AppCompatActivity {

    TextView txtMostrar1;

    LinearLayout botonRetroceder;

    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    Intent intent;

    final Context contexto = this;

    public MenuCurso_Keter() {
        // Required empty public constructor
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__keter);

        //Se guarda el progreso del curso al abrir este Activity
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor = preferences.edit();
        // Overwritten on every open, so the stored progress is the last page opened, not the
        // furthest reached; revisiting this page after a later one moves it back to "2-1".
        editor.putString("ProgresoCurso", "2-1");
        // commit() writes synchronously, so the value is stored before any later page or
        // MainActivity reads it.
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
        txtMostrar1.setText(this.getResources().getString(R.string.textoCursoKeter));
    }

    /**
     * No listener is set in onCreate, so this must be bound from the layout XML (android:onClick)
     * and stay public with a single View parameter; ids not listed are ignored.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            //Retrocede a MainActivity
            case R.id.botonRetroceder:
            // Both the back layout and btVolver share this path, so any id added here also writes
            // the preference below.
            case R.id.btVolver:
                //Necesario para pasar información hacia la siguiente activity
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = preferences.edit();
                // Stored before startActivity so MainActivity can read it when it starts; removing
                // it changes what MainActivity shows rather than the back step itself.
                editor.putString("fragmentoHaciaPerfiles", "5");
                editor.commit();

                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            //Vuelve al inicio
            case R.id.inicio:
            // Unlike the back case, no preference is written, so MainActivity gets whatever
            // "fragmentoHaciaPerfiles" value is already stored.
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
                // Perfiles reads this key to know where it was opened from; the value names
                // MainActivity even though the caller is this page.
                editor.putString("activityHaciaPerfiles", "MainActivity");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            //Información que nos lleva a todo lo necesario para comprar la app
            case R.id.informacion:
            case R.id.premiumTexto:
                SharedPreferences prefe = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both branches open Premium, so the presence of "contadorUso" does not
                // change the destination.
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
                intent = new Intent(this, MenuCurso_Jokmah.class);
                startActivity(intent);
                break;
        }
    }
}
