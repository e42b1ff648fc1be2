/*
 * Builds a menu of paths for the course. In onCreate it sizes eleven rows, ten spacers and a top
 * spacer as fixed fractions of the display height in pixels. The click handler does one of three
 * things. Navigation buttons store a code under "fragmentoHaciaPerfiles" and open MainActivity.
 * Per-path buttons each open one MenuCurso_* screen from the senderos package. The Premium and
 * profile entries open those screens, and the profile entry first records "MenuCaminos" as the
 * origin. One editor, created in onCreate, is shared by every write in onClick, so onCreate must
 * run before any click.
 */
package com.valsarex.kabbalah.secciones.curso.menus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElCarro;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElColgado;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElDiablo;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElEmperador;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElErmitano;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElJuicioFinal;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElLoco;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElMago;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElMundo;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElSol;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_ElSumoSacerdote;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaEmperatriz;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaEstrella;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaFuerza;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaJusticia;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaLuna;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaRuedaDeLaFortuna;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaSacerdotisa;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaTemplanza;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LaTorre;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_LosEnamorados;
import com.valsarex.kabbalah.secciones.curso.senderos.MenuCurso_SinNombre;

public class MenuCaminos extends AppCompatActivity {

    /**
     * The activity as a Context, used for the preference lookups.
     */
    final Context contexto = this;

    /**
     * The eleven rows all receive the same height in onCreate.
     */
    LinearLayout linearPrimeraFila, linearSegundaFila, linearTerceraFila, linearCuartaFila, linearQuintaFila,
                linearSextaFila, linearSeptimaFila, linearOctavaFila, linearNovenaFila, linearDecimaFila,
                linearUndecimaFila;

    /**
     * espacioArriba has its own height. espacio1 to espacio10 share one height, one for each gap
     * between neighbouring rows.
     */
    Space espacioArriba, espacio1, espacio2, espacio3, espacio4, espacio5, espacio6, espacio7, espacio8,
        espacio9, espacio10;

    /**
     * Pixel heights worked out once in onCreate from the screen height. They are kept as fields
     * but only read within onCreate.
     */
    int alturaFilas, alturaEspacios, alturaEspacioArriba;

    Intent intent;

