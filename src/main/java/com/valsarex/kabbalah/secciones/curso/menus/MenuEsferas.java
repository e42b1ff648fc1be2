/*
 * Shows the course menu of ten sphere buttons. onCreate sets the heights of five layout rows and
 * their spacers as fixed shares of the display height. It draws five of the spheres dimmed under
 * opaque lock icons, and shows them at full opacity with the locks hidden when the default
 * preferences hold "Suscripcion" equal to "Activada". onClick routes each tap by view id: those
 * five spheres re-read that flag and open their course screen or Premium, and the other five open
 * their course screens directly. The navigation and profile buttons store a string code in the
 * same preferences before starting MainActivity or Perfiles, using the sharedPreferences and
 * editor fields that onCreate sets.
 */
package com.valsarex.kabbalah.secciones.curso.menus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Binah;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Gevurah;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Hod;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Jesed;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Jokmah;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Keter;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Maljut;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Netzaj;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Tiferet;
import com.valsarex.kabbalah.secciones.curso.sefirot.MenuCurso_Yesod;

public class MenuEsferas extends AppCompatActivity {

    /**
     * These five rows get their heights from alturaFilas in onCreate, which replaces whatever
     * height the layout declares.
     */
    LinearLayout linearPrimeraFila, linearSegundaFila, linearTerceraFila, linearCuartaFila, linearQuintaFila;
    /**
     * espacioArriba takes alturaEspacioArriba, and espacio1 to espacio5 all take alturaEspacios.
     */
    Space espacioArriba, espacio1, espacio2, espacio3, espacio4, espacio5;

    /**
     * Every branch of onClick reassigns this, so it only holds the latest Intent built.
     */
    Intent intent; //Declarar nuevo intent

    /**
     * These are the five spheres whose access depends on the subscription flag; their alpha gives
     * the locked or unlocked look.
     */
    ImageView imagenTiferet, imagenNetzaj, imagenHod, imagenYesod, imagenMaljut;
    /**
     * There is one lock overlay per gated sphere, and each becomes invisible through alpha 0 when
     * the subscription is active.
     */
    ImageView candadoTiferet, candadoNetzaj, candadoHod, candadoYesod, candadoMaljut;

    /**
     * The default preferences are opened in onCreate, and onClick fetches them again in the gated
     * and profile branches, so each tap reads the value stored at that moment.
     */
    SharedPreferences sharedPreferences;
    /**
     * This editor is created once in onCreate and reused by the navigation branches; the profile
     * branch replaces it with a fresh one.
     */
    SharedPreferences.Editor editor;

    /**
     * These pixel heights come from the display height in onCreate; for example, 1920 px gives
     * rows of 403, spacers of 28 and a top space of 278.
     */
    int alturaFilas, alturaEspacios, alturaEspacioArriba;

