/*
 * Shows the Hod lesson text and links it straight to MenuCurso_Yesod, with no subscription check.
 * onCreate stores "2-8" under "ProgresoCurso", binds the views and loads the lesson text from a
 * string resource. onClick switches on the tapped view's id. Back stores "5" under
 * "fragmentoHaciaPerfiles" before opening MainActivity. The profile controls store "MainActivity"
 * under "activityHaciaPerfiles" before opening Perfiles. The information and premium controls open
 * Premium. No intent carries extras; other screens see this page's effects only through those
 * preference keys.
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

public class MenuCurso_Hod extends AppCompatActivity {
    TextView txtMostrar1;
    /**
     * The single Context used for every shared-preferences call in the class, so each read and
     * write reaches the same default file.
     */
    final Context contexto = this;
    /**
     * Reassigned in each onClick branch just before startActivity, so no value from an earlier tap
     * is reused.
     */
    Intent intent;
    LinearLayout botonRetroceder;
    ImageButton inicio,perfiles,informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__hod);

        //guardar progreso del curso
        SharedPreferences preferenciasProgreso = PreferenceManager.getDefaultSharedPreferences(contexto);
        // Overwrites any earlier progress. After this page the key holds "2-8", even if a page
        // with a different value was opened before.
        SharedPreferences.Editor def_editor=preferenciasProgreso.edit();
        def_editor.putString("ProgresoCurso","2-8");
        def_editor.commit();

        txtMostrar1=(TextView)findViewById(R.id.txtMostrar1);
        botonRetroceder=(LinearLayout)findViewById(R.id.botonRetroceder);
        inicio=(ImageButton) findViewById(R.id.inicio);
        perfiles=(ImageButton) findViewById(R.id.perfiles);
        informacion=(ImageButton) findViewById(R.id.informacion);
        botonSiguiente=(Button)findViewById(R.id.botonSiguiente);
        layoutSiguiente=(LinearLayout)findViewById(R.id.layoutSiguiente);

        txtMostrar1.setText(getResources().getString(R.string.textoCursoHod));
    }

    public void onClick (View v){
        // Only the listed ids do anything. Any other view id falls through the switch without
        // effect.
        switch(v.getId()){

            case(R.id.botonRetroceder):
            case(R.id.btVolver):
                // Committed synchronously, so the value is stored before MainActivity starts. The
                // inicio branch skips this write and leaves the previous value in place.
                SharedPreferences preferenciasConfiguracionDestino = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor=preferenciasConfiguracionDestino.edit();
                def_editor.putString("fragmentoHaciaPerfiles","5");
                def_editor.commit();

                intent=new Intent(MenuCurso_Hod.this,MainActivity.class);
                startActivity(intent);
                break;
            case(R.id.botonSiguiente):
            case(R.id.layoutSiguiente):
                // Next lesson in the chain. Unlike the Gevurah page, there is no subscription gate
                // here.
                intent=new Intent(this, MenuCurso_Yesod.class);
                startActivity(intent);
                break;
            case(R.id.perfiles):
                // Same write and target as perfilesTexto below, so both controls behave the same
                // way.
                SharedPreferences preferenciasConfiguracion = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor1=preferenciasConfiguracion.edit();
                def_editor1.putString("activityHaciaPerfiles","MainActivity");
                def_editor1.commit();

                intent=new Intent(MenuCurso_Hod.this,Perfiles.class);
                startActivity(intent);
                break;
            case(R.id.perfilesTexto):
                SharedPreferences preferenciasConfig = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor def_editor2=preferenciasConfig.edit();
                def_editor2.putString("activityHaciaPerfiles","MainActivity");
                def_editor2.commit();

                intent=new Intent(MenuCurso_Hod.this,Perfiles.class);
                startActivity(intent);
                break;
            // inicio and inicioTexto open MainActivity without writing any preference.
            case(R.id.inicio):
                intent=new Intent(MenuCurso_Hod.this,MainActivity.class);
                startActivity(intent);
                break;
            case(R.id.inicioTexto):
                intent=new Intent(MenuCurso_Hod.this,MainActivity.class);
                startActivity(intent);
                break;
            case(R.id.informacion):
                SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both branches open Premium, so "contadorUso" has no effect on where this
                // goes.
                if (preferencias.contains("contadorUso")) {
                    intent=new Intent(this,Premium.class);
                }else{
                    intent=new Intent(this,Premium.class);
                }
                startActivity(intent);
                break;
            // Repeats the informacion branch, so both taps lead to Premium.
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
