/*
 * Lists three practice lessons, each button starting its lesson activity with no subscription
 * check, next to the same navigation and profile buttons as the other course menus. Navigation
 * taps store a code under fragmentoHaciaPerfiles and start MainActivity, and profile taps store
 * "MenuPractica" under activityHaciaPerfiles and start Perfiles. All of these use the preferences
 * opened in onCreate.
 */
package com.valsarex.kabbalah.secciones.curso.menus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.curso.practica.MenuCurso_CabalaPractica;
import com.valsarex.kabbalah.secciones.curso.practica.MenuCurso_ComponentesYLineas;
import com.valsarex.kabbalah.secciones.curso.practica.MenuCurso_FlujosEnergeticos;

public class MenuPractica extends AppCompatActivity {

    /**
     * Each branch of onClick reassigns this.
     */
    Intent intent; //Declarar nuevo intent
    SharedPreferences sharedPreferences;
    /**
     * This is opened in onCreate and reused by the navigation branches, while the profile branch
     * swaps in a new one.
     */
    SharedPreferences.Editor editor;

    /**
     * This activity is passed to PreferenceManager as its Context.
     */
    final Context contexto = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_practica);

        //SharedPreferences
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        // The editor has to be created here, because the navigation cases of onClick call it
        // directly.
        editor = sharedPreferences.edit();

    }


    /**
     * It is public with one View argument, the form that android:onClick calls, and a view id that
     * matches no case leaves the switch with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // The three lesson buttons launch directly, and nothing here reads the subscription
            // flag.
            case R.id.botonComponentes:
                intent = new Intent(this, MenuCurso_ComponentesYLineas.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonFlujosEnergeticosCurso:
                intent = new Intent(this, MenuCurso_FlujosEnergeticos.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonCabalaPractica:
                intent = new Intent(this, MenuCurso_CabalaPractica.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            // The codes match the other course menus (Diario 1, Oraculo 2, Arbol 3, Compatibilidad
            // 4, Curso 5), and each is committed synchronously before MainActivity starts.
            case R.id.botonArbol:
                editor.putString("fragmentoHaciaPerfiles", "3");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.botonOraculo:
                editor.putString("fragmentoHaciaPerfiles", "2");
                editor.commit();
                //intent Oraculo
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.botonDiario:
                editor.putString("fragmentoHaciaPerfiles", "1");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.botonCompatibilidad:
                editor.putString("fragmentoHaciaPerfiles", "4");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.botonCurso:
                editor.putString("fragmentoHaciaPerfiles", "5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            // No code is written, so fragmentoHaciaPerfiles keeps the value it last held.
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;


            // Premium opens without the subscription flag being read.
            case R.id.premiumTexto:
                //Enviar a pantalla de premium
                if (sharedPreferences.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;

            case R.id.perfiles:
            case R.id.perfilesTexto:
                // A fresh preferences object and editor replace the fields before the origin is
                // written.
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = sharedPreferences.edit();
                // The origin recorded under activityHaciaPerfiles is this menu's name.
                editor.putString("activityHaciaPerfiles", "MenuPractica");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

        }
    }
}
