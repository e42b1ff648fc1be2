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
 * Sefirot course page saving progress "2-6"; "Siguiente" opens MenuCurso_Netzaj.
 */
public class MenuCurso_Tiferet extends AppCompatActivity {

    TextView txtMostrar1;

    LinearLayout botonRetroceder;

    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    Intent intent;

    final Context contexto = this;

    public MenuCurso_Tiferet() {
        // Required empty public constructor
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__tiferet);

        //Se guarda el progreso del curso al abrir este Activity
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        SharedPreferences.Editor editor = preferences.edit();
        // Written on every open, so the stored value tracks the latest page opened, even going
        // backwards.
        editor.putString("ProgresoCurso", "2-6");
        // Synchronous commit, so the progress is stored before navigation continues.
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
        txtMostrar1.setText(this.getResources().getString(R.string.textoCursoTiferet));
    }

    /**
     * Bound through android:onClick in the layout, so it must stay public taking a View; unmatched
     * ids do nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            //Retrocede a MainActivity
            case R.id.botonRetroceder:
            case R.id.btVolver:
                //Necesario para pasar información hacia la siguiente activity
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = preferences.edit();
                // Must be saved before MainActivity starts so it can read it; the value "5" is
                // shared by all course pages.
                editor.putString("fragmentoHaciaPerfiles", "5");
                editor.commit();

                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            //Vuelve al inicio
            case R.id.inicio:
            // Leaves "fragmentoHaciaPerfiles" unchanged, so MainActivity may act on a value stored
            // earlier.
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
                // Read by Perfiles to decide its origin; always "MainActivity" here.
                editor.putString("activityHaciaPerfiles", "MainActivity");
                editor.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            //Información que nos lleva a todo lo necesario para comprar la app
            case R.id.informacion:
            case R.id.premiumTexto:
                SharedPreferences prefe = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both paths lead to Premium, so this condition does not alter behaviour.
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
                // Next page in the fixed chain; sequence is defined only by these explicit
                // targets.
                intent = new Intent(this, MenuCurso_Netzaj.class);
                startActivity(intent);
                break;
        }
    }
}
