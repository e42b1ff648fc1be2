/*
 * Shows one course lesson and sends taps to other screens. onCreate commits "3-18" under the
 * "ProgresoCurso" preference, then binds the views and loads the lesson text from a string
 * resource. onClick switches on the tapped view's id and starts MainActivity, Perfiles, Premium or
 * the next lesson, MenuCurso_ElSol. Any preference write for a route is committed before that
 * route's activity is started.
 */
package com.valsarex.kabbalah.secciones.curso.senderos;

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

public class MenuCurso_LaLuna extends AppCompatActivity {
    final Context contexto = this;
    TextView txtMostrar1;
    ImageButton inicio, perfiles, informacion;
    LinearLayout botonRetroceder;
    Button botonSiguiente;
    /**
     * Shared by every onClick branch, and each branch assigns a new Intent to it before calling
     * startActivity.
     */
    Intent intent;
    LinearLayout layoutSiguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__la_luna);
        // commit() writes synchronously, so the value is stored before the rest of onCreate runs.
        // Each lesson screen overwrites this key, so it holds the value of the last screen that
        // wrote it.
        SharedPreferences.Editor editorProgreso = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
        editorProgreso.putString("ProgresoCurso" , "3-18");
        editorProgreso.commit();
        // Each cast throws ClassCastException if the layout's view with that id has a different
        // type.
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);
        txtMostrar1.setText(this.getResources().getString(R.string.textoCursoLaLuna));
    }

    /**
     * The class implements no listener interface, so this runs only when clicks are routed to it.
     * Ids like btVolver or premiumTexto have no field here and are matched by id alone.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.botonRetroceder:
            case R.id.btVolver:
                // Unlike the inicio links, going back first commits "5" under
                // "fragmentoHaciaPerfiles", so the value is stored before MainActivity starts.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("fragmentoHaciaPerfiles","5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // Leaves "fragmentoHaciaPerfiles" untouched, so a value saved by an earlier back tap
            // stays in place.
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
                // Commits "MainActivity" as the origin before Perfiles opens, and the
                // perfilesTexto case makes the same write.
                SharedPreferences.Editor editor5 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor5.putString("activityHaciaPerfiles","MainActivity");
                editor5.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.informacion:
                SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both branches open Premium, so whether "contadorUso" exists does not
                // change where this goes.
                if(datos.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                }else{
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfilesTexto:
                SharedPreferences.Editor editor55 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor55.putString("activityHaciaPerfiles","MainActivity");
                editor55.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.premiumTexto:
                SharedPreferences datos2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                if(datos2.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                }else{
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;
            // The button and its layout both lead to MenuCurso_ElSol, and this activity is not
            // finished here.
            case R.id.layoutSiguiente:
            case R.id.botonSiguiente:
                intent = new Intent(this, MenuCurso_ElSol.class);
                startActivity(intent);
                break;
            // Taps on any other id do nothing.
            default:
                break;
        }
    }
}
