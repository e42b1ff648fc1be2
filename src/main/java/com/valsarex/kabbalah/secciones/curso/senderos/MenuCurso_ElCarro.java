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

/**
 * One step of the course. On opening it records the user's position in the course, shows this
 * step's text, and sends the navigation buttons to other screens.
 */
public class MenuCurso_ElCarro extends AppCompatActivity {

    //se crea e inicializa la variable tipo context
    final Context contexto = this;

    //se crea la variable para establecer los intent que se van a usar
    Intent intent;

    //se crea la variable para el text view donde se cargara el texto
    TextView txtMostrar1;
    LinearLayout botonRetroceder;
    ImageButton inicio;
    ImageButton perfiles;
    ImageButton informacion;
    Button botonSiguiente;
    LinearLayout layoutSiguiente;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups return null.
        super.onCreate(savedInstanceState);
        // The layout and the string resource below are specific to this step. The other course
        // steps share the same structure but use their own resources.
        setContentView(R.layout.activity_menu_curso__el_carro);

        //se guarda en las preferencias el punto del curso en el que esta el usuario
        SharedPreferences perfilUsuario = PreferenceManager.getDefaultSharedPreferences(contexto);
        //se declara el editor de las preferencias
        SharedPreferences.Editor editor;
        //se toma el editor de las preferencias por defecto
        editor = perfilUsuario.edit();
        //declaramos el valor en el editor mediante el metodo put
        editor.putString("ProgresoCurso", "3-7");
        //se guardan los cambios
        editor.commit();

        // These fields are only kept as references. Clicks arrive through onClick, including
        // clicks on label views that are never looked up here.
        txtMostrar1 = (TextView) this.findViewById(R.id.txtMostrar1);
        botonRetroceder = (LinearLayout) this.findViewById(R.id.botonRetroceder);
        inicio = (ImageButton) this.findViewById(R.id.inicio);
        perfiles = (ImageButton) this.findViewById(R.id.perfiles);
        informacion = (ImageButton) this.findViewById(R.id.informacion);
        botonSiguiente = (Button) this.findViewById(R.id.botonSiguiente);
        layoutSiguiente = (LinearLayout) this.findViewById(R.id.layoutSiguiente);

        //se toma el texto desde los recursos string, y se le asigna al text view
        txtMostrar1.setText(getResources().getString(R.string.textoCursoElCarro));

    }


    //metodo para controlar los botones
    public void onClick(View view) {
        // Each case pairs an icon with its text label, so both views lead to the same screen.
        switch (view.getId()) {

            //si se precionó el boton ir al inicio
            case R.id.inicio:
            // "ProgresoCurso" holds only the last step opened, because every step overwrites it in
            // onCreate. Opening this screen stores "3-7".
            case R.id.inicioTexto:
                //enviamos a la activity main
                intent = new Intent(this, MainActivity.class);
                //empezamos la nueva activity
                startActivity(intent);
                break;

            //si se precionó el boton de premium
            case R.id.informacion:
            // Both branches of the check below open Premium, whether or not "contadorUso"
            // exists.
            case R.id.premiumTexto:
                SharedPreferences perfilConstruido = PreferenceManager.getDefaultSharedPreferences(contexto);
                //verificamos la existencia del contador de uso de la app
                if (perfilConstruido.contains("contadorUso")) {
                    //existe, enviamos a la activity de premium
                    intent = new Intent(this, Premium.class);
                } else {
                    //no existe, tambien enviamos a la activity de premium
                    intent = new Intent(this, Premium.class);
                }

                //empezamos la nueva activity
                startActivity(intent);


                break;

            //si se precionó el boton de perfiles
            case R.id.perfiles:
            // The commit finishes before startActivity, so Perfiles can already read
            // "activityHaciaPerfiles" when it starts.
            case R.id.perfilesTexto:
                SharedPreferences perfilUsuario = PreferenceManager.getDefaultSharedPreferences(contexto);
                //se declara el editor de las preferencias
                SharedPreferences.Editor editor;
                //se toma el editor de las preferencias por defecto
                editor = perfilUsuario.edit();
                //declaramos el valor en el editor mediante el metodo put
                editor.putString("activityHaciaPerfiles", "MainActivity");
                //se guardan los cambios
                editor.commit();

                //enviamos a la activity de perfiles
                intent = new Intent(this, Perfiles.class);
                //empezamos la nueva activity
                startActivity(intent);

                break;


            //si se precionó el boton de retroceder o el btVolver del xml
            case R.id.botonRetroceder:
            // "fragmentoHaciaPerfiles" is written synchronously before MainActivity starts, so
            // MainActivity sees "5" when it reads the key.
            case R.id.btVolver:
                //se guarda en las preferencias el fragmento al que se vuelve
                SharedPreferences perfilUsuario2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                //se declara el editor de las preferencias
                SharedPreferences.Editor editor2;
                //se toma el editor de las preferencias por defecto
                editor2 = perfilUsuario2.edit();
                //declaramos el valor en el editor mediante el metodo put
                editor2.putString("fragmentoHaciaPerfiles", "5");
                //se guardan los cambios
                editor2.commit();

                //llamado para ir a la activity de mainActivity
                intent = new Intent(this, MainActivity.class);
                //empezamos la nueva activity
                startActivity(intent);

                break;

            //si se precionó el boton de siguiente
            case R.id.botonSiguiente:
            // Going forward opens MenuCurso_LaJusticia. The new step then overwrites
            // "ProgresoCurso" with its own value.
            case R.id.layoutSiguiente:

                //llamado para ir a la activity de MenuCurso_LaJusticia
                intent = new Intent(this, MenuCurso_LaJusticia.class);
                //empezamos la nueva activity
                startActivity(intent);

                break;


            //caso por defecto en el switch
            default:
                // Clicks from any other view are ignored.
                break;
        }
    }
}
