/*
 * Shows the Binah lesson text and sends taps on its controls to other screens. onCreate first
 * stores "2-3" under "ProgresoCurso" in the default shared preferences, then binds the views and
 * fills txtMostrar1 from a string resource. onClick switches on the tapped view's id. Back stores
 * "5" under "fragmentoHaciaPerfiles" and opens MainActivity. Next opens MenuCurso_Jesed. The
 * profile controls store "MainActivity" under "activityHaciaPerfiles" and open Perfiles. The
 * information and premium controls open Premium. No intent carries extras, so state reaches other
 * screens only through these preference keys.
 */
package com.valsarex.kabbalah.secciones.curso.sefirot;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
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

public class MenuCurso_Binah extends AppCompatActivity {
    TextView txtMostrar1;
    /**
     * Holds this activity as a Context. Every preference read and write in the class goes through
     * it to reach the default shared preferences.
     */
    final Context contexto = this;
    /**
     * Shared by all branches of onClick. Each branch assigns a new Intent before calling
     * startActivity, so no value from an earlier tap is reused.
     */
    Intent intent;
    private static final String TAG = "MenuCurso_Binah";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    LinearLayout botonRetroceder;
    ImageButton inicio,perfiles,informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    Handler handler= new Handler();
    Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__binah);

        //guardar progreso del curso
        SharedPreferences preferenciasProgreso = PreferenceManager.getDefaultSharedPreferences(contexto);
        // putString overwrites, so the key holds the page opened last, not the furthest one
        // reached. Opening Jokmah after this page sets it back from "2-3" to "2-2". commit writes
        // synchronously, so the value is stored before the layout is even filled.
        SharedPreferences.Editor def_editor=preferenciasProgreso.edit();
        def_editor.putString("ProgresoCurso","2-3");
        def_editor.commit();

        txtMostrar1=(TextView)findViewById(R.id.txtMostrar1);
        botonRetroceder=(LinearLayout)findViewById(R.id.botonRetroceder);
        inicio=(ImageButton) findViewById(R.id.inicio);
        perfiles=(ImageButton) findViewById(R.id.perfiles);
        informacion=(ImageButton) findViewById(R.id.informacion);
        botonSiguiente=(Button)findViewById(R.id.botonSiguiente);
        layoutSiguiente=(LinearLayout)findViewById(R.id.layoutSiguiente);

        txtMostrar1.setText(getResources().getString(R.string.textoCursoBinah));
    }

    /**
     * Dispatches on the id of the tapped view. An id with no matching case falls through the
     * switch and does nothing.
     */
    public void onClick (View v){
        switch(v.getId()){

            case(R.id.botonRetroceder):
            case(R.id.btVolver):
                // The value is committed before MainActivity starts, so it is already stored when
                // that activity runs. The inicio branch below skips this write and leaves whatever
                // value was stored last.
                SharedPreferences preferenciasConfiguracionDestino = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor=preferenciasConfiguracionDestino.edit();
                def_editor.putString("fragmentoHaciaPerfiles","5");
                def_editor.commit();

                intent=new Intent(MenuCurso_Binah.this,MainActivity.class);
                startActivity(intent);
                break;
            case(R.id.botonSiguiente):
            case(R.id.layoutSiguiente):
                // Next step in the lesson chain. Unlike the Gevurah page, this step has no
                // subscription check.
                intent=new Intent(contexto,MenuCurso_Jesed.class);
                startActivity(intent);
                break;
            case(R.id.perfiles):
                SharedPreferences preferenciasConfiguracion = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor1=preferenciasConfiguracion.edit();
                // perfiles and perfilesTexto repeat the same write and target. Either tap stores
                // "MainActivity" under "activityHaciaPerfiles" before Perfiles opens.
                def_editor1.putString("activityHaciaPerfiles","MainActivity");
                def_editor1.commit();

                intent=new Intent(MenuCurso_Binah.this,Perfiles.class);
                startActivity(intent);
                break;
            case(R.id.perfilesTexto):
                SharedPreferences preferenciasConfig = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor2=preferenciasConfig.edit();
                def_editor2.putString("activityHaciaPerfiles","MainActivity");
                def_editor2.commit();

                intent=new Intent(MenuCurso_Binah.this,Perfiles.class);
                startActivity(intent);
                break;
            case(R.id.inicio):
                // inicio and inicioTexto both start MainActivity without writing any preference.
                intent=new Intent(MenuCurso_Binah.this,MainActivity.class);
                startActivity(intent);
                break;
            case(R.id.inicioTexto):
                intent=new Intent(MenuCurso_Binah.this,MainActivity.class);
                startActivity(intent);
                break;
            case(R.id.informacion):
                SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both branches open Premium, so the presence of "contadorUso" does not
                // change the destination here.
                if (preferencias.contains("contadorUso")) {
                    intent=new Intent(this,Premium.class);
                }else{
                    intent=new Intent(this,Premium.class);
                }
                startActivity(intent);
                break;
            // Repeats the informacion branch, so this tap also reaches Premium.
            case (R.id.premiumTexto):
                SharedPreferences preferenciasPremium = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (preferenciasPremium.contains("contadorUso")) {
                    intent=new Intent(this,Premium.class);
                }else{
                    intent=new Intent(this,Premium.class);
                }
                startActivity(intent);
                break;
        }

    }
}
