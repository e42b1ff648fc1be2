/*
 * Displays one course lesson and links it to the rest of the app. onCreate first commits "3-2" to
 * the "ProgresoCurso" preference, then looks up the views and sets the lesson text from a string
 * resource. onClick picks a target by the clicked view's id: MainActivity, Perfiles, Premium, or
 * the following lesson, MenuCurso_LaEmperatriz. Preference writes tied to a route happen before
 * that route's activity starts.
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

public class MenuCurso_LaSacerdotisa extends AppCompatActivity {
    final Context contexto = this;
    TextView txtMostrar1;
    ImageButton inicio, perfiles, informacion;
    LinearLayout botonRetroceder;
    Button botonSiguiente;
    /**
     * One Intent slot reused by all branches of onClick; each branch sets it before launching.
     */
    Intent intent;
    LinearLayout layoutSiguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_curso__la_sacerdotisa);
        // commit() stores the value synchronously. Because every lesson screen writes the same
        // key, "ProgresoCurso" ends up holding the value from whichever screen wrote last.
        SharedPreferences.Editor editorProgreso = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
        editorProgreso.putString("ProgresoCurso" , "3-2");
        editorProgreso.commit();
        // A ClassCastException is thrown here if the layout's view under any of these ids has a
        // different type.
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) findViewById(R.id.inicio);
        perfiles = (ImageButton) findViewById(R.id.perfiles);
        informacion = (ImageButton) findViewById(R.id.informacion);
        botonSiguiente = (Button) findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) findViewById(R.id.layoutSiguiente);
        // The lesson body comes from the textoCursoLaSacerdotisa string resource.
        txtMostrar1.setText(this.getResources().getString(R.string.textoCursoLaSacerdotisa));
    }

    /**
     * The activity implements no click listener, so this method runs only when clicks are routed
     * to it. Several handled ids, such as btVolver and premiumTexto, have no field and are matched
     * only by id.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.botonRetroceder:
            case R.id.btVolver:
                // Going back writes "5" to "fragmentoHaciaPerfiles" and commits it before
                // MainActivity starts, unlike the inicio routes.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("fragmentoHaciaPerfiles","5");
                editor.commit();
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // A plain return to MainActivity that leaves "fragmentoHaciaPerfiles" at whatever
            // value it already had.
            case R.id.inicio:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
                // Perfiles is opened only after "MainActivity" is committed as its origin, and
                // perfilesTexto repeats this.
                SharedPreferences.Editor editor5 = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor5.putString("activityHaciaPerfiles","MainActivity");
                editor5.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.informacion:
                SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(contexto);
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
            // The button and its layout both open MenuCurso_LaEmperatriz, and this activity is not
            // finished.
            case R.id.layoutSiguiente:
            case R.id.botonSiguiente:
                intent = new Intent(this, MenuCurso_LaEmperatriz.class);
                startActivity(intent);
                break;
            // Other ids fall through with no effect.
            default:
                break;
        }
    }
}
