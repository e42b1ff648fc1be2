/*
 * Shows the advanced tree menu and routes taps from it. onCreate loads the default shared
 * preferences, dims the four section images and shows their lock icons, then reverses both when
 * "Suscripcion" reads "Activada". onClick switches on the tapped view's id. Navigation buttons
 * write a key through the shared editor, commit it and open MainActivity or Perfiles, while the
 * four section buttons check the subscription again and open either the section or Premium. The
 * preferences and editor are set in onCreate, so onClick relies on it having run first.
 */
package com.valsarex.kabbalah.secciones.arbol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.consulta.ConsultaPrivada;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.arbol.avanzado.EquilibrioCargas;
import com.valsarex.kabbalah.secciones.arbol.avanzado.EquilibrioSenderos;
import com.valsarex.kabbalah.secciones.arbol.avanzado.FlujosGeneral;
import com.valsarex.kabbalah.secciones.arbol.avanzado.Sobrecargas;

/**
 * Menu of the four advanced tree sections. Each section opens only while the "Suscripcion"
 * preference equals "Activada"; otherwise the tap leads to Premium.
 */
public class MenuAvanzado extends AppCompatActivity {

    /**
     * Reused by every branch of onClick; each case overwrites it before calling startActivity.
     */
    Intent intent;
    final Context contexto = this;
    ViewGroup viewGroup;
    ImageView imagenSobrecargas, imagenEquilibrioCaminos,imagenEquilibrioEsferas,imagenFlujosEnergeticos;
    ImageView candadoSobrecargas, candadoEquilibrioCaminos,candadoEquilibrioEsferas,candadoFlujosEnergeticos;