    /**
     * Both handles are set in onCreate. onClick reuses the one editor, so every commit writes
     * through it.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_caminos);

        linearPrimeraFila = (LinearLayout) findViewById(R.id.linearPrimeraFila);
        linearSegundaFila = (LinearLayout) findViewById(R.id.linearSegundaFila);
        linearTerceraFila = (LinearLayout) findViewById(R.id.linearTerceraFila);
        linearCuartaFila = (LinearLayout) findViewById(R.id.linearCuartaFila);
        linearQuintaFila = (LinearLayout) findViewById(R.id.linearQuintaFila);
        linearSextaFila = (LinearLayout) findViewById(R.id.linearSextaFila);
        linearSeptimaFila = (LinearLayout) findViewById(R.id.linearSeptimaFila);
        linearOctavaFila = (LinearLayout) findViewById(R.id.linearOctavaFila);
        linearNovenaFila = (LinearLayout) findViewById(R.id.linearNovenaFila);
        linearDecimaFila = (LinearLayout) findViewById(R.id.linearDecimaFila);
        linearUndecimaFila = (LinearLayout) findViewById(R.id.linearUndecimaFila);

        espacioArriba = (Space) findViewById(R.id.espacioArriba);
        espacio1 = (Space) findViewById(R.id.espacio1);
        espacio2 = (Space) findViewById(R.id.espacio2);
        espacio3 = (Space) findViewById(R.id.espacio3);
        espacio4 = (Space) findViewById(R.id.espacio4);
        espacio5 = (Space) findViewById(R.id.espacio5);
        espacio6 = (Space) findViewById(R.id.espacio6);
        espacio7 = (Space) findViewById(R.id.espacio7);
        espacio8 = (Space) findViewById(R.id.espacio8);
        espacio9 = (Space) findViewById(R.id.espacio9);
        espacio10 = (Space) findViewById(R.id.espacio10);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        editor = sharedPreferences.edit();



        // Fills metrics from the default display. The height read from it is in pixels, not dp, so
        // the proportions below follow the physical resolution.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        // Every height below is an integer fraction of this one value.
        int altura = metrics.heightPixels;

        // 21% of the screen height, rounded down by integer division. For example, at 1920 px this
        // is 1920*21/100 = 40320/100 = 403. The eleven rows together then take 231% of the screen
        // height.
        alturaFilas = (altura*21)/100;
        System.out.println("altura Filas: " + alturaFilas);

        // The heights are changed on the existing LayoutParams objects during onCreate, before the
        // first layout pass, so they are used for the first measure.
        linearPrimeraFila.getLayoutParams().height = alturaFilas;
        linearSegundaFila.getLayoutParams().height = alturaFilas;
        linearTerceraFila.getLayoutParams().height = alturaFilas;
        linearCuartaFila.getLayoutParams().height = alturaFilas;
        linearQuintaFila.getLayoutParams().height = alturaFilas;
        linearSextaFila.getLayoutParams().height = alturaFilas;
        linearSeptimaFila.getLayoutParams().height = alturaFilas;
        linearOctavaFila.getLayoutParams().height = alturaFilas;
        linearNovenaFila.getLayoutParams().height = alturaFilas;
        linearDecimaFila.getLayoutParams().height = alturaFilas;
        linearUndecimaFila.getLayoutParams().height = alturaFilas;

        // 1.5% of the height, written as *15/1000 so the integer division still keeps a tenth of a
        // percent. At 1920 px, 28800/1000 = 28.
        alturaEspacios = (altura*15)/1000;
        System.out.println("altura Espacios: " + alturaEspacios);

        espacio1.getLayoutParams().height = alturaEspacios;
        espacio2.getLayoutParams().height = alturaEspacios;
        espacio3.getLayoutParams().height = alturaEspacios;
        espacio4.getLayoutParams().height = alturaEspacios;
        espacio5.getLayoutParams().height = alturaEspacios;
        espacio6.getLayoutParams().height = alturaEspacios;
        espacio7.getLayoutParams().height = alturaEspacios;
        espacio8.getLayoutParams().height = alturaEspacios;
        espacio9.getLayoutParams().height = alturaEspacios;
        espacio10.getLayoutParams().height = alturaEspacios;

        // 14.5% of the height for the space above the first row. At 1920 px, 278400/1000 = 278.
        alturaEspacioArriba = (altura*145)/1000;

        espacioArriba.getLayoutParams().height = alturaEspacioArriba;


    }

    /**
     * The click handler switches on the clicked view's id. Ids with no case do nothing, and no
     * branch calls finish(), so this menu stays on the back stack.
     */
    public void onClick(View v){
        switch (v.getId()){

            case R.id.premiumTexto:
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


                // "MenuCaminos" is written under the same key that the introduction screen fills
                // with "MainActivity", so each screen that opens Perfiles records itself as the
                // origin.
                editor.putString("activityHaciaPerfiles","MenuCaminos");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            // Only the text id goes home here, and nothing is written to preferences first.
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.botonDiario:
                // Each navigation button stores its own code, "1" to "5", under
                // "fragmentoHaciaPerfiles", committed before MainActivity starts. Changing a code
                // changes the value MainActivity finds there.
                editor.putString("fragmentoHaciaPerfiles","1");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.botonOraculo:
                editor.putString("fragmentoHaciaPerfiles","2");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.botonArbol:
                editor.putString("fragmentoHaciaPerfiles","3");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.botonCompatibilidad:
                editor.putString("fragmentoHaciaPerfiles","4");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.botonCurso:
                editor.putString("fragmentoHaciaPerfiles","5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

                /////////////////// ELEMENTOS CAMINOS /////////////////////

            case R.id.botonSinNombre:
                // From here on, each path button maps to exactly one MenuCurso_* activity and
                // writes nothing to preferences. To add a path, add a case with its button id and
                // target class.
                intent = new Intent(this, MenuCurso_SinNombre.class);
                startActivity(intent);
                break;

            case R.id.botonLaTorre:
                intent = new Intent(this, MenuCurso_LaTorre.class);
                startActivity(intent);
                break;

            case R.id.botonElJuicioFinal:
                intent = new Intent(this, MenuCurso_ElJuicioFinal.class);
                startActivity(intent);
                break;

            case R.id.botonElMago:
                intent = new Intent(this, MenuCurso_ElMago.class);
                startActivity(intent);
                break;

            case R.id.botonLaFuerza:
                intent = new Intent(this, MenuCurso_LaFuerza.class);
                startActivity(intent);
                break;

            case R.id.botonLosEnamorados:
                intent = new Intent(this, MenuCurso_LosEnamorados.class);
                startActivity(intent);
                break;

            case R.id.botonElCarro:
                intent = new Intent(this, MenuCurso_ElCarro.class);
                startActivity(intent);
                break;

            case R.id.botonElEmperador:
                intent = new Intent(this, MenuCurso_ElEmperador.class);
                startActivity(intent);
                break;

            case R.id.botonLaEmperatriz:
                intent = new Intent(this, MenuCurso_LaEmperatriz.class);
                startActivity(intent);
                break;

            case R.id.botonElSumoSacerdote:
                intent = new Intent(this, MenuCurso_ElSumoSacerdote.class);
                startActivity(intent);
                break;

            // This button id and its target class differ in wording, so search by the id when
            // tracing this path.
            case R.id.botonLaSumaSacerdotisa:
                intent = new Intent(this, MenuCurso_LaSacerdotisa.class);
                startActivity(intent);
                break;

            case R.id.botonElLoco:
                intent = new Intent(this, MenuCurso_ElLoco.class);
                startActivity(intent);
                break;

            case R.id.botonLaLuna:
                intent = new Intent(this, MenuCurso_LaLuna.class);
                startActivity(intent);
                break;

            case R.id.botonElSol:
                intent = new Intent(this, MenuCurso_ElSol.class);
                startActivity(intent);
                break;

            case R.id.botonElMundo:
                intent = new Intent(this, MenuCurso_ElMundo.class);
                startActivity(intent);
                break;

            case R.id.botonLaRuedaDeLaFortuna:
                intent = new Intent(this, MenuCurso_LaRuedaDeLaFortuna.class);
                startActivity(intent);
                break;

            // The id contains "ñ" while the target class uses "ErmitanoRead", which is plain "n".
            case R.id.botonElErmitaño:
                intent = new Intent(this, MenuCurso_ElErmitano.class);
                startActivity(intent);
                break;

            case R.id.botonLaJusticia:
                intent = new Intent(this, MenuCurso_LaJusticia.class);
                startActivity(intent);
                break;

            case R.id.botonElColgado:
                intent = new Intent(this, MenuCurso_ElColgado.class);
                startActivity(intent);
                break;

            case R.id.botonLaEstrella:
                intent = new Intent(this, MenuCurso_LaEstrella.class);
                startActivity(intent);
                break;

            case R.id.botonElDiablo:
                intent = new Intent(this, MenuCurso_ElDiablo.class);
                startActivity(intent);
                break;

            case R.id.botonLaTemplanza:
                intent = new Intent(this, MenuCurso_LaTemplanza.class);
                startActivity(intent);
                break;


        }
    }
}
