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
 * Sefirot course page saving progress "2-9"; "Siguiente" opens MenuCurso_Maljut.
 */
public class MenuCurso_Yesod extends AppCompatActivity {

    TextView txtMostrar1;

    LinearLayout botonRetroceder;

    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    Intent intent;

    final Context contexto = this;

    public MenuCurso_Yesod() {
        // Required empty public constructor
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__yesod);

        //Se guarda el progreso del curso al abrir este Activity
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor = preferences.edit();
        // Overwritten on each open; going back here from Maljut resets the progress to "2-9".
        editor.putString("ProgresoCurso", "2-9");
        // commit() writes synchronously, so the next screen sees the new value.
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
        txtMostrar1.setText(this.getResources().getString(R.string.textoCursoYesod));
    }

    /**
     * Called from the layout XML by name, so it must remain public with one View parameter; other
     * ids are ignored.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            //Retrocede a MainActivity
            case R.id.botonRetroceder:
            case R.id.btVolver:
                //Necesario para pasar información hacia la siguiente activity
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = preferences.edit();
                // Stored before starting MainActivity so it can read the value on start; the back
                // buttons on every course page use "5".
                editor.putString("fragmentoHaciaPerfiles", "5");
                editor.commit();

                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            //Vuelve al inicio
            case R.id.inicio:
            // No preference is written, so the stored "fragmentoHaciaPerfiles" keeps its previous
            // value.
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
                // Perfiles reads this to know its origin; the value is "MainActivity" even from
                // this page.
                editor.putString("activityHaciaPerfiles", "MainActivity");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            //Información que nos lleva a todo lo necesario para comprar la app
            case R.id.informacion:
            case R.id.premiumTexto:
                SharedPreferences prefe = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both branches open Premium, so "contadorUso" being present makes no
                // difference.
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
                // Next page in the course chain; changing this target changes the page order.
                intent = new Intent(this, MenuCurso_Maljut.class);
                startActivity(intent);
                break;
        }
    }
}