    AlertDialog.Builder builder;
    AlertDialog alertDialog ;
    View dialogView ;
    SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and used by every write in onClick, so each put is followed by
     * commit to store the value before the next screen starts.
     */
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_avanzado);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        editor = sharedPreferences.edit();



        imagenSobrecargas = findViewById(R.id.imagenSobrecargas);
        imagenEquilibrioCaminos = findViewById(R.id.imagenEquilibrioCaminos);
        imagenEquilibrioEsferas = findViewById(R.id.imagenEquilibrioEsferas);
        imagenFlujosEnergeticos = findViewById(R.id.imagenFlujosEnergeticos);

        candadoSobrecargas = findViewById(R.id.candadoSobrecargas);
        candadoEquilibrioCaminos = findViewById(R.id.candadoEquilibrioCaminos);
        candadoEquilibrioEsferas = findViewById(R.id.candadoEquilibrioEsferas);
        candadoFlujosEnergeticos = findViewById(R.id.candadoFlujosEnergeticos);

        // Locked look by default: 152 of 255 leaves each section image at about 60% opacity, while
        // the locks at 255 are fully opaque.
        imagenSobrecargas.setImageAlpha(152);
        imagenEquilibrioCaminos.setImageAlpha(152);
        imagenEquilibrioEsferas.setImageAlpha(152);
        imagenFlujosEnergeticos.setImageAlpha(152);

        candadoSobrecargas.setImageAlpha(255);
        candadoEquilibrioCaminos.setImageAlpha(255);
        candadoEquilibrioEsferas.setImageAlpha(255);
        candadoFlujosEnergeticos.setImageAlpha(255);

        // A missing key yields "Error", which fails the check, so with no stored subscription the
        // locked look stays. When the check passes, images go to full opacity and locks to alpha
        // 0, which hides them while they keep their place in the layout. The look is set here in
        // onCreate only.
        if(sharedPreferences.getString("Suscripcion","Error").equals( "Activada")){
            imagenSobrecargas.setImageAlpha(255);
            imagenEquilibrioCaminos.setImageAlpha(255);
            imagenEquilibrioEsferas.setImageAlpha(255);
            imagenFlujosEnergeticos.setImageAlpha(255);
            candadoSobrecargas.setImageAlpha(0);
            candadoEquilibrioCaminos.setImageAlpha(0);
            candadoEquilibrioEsferas.setImageAlpha(0);
            candadoFlujosEnergeticos.setImageAlpha(0);
        }
    }

    /**
     * Dispatches on the id of the tapped view; an id not listed below matches no case and nothing
     * happens.
     */
    public void onClick(View view) {
        switch (view.getId()){

            // Opens MainActivity without writing "fragmentoHaciaPerfiles", so any value left from
            // an earlier tap stays stored.
            case R.id.inicioTexto:
                intent = new Intent(MenuAvanzado.this, MainActivity.class);
                startActivity(intent);
                break;

            // No break here: the profile icon falls through to the profile text case and behaves
            // the same way.
            case  R.id.perfiles:

            case  R.id.perfilesTexto:
                PreferenceManager.getDefaultSharedPreferences(contexto).edit();

                //TRANSMITIR A PERFILES DESDE DONDE LLAMO
                editor.putString("activityHaciaPerfiles", "MenuAvanzado");
                // commit writes synchronously, so "MenuAvanzado" is already stored under
                // "activityHaciaPerfiles" when Perfiles starts.
                editor.commit();

                intent = new Intent(MenuAvanzado.this, Perfiles.class);
                startActivity(intent);
                break;

            // Each of the five bottom buttons stores a number under "fragmentoHaciaPerfiles" and
            // then opens MainActivity: botonDiario 1, botonOraculo 2, botonArbol 3,
            // botonCompatibilidad 4, botonCurso 5. For example, tapping botonArbol leaves "3" in
            // the preferences before MainActivity starts.
            case      R.id.botonOraculo:
                editor.putString("fragmentoHaciaPerfiles", "2");
                editor.commit();
                intent = new Intent(
                        MenuAvanzado.this,
                        MainActivity.class);
                startActivity(intent);
                break;

            case  R.id.botonArbol:
                editor.putString("fragmentoHaciaPerfiles", "3");
                editor.commit();
                intent = new Intent(
                        MenuAvanzado.this,
                        MainActivity.class);
                startActivity(intent);
                break;

            case   R.id.botonCompatibilidad:
                editor.putString("fragmentoHaciaPerfiles", "4");
                editor.commit();
                intent = new Intent(
                        MenuAvanzado.this,
                        MainActivity.class);
                startActivity(intent);
                break;

            case  R.id.botonCurso:
                editor.putString("fragmentoHaciaPerfiles", "5");
                editor.commit();
                intent = new Intent(
                        MenuAvanzado.this,
                        MainActivity.class);
                startActivity(intent);
                break;

            case  R.id.botonDiario:
                editor.putString("fragmentoHaciaPerfiles", "1");
                editor.commit();
                intent = new Intent(
                        MenuAvanzado.this,
                        MainActivity.class);
                startActivity(intent);
                break;

            case   R.id.premiumTexto:

                // Both branches open Premium, so "contadorUso" does not change where the
                // user is sent.
                if(sharedPreferences.contains("contadorUso")){
                    intent = new Intent(MenuAvanzado.this, Premium.class);

                }else{
                    intent = new Intent(MenuAvanzado.this, Premium.class);

                }
                startActivity(intent);
                break;


            // Opens ConsultaPrivada directly, with no subscription check and no preference write.
            case  R.id.botonLecturaPrivada:

                intent = new Intent(MenuAvanzado.this, ConsultaPrivada.class);
                startActivity(intent);

                break;



            // The four section cases share one pattern. The subscription is read again at tap
            // time, so access follows the stored value even if the lock images set in onCreate no
            // longer match it.
            case  R.id.botonSobrecargas:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);

                // equals is case-sensitive, so "activada" or "Activada " with a trailing space
                // fails the check just like the "Error" default.
                if(sharedPreferences.getString("Suscripcion","Error").equals( "Activada")){
                    intent = new Intent(MenuAvanzado.this, Sobrecargas.class);
                    startActivity(intent);
                }else {
                    // As in the premiumTexto case, both branches build the same Premium intent.
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(MenuAvanzado.this, Premium.class);
                    } else {
                        intent = new Intent(MenuAvanzado.this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;


            case  R.id.botonEquilibrioCaminos:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if(sharedPreferences.getString("Suscripcion","Error").equals( "Activada")){
                    // The names do not line up here: botonEquilibrioCaminos opens
                    // EquilibrioSenderos, and botonEquilibrioEsferas below opens EquilibrioCargas.
                    // Check both sides before renaming either one.
                    intent = new Intent(MenuAvanzado.this, EquilibrioSenderos.class);
                    startActivity(intent);
                }else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(MenuAvanzado.this, Premium.class);
                    } else {
                        intent = new Intent(MenuAvanzado.this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            case  R.id.botonEquilibrioEsferas:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if(sharedPreferences.getString("Suscripcion","Error").equals( "Activada")){
                    intent = new Intent(MenuAvanzado.this, EquilibrioCargas.class);
                    startActivity(intent);
                }else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(MenuAvanzado.this, Premium.class);
                    } else {
                        intent = new Intent(MenuAvanzado.this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

            case  R.id.botonFlujosEnergeticos:
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
                if(sharedPreferences.getString("Suscripcion","Error").equals( "Activada")){
                    // botonFlujosEnergeticos opens FlujosGeneral once the subscription check
                    // passes.
                    intent = new Intent(MenuAvanzado.this, FlujosGeneral.class);
                    startActivity(intent);
                }else {
                    if (sharedPreferences.contains("contadorUso")) {
                        intent = new Intent(MenuAvanzado.this, Premium.class);
                    } else {
                        intent = new Intent(MenuAvanzado.this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;

        }
    }
}