    /**
     * This is the activity itself, used as the Context for PreferenceManager, and it is set at
     * construction, so it exists before onCreate runs.
     */
    final Context contexto = this;
    View dialogView;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    ViewGroup viewGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_esferas);

        //SharedPreferences
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        // This has to happen before any tap, because the navigation branches of onClick use editor
        // without creating it.
        editor = sharedPreferences.edit();

        //Conectar linear layouts
        linearPrimeraFila = (LinearLayout) findViewById(R.id.linearPrimeraFila);
        linearSegundaFila = (LinearLayout) findViewById(R.id.linearSegundaFila);
        linearTerceraFila = (LinearLayout) findViewById(R.id.linearTerceraFila);
        linearCuartaFila = (LinearLayout) findViewById(R.id.linearCuartaFila);
        linearQuintaFila = (LinearLayout) findViewById(R.id.linearQuintaFila);

        //Conectar espacios
        espacioArriba = (Space) findViewById(R.id.espacioArriba);
        espacio1 = (Space) findViewById(R.id.espacio1);
        espacio2 = (Space) findViewById(R.id.espacio2);
        espacio3 = (Space) findViewById(R.id.espacio3);
        espacio4 = (Space) findViewById(R.id.espacio4);
        espacio5 = (Space) findViewById(R.id.espacio5);

        //Conecta ImageViews
        imagenTiferet = (ImageView) findViewById(R.id.imagenTiferet);
        imagenNetzaj = (ImageView) findViewById(R.id.imagenNetzaj);
        imagenHod = (ImageView) findViewById(R.id.imagenHod);
        imagenYesod = (ImageView) findViewById(R.id.imagenYesod);
        imagenMaljut = (ImageView) findViewById(R.id.imagenMaljut);

        candadoTiferet = (ImageView) findViewById(R.id.candadoTiferet);
        candadoNetzaj = (ImageView) findViewById(R.id.candadoNetzaj);
        candadoHod = (ImageView) findViewById(R.id.candadoHod);
        candadoYesod = (ImageView) findViewById(R.id.candadoYesod);
        candadoMaljut = (ImageView) findViewById(R.id.candadoMaljut);

        //transparencia ImageViews
        imagenTiferet.setImageAlpha(152);
        // Alpha runs from 0 to 255, and 152, applied to Tiferet above and to the four below,
        // leaves each gated sphere about 60% opaque as its locked look.
        imagenNetzaj.setImageAlpha(152);
        imagenHod.setImageAlpha(152);
        imagenYesod.setImageAlpha(152);
        imagenMaljut.setImageAlpha(152);

        // The locks start fully opaque, and only the subscription check below can hide them.
        candadoTiferet.setImageAlpha(255);
        candadoNetzaj.setImageAlpha(255);
        candadoHod.setImageAlpha(255);
        candadoYesod.setImageAlpha(255);
        candadoMaljut.setImageAlpha(255);

        //Organizar ImageViews

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // heightPixels from these metrics is the only input for every size computed below.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;

        // Multiplying before dividing keeps integer precision: 1920*21 = 40320, then /100 = 403
        // with the .2 dropped, while 21/100 done first would give 0.
        alturaFilas = (height*21/100);
        System.out.println("altura Filas: " + alturaFilas);

        // Changing the params in onCreate needs no requestLayout, because the first layout pass
        // has not run yet and will read these heights.
        linearPrimeraFila.getLayoutParams().height = alturaFilas;
        linearSegundaFila.getLayoutParams().height = alturaFilas;
        linearTerceraFila.getLayoutParams().height = alturaFilas;
        linearCuartaFila.getLayoutParams().height = alturaFilas;
        linearQuintaFila.getLayoutParams().height = alturaFilas;

        // This is 1.5% of the height; for example, 1920*15 = 28800, then /1000 = 28 px.
        alturaEspacios = (height*15/1000);
        System.out.println("altura Espacios: " + alturaEspacios);

        espacio1.getLayoutParams().height = alturaEspacios;
        espacio2.getLayoutParams().height = alturaEspacios;
        espacio3.getLayoutParams().height = alturaEspacios;
        espacio4.getLayoutParams().height = alturaEspacios;
        espacio5.getLayoutParams().height = alturaEspacios;

        // This is 14.5% of the height above the first row; for example, 1920*145/1000 = 278 px.
        alturaEspacioArriba = (height*145/1000);
        espacioArriba.getLayoutParams().height = alturaEspacioArriba;

        //Con suscripcion activa, mostrar las esferas sin candado
        if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
            // Only the exact stored value "Activada" gets here, and a missing key falls back to
            // "Error" and keeps the locked look. This runs once per creation, so a flag that
            // changes while the activity lives only shows after the activity is recreated.
            imagenTiferet.setImageAlpha(255);
            imagenNetzaj.setImageAlpha(255);
            imagenHod.setImageAlpha(255);
            imagenYesod.setImageAlpha(255);
            imagenMaljut.setImageAlpha(255);

            candadoTiferet.setImageAlpha(0);
            candadoNetzaj.setImageAlpha(0);
            candadoHod.setImageAlpha(0);
            candadoYesod.setImageAlpha(0);
            candadoMaljut.setImageAlpha(0);
        }

    }

    /**
     * It is public and takes one View, the form that the android:onClick attribute calls. The
     * switch on view.getId() sends each button to its destination, and an id not listed does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.botonHod:
                // The flag is read again at tap time instead of relying on the look set in
                // onCreate, and without "Activada" the tap opens Premium instead of the Hod
                // course. The Netzaj, Tiferet, Yesod and Maljut cases repeat this same gate.
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, MenuCurso_Hod.class);
                    startActivity(intent);  //Activity que se activa usando el stack
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            case R.id.botonNetzaj:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, MenuCurso_Netzaj.class);
                    startActivity(intent);  //Activity que se activa usando el stack
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            case R.id.botonTiferet:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, MenuCurso_Tiferet.class);
                    startActivity(intent);  //Activity que se activa usando el stack
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            case R.id.botonYesod:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, MenuCurso_Yesod.class);
                    startActivity(intent);  //Activity que se activa usando el stack
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            case R.id.botonMaljut:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (sharedPreferences.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, MenuCurso_Maljut.class);
                    startActivity(intent);  //Activity que se activa usando el stack
                } else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            case R.id.botonGevurah:
                // From here on, the five remaining spheres open their course screens with no
                // subscription check.
                intent = new Intent(this, MenuCurso_Gevurah.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonJesed:
                intent = new Intent(this, MenuCurso_Jesed.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonBinah:
                intent = new Intent(this, MenuCurso_Binah.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonJokmah:
                intent = new Intent(this, MenuCurso_Jokmah.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonKeter:
                intent = new Intent(this, MenuCurso_Keter.class);
                startActivity(intent);  //Activity que se activa usando el stack
                break;

            case R.id.botonArbol:
                // Each navigation button stores its own code under fragmentoHaciaPerfiles: Diario
                // 1, Oraculo 2, Arbol 3, Compatibilidad 4 and Curso 5. commit writes
                // synchronously, so the value is stored before MainActivity is started.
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

            case R.id.inicioTexto:
                // This starts MainActivity without writing fragmentoHaciaPerfiles, so the code
                // left by the last navigation tap stays stored.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.premiumTexto:
                // Premium opens here whatever the subscription state.
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (sharedPreferences.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;

            case R.id.perfiles:
            // The profile icon and its label both fall through to this one case.
            case R.id.perfilesTexto:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                editor = sharedPreferences.edit();
                // This menu is recorded as the origin under activityHaciaPerfiles before Perfiles
                // is opened.
                editor.putString("activityHaciaPerfiles", "MenuEsferas");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

        }
    }

}
