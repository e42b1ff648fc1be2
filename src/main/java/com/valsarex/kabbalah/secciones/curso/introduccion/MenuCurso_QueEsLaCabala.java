/*
 * Shows the first lesson of the course and, as soon as it is created, saves "1-1" under
 * "ProgresoCurso" in the default SharedPreferences. It then loads the lesson text from a string
 * resource. One click handler sends the user onward: back to MainActivity, forward to
 * MenuCurso_ElTodoYLaNada, to Premium, to Perfiles, or home. Before starting the target screen,
 * some branches first write a routing key to the same preferences.
 */
package com.valsarex.kabbalah.secciones.curso.introduccion;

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

public class MenuCurso_QueEsLaCabala extends AppCompatActivity {

    /**
     * The activity itself, kept as a Context for the repeated getDefaultSharedPreferences lookups.
     */
    final Context contexto = this;

    TextView txtMostrar1;
    LinearLayout botonRetroceder, layoutSiguiente;
    ImageButton inicio, perfiles, informacion;

    Button botonSiguiente;

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__que_es_la_cabala);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
        // The progress is written on every onCreate, so re-entering this lesson resets the stored
        // value to "1-1" even if a later lesson had stored something else. commit() writes
        // synchronously before the views are bound.
        editor.putString("ProgresoCurso","1-1");
        editor.commit();

        txtMostrar1 = (TextView)findViewById(R.id.txtMostrar1);

        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);

        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);

        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);

        txtMostrar1.setText(getResources().getString(R.string.textoCursoQueEsLaCabala));

    }

    /**
     * A single handler switches on the clicked view's id, so several ids can share a branch
     * through fall-through cases. An id not listed does nothing.
     */
    public void onClick(View v){
        switch (v.getId()){

            case R.id.botonRetroceder:
            case R.id.btVolver:

                // "5" is stored under "fragmentoHaciaPerfiles" and committed before MainActivity
                // starts, so the value is on disk by the time that activity is created.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("fragmentoHaciaPerfiles","5");
                editor.commit();

                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.botonSiguiente:
            case R.id.layoutSiguiente:
                // The "next" button and its surrounding layout share this case, so tapping either
                // one opens the following lesson.
                intent = new Intent(this, MenuCurso_ElTodoYLaNada.class);
                startActivity(intent);

                break;


            case R.id.premiumTexto:
            case R.id.informacion:
                // Both branches open Premium, so whether "contadorUso" exists does not
                // change where the user goes.
                if(PreferenceManager.getDefaultSharedPreferences(contexto).contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                }else{
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;


            case R.id.perfiles:
            case R.id.perfilesTexto:


                // Records "MainActivity" as the screen Perfiles was opened from, committed before
                // the start.
                SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor1.putString("activityHaciaPerfiles","MainActivity");
                editor1.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            case R.id.inicioTexto:
            case R.id.inicio:
                // Unlike the back branch, going home writes no "fragmentoHaciaPerfiles" value, so
                // whatever was stored before is left unchanged.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;


        }
    }

}
