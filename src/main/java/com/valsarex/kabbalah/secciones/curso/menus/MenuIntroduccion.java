/*
 * Lists six introduction lessons, each button starting its lesson activity, next to the navigation
 * and profile buttons that the other course menus also have. Navigation taps store a code under
 * fragmentoHaciaPerfiles and start MainActivity, and the profile buttons store "MenuIntroduccion"
 * under activityHaciaPerfiles and start Perfiles. onCreate only inflates the layout and opens the
 * preferences and editor that onClick reuses.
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
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_ElArbolDeLaVida;
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_ElTodoYLaNada;
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_ElUniversoCreado;
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_EsenciaYPensamiento;
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_LaEsencia;
import com.valsarex.kabbalah.secciones.curso.introduccion.MenuCurso_QueEsLaCabala;

public class MenuIntroduccion extends AppCompatActivity {

    /**
     * Every branch reassigns this, so it only holds the latest Intent.
     */
    Intent intent; //Declarar nuevo intent
    SharedPreferences sharedPreferences;
    /**
     * This is created once in onCreate, and the navigation branches use it without creating it
     * again, so onCreate must run first.
     */
    SharedPreferences.Editor editor;

    /**
     * This activity is the Context handed to PreferenceManager.
     */
    final Context contexto = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_introduccion);

        //SharedPreferences
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        // This menu never checks a subscription, so the preferences only serve the navigation and
        // profile writes.
        editor = sharedPreferences.edit();




    }


    /**
     * It is public with one View argument, the form that android:onClick calls, and an unlisted id
     * leaves the switch without doing anything.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // The six lesson buttons open their screens with no subscription gate, unlike the five
            // gated spheres in MenuEsferas.
            case R.id.botonQueEsLaCabala:
                intent = new Intent(this, MenuCurso_QueEsLaCabala.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonLaEsencia:
                intent = new Intent(this, MenuCurso_LaEsencia.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonEsenciaYPensamiento:
                intent = new Intent(this, MenuCurso_EsenciaYPensamiento.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonElUniversoCreado:
                intent = new Intent(this, MenuCurso_ElUniversoCreado.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonElArbolDeLaVida:
                intent = new Intent(this, MenuCurso_ElArbolDeLaVida.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonElTodoYLaNada:
                intent = new Intent(this, MenuCurso_ElTodoYLaNada.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            // The codes match the other menus (Diario 1, Oraculo 2, Arbol 3, Compatibilidad 4,
            // Curso 5), and commit writes synchronously before MainActivity is started.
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

            // fragmentoHaciaPerfiles stays as the last navigation tap stored it.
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
                // A fresh preferences object and editor replace the fields, and the origin written
                // under activityHaciaPerfiles is this menu's name.
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = sharedPreferences.edit();
                editor.putString("activityHaciaPerfiles", "MenuIntroduccion");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

        }
    }
}
