/*
 * Shows the Jesed lesson text and moves the user on to MenuCurso_Gevurah. onCreate stores "2-4"
 * under "ProgresoCurso" before binding views and loading the text resource. onClick then sends
 * each tapped control to MainActivity, Perfiles, the Gevurah page or Premium. Back first stores
 * "5" under "fragmentoHaciaPerfiles". The profile controls first store "MainActivity" under
 * "activityHaciaPerfiles". Passing no intent extras, the page shares state only through those
 * preferences. Gevurah checks the subscription itself, so this page opens it for every user.
 */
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

public class MenuCurso_Jesed extends AppCompatActivity {
    TextView txtMostrar1;
    /**
     * Context used for all default shared-preferences access in the class.
     */
    final Context contexto = this;
    /**
     * Overwritten in every onClick branch before startActivity, so each tap builds its own Intent.
     */
    Intent intent;
    LinearLayout botonRetroceder;
    ImageButton inicio,perfiles,informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__jesed);

        //guardar progreso del curso
        SharedPreferences preferenciasProgreso = PreferenceManager.getDefaultSharedPreferences(contexto);
        // Sits between Binah's "2-3" and Gevurah's "2-5". Since putString overwrites, going back
        // to an earlier page lowers the stored value again.
        SharedPreferences.Editor def_editor=preferenciasProgreso.edit();
        def_editor.putString("ProgresoCurso","2-4");
        def_editor.commit();

        txtMostrar1=(TextView)findViewById(R.id.txtMostrar1);
        botonRetroceder=(LinearLayout)findViewById(R.id.botonRetroceder);
        inicio=(ImageButton) findViewById(R.id.inicio);
        perfiles=(ImageButton) findViewById(R.id.perfiles);
        informacion=(ImageButton) findViewById(R.id.informacion);
        botonSiguiente=(Button)findViewById(R.id.botonSiguiente);
        layoutSiguiente=(LinearLayout)findViewById(R.id.layoutSiguiente);

        txtMostrar1.setText(getResources().getString(R.string.textoCursoJesed));
    }

    public void onClick (View v){
        // Dispatches on the tapped view's id. Ids without a case are ignored.
        switch(v.getId()){

            case(R.id.botonRetroceder):
            case(R.id.btVolver):
                // Committed before MainActivity starts, so the value is already stored. The inicio
                // branch below does not write it and leaves the previous value.
                SharedPreferences preferenciasConfiguracionDestino = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor=preferenciasConfiguracionDestino.edit();
                def_editor.putString("fragmentoHaciaPerfiles","5");
                def_editor.commit();

                intent=new Intent(MenuCurso_Jesed.this,MainActivity.class);
                startActivity(intent);
                break;
            case(R.id.botonSiguiente):
            case(R.id.layoutSiguiente):
                // Opens Gevurah without checking a subscription here. Only Gevurah's own next step
                // is gated.
                intent=new Intent(this, MenuCurso_Gevurah.class);
                startActivity(intent);
                break;
            case(R.id.perfiles):
                // perfiles and perfilesTexto perform the same preference write and open Perfiles.
                SharedPreferences preferenciasConfiguracion = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor1=preferenciasConfiguracion.edit();
                def_editor1.putString("activityHaciaPerfiles","MainActivity");
                def_editor1.commit();

                intent=new Intent(MenuCurso_Jesed.this,Perfiles.class);
                startActivity(intent);
                break;
            case(R.id.perfilesTexto):
                SharedPreferences preferenciasConfig = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor2=preferenciasConfig.edit();
                def_editor2.putString("activityHaciaPerfiles","MainActivity");
                def_editor2.commit();

                intent=new Intent(MenuCurso_Jesed.this,Perfiles.class);
                startActivity(intent);
                break;
            // inicio and inicioTexto both open MainActivity and leave all preferences unchanged.
            case(R.id.inicio):
                intent=new Intent(MenuCurso_Jesed.this,MainActivity.class);
                startActivity(intent);
                break;
            case(R.id.inicioTexto):
                intent=new Intent(MenuCurso_Jesed.this,MainActivity.class);
                startActivity(intent);
                break;
            case(R.id.informacion):
                SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Either branch opens Premium regardless of "contadorUso".
                if (preferencias.contains("contadorUso")) {
                    intent=new Intent(this,Premium.class);
                }else{
                    intent=new Intent(this,Premium.class);
                }
                startActivity(intent);
                break;
            // Repeats the informacion branch, so this tap also leads to Premium.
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
