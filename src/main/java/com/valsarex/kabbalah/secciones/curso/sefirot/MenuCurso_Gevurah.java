/*
 * Shows the Gevurah lesson and gates the step to MenuCurso_Tiferet on the stored "Suscripcion"
 * preference. onCreate stores "2-5" as course progress, then sets the alphas of the Tiferet
 * preview and lock from that preference. onClick reads the preference again when next is tapped. A
 * value changed after onCreate therefore affects the click, while the two images keep the look set
 * at creation. The other controls follow the sibling course pages: back writes
 * "fragmentoHaciaPerfiles" before MainActivity, the profile controls write "activityHaciaPerfiles"
 * before Perfiles, and information or premium open Premium.
 */
package com.valsarex.kabbalah.secciones.curso.sefirot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;

/**
 * Course page that saves the position as "2-5". It dims the next lesson's picture and shows a lock
 * unless "Suscripcion" is "Activada". Without a subscription, "next" leads to Premium
 * instead of MenuCurso_Tiferet.
 */
public class MenuCurso_Gevurah extends AppCompatActivity {
    TextView txtMostrar1;
    /**
     * Every getDefaultSharedPreferences call in the class goes through this context, so all of
     * them reach the same preferences file.
     */
    final Context contexto = this;
    Intent intent;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    ViewGroup viewGroup;
    View dialogView;
    LinearLayout botonRetroceder;
    ImageButton inicio, perfiles, informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;
    /**
     * Preview of the next lesson. Its alpha and candadoTiferet's alpha are set together in
     * onCreate, giving a locked or an unlocked look.
     */
    ImageView imagencitaTiferet;
    ImageView candadoTiferet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__gevurah);

        //Leer la preferencia de pago
        SharedPreferences preferenciaTipodePago = PreferenceManager.getDefaultSharedPreferences(contexto);

        //guardar progreso del curso
        SharedPreferences preferenciasProgreso = PreferenceManager.getDefaultSharedPreferences(contexto);
        // Saved as "2-5", one step after Jesed's "2-4". Because putString overwrites, reopening an
        // earlier page lowers the value again.
        SharedPreferences.Editor def_editor = preferenciasProgreso.edit();
        def_editor.putString("ProgresoCurso", "2-5");
        def_editor.commit();

        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);
        imagencitaTiferet = (ImageView) findViewById(R.id.imagencitaTiferet);
        candadoTiferet = (ImageView) findViewById(R.id.candadoTiferet);

        //atenuar la imagencita y mostrar el candado mientras no haya suscripcion
        imagencitaTiferet.setImageAlpha(114);
        candadoTiferet.setImageAlpha(255);

        // Needs an exact, case-sensitive match on "Activada". A missing key returns "Error", and
        // any other string leaves the locked look. With a match, the preview becomes fully opaque
        // (255) and the lock fully transparent (0). A non-String value stored under the key would
        // make getString throw ClassCastException.
        if (preferenciaTipodePago.getString("Suscripcion", "Error").equals("Activada")) {
            imagencitaTiferet.setImageAlpha(255);
            candadoTiferet.setImageAlpha(0);
        }

        txtMostrar1.setText(getResources().getString(R.string.textoCursoGevurah));
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case (R.id.botonRetroceder):
            case (R.id.btVolver):
                // Committed synchronously before MainActivity starts. The inicio branch does not
                // write this key, so it leaves the last stored value.
                SharedPreferences preferenciasConfiguracionDestino = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor = preferenciasConfiguracionDestino.edit();
                def_editor.putString("fragmentoHaciaPerfiles", "5");
                def_editor.commit();

                intent = new Intent(MenuCurso_Gevurah.this, MainActivity.class);
                startActivity(intent);
                break;
            case (R.id.botonSiguiente):
            case (R.id.layoutSiguiente):
                // Read again on each tap instead of reusing the onCreate result, so the gate
                // follows the value stored at click time.
                SharedPreferences preferenciaTipodePago = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Same exact-match rule as in onCreate: only "Activada" leads on. A missing key,
                // through the "Error" default, always goes to Premium.
                if (preferenciaTipodePago.getString("Suscripcion", "Error").equals("Activada")) {
                    intent = new Intent(this, MenuCurso_Tiferet.class);
                    startActivity(intent);
                } else {
                    SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(contexto);
                    // Either branch opens Premium, so "contadorUso" does not change the
                    // destination.
                    if (preferencias.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }
                    startActivity(intent);
                }
                break;
            case (R.id.perfiles):
                // perfiles and perfilesTexto run the same write and open the same target.
                SharedPreferences preferenciasConfiguracion = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor1 = preferenciasConfiguracion.edit();
                def_editor1.putString("activityHaciaPerfiles", "MainActivity");
                def_editor1.commit();

                intent = new Intent(MenuCurso_Gevurah.this, Perfiles.class);
                startActivity(intent);
                break;
            case (R.id.perfilesTexto):
                SharedPreferences preferenciasConfig = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor2 = preferenciasConfig.edit();
                def_editor2.putString("activityHaciaPerfiles", "MainActivity");
                def_editor2.commit();

                intent = new Intent(MenuCurso_Gevurah.this, Perfiles.class);
                startActivity(intent);
                break;
            // inicio and inicioTexto both open MainActivity and change no preference.
            case (R.id.inicio):
                intent = new Intent(MenuCurso_Gevurah.this, MainActivity.class);
                startActivity(intent);
                break;
            case (R.id.inicioTexto):
                intent = new Intent(MenuCurso_Gevurah.this, MainActivity.class);
                startActivity(intent);
                break;
            // Both branches lead to Premium, whether or not "contadorUso" exists.
            case (R.id.informacion):
                SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (preferencias.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            // Repeats the informacion branch, so a tap here also reaches Premium.
            case (R.id.premiumTexto):
                SharedPreferences preferenciasPremium = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (preferenciasPremium.contains("contadorUso")) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);

                break;
        }

    }
}
