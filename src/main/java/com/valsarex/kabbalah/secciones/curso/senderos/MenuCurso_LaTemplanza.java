/*
 * Shows a course lesson and routes taps to other screens. onCreate commits "3-14" as
 * "ProgresoCurso", binds the views and loads the lesson text from a string resource. onClick
 * switches on the tapped view's id, launching MainActivity, Perfiles, Premium or the next lesson,
 * MenuCurso_ElDiablo. For routes that write preferences, the write is committed before the launch.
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

public class MenuCurso_LaTemplanza extends AppCompatActivity {
    final Context contexto = this;
    TextView txtMostrar1;
    ImageButton inicio, perfiles, informacion;
    LinearLayout botonRetroceder;
    Button botonSiguiente;
    /**
     * Every onClick branch stores a fresh Intent here right before calling startActivity.
     */
    Intent intent;
    LinearLayout layoutSiguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__la_templanza);
        // The synchronous commit() makes "3-14" persistent before the views are bound. It
        // overwrites any progress value an earlier lesson screen left.
        SharedPreferences.Editor editorProgreso = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
        editorProgreso.putString("ProgresoCurso" , "3-14");
        editorProgreso.commit();
        // Each cast assumes the layout's view under that id has this type, and throws
        // ClassCastException otherwise.
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);
        // The text view is filled from the textoCursoLaTemplanza string resource.
        txtMostrar1.setText(this.getResources().getString(R.string.textoCursoLaTemplanza));
    }

    /**
     * Nothing here implements a listener interface, so this runs only when clicks are routed to
     * it. Ids such as btVolver or perfilesTexto exist only as case labels, with no field.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.botonRetroceder:
            case R.id.btVolver:
                // The back route commits "5" under "fragmentoHaciaPerfiles" before starting
                // MainActivity, a write that the inicio routes skip.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("fragmentoHaciaPerfiles","5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // Goes to MainActivity with no preference write, so any stored
            // "fragmentoHaciaPerfiles" value is kept.
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
                // Commits "MainActivity" as the origin before Perfiles opens, the same as the
                // perfilesTexto case.
                SharedPreferences.Editor editor5 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor5.putString("activityHaciaPerfiles","MainActivity");
                editor5.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.informacion:
                SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Either branch opens Premium, so this test changes nothing about where the
                // user goes.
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
            // Both the button and its layout lead to MenuCurso_ElDiablo, and this activity is not
            // finished here.
            case R.id.layoutSiguiente:
            case R.id.botonSiguiente:
                intent = new Intent(this, MenuCurso_ElDiablo.class);
                startActivity(intent);
                break;
            // Unhandled ids are ignored.
            default:
                break;
        }
    }
}
