/*
 * Shows a random oracle answer. It builds three parallel 23-entry tables (card drawables, card
 * names and answer texts), draws one index from 1 to 22, and writes the matching answer, card
 * image and card name into the layout. It also reads the names, image strings and data strings of
 * two selected users from the default shared preferences, using keys built from their stored ids.
 * The draw happens in onCreate and does not use savedInstanceState, so a recreated activity draws
 * again. The click handler opens other sections, returns through the inherited back handling,
 * marks the return target before opening Perfiles, and toggles the intro between short and
 * expanded text.
 */
package com.valsarex.kabbalah.secciones.oraculo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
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
import com.valsarex.kabbalah.secciones.arbol.Crisis;
import com.valsarex.kabbalah.secciones.arbol.Semillas;
import com.valsarex.kabbalah.secciones.arbol.avanzado.Sobrecargas;

public class OraculoSi extends AppCompatActivity {

    TextView txtMostrar,txtCabecera1,txtInfo1,txtInfoCarta1, txtMostrar1, txtMostrar02,txtMostrar03;
    ImageButton imagenUsuario, imagenUsuario2, inicio,perfiles ,informacion;
    LinearLayout sendero1, botonRetroceder;
    ImageView imagen1;
    Button btVolver, usuario;
    /**
     * Holds 1 or -1. A value of 1 means the short intro is showing, so the next tap on txtMostrar
     * switches to the expanded text. It starts at 1 to match the intro that onCreate sets.
     */
    int contadorMostrar=1;


    /**
     * This activity itself, used as the Context for the default-preferences lookups in onClick.
     */
    final Context contexto=this;
    /**
     * Filled in onCreate from preferences. A missing key leaves the fallback string in its place.
     */
    String usuarioElegido,usuarioElegido2, nombreUsuario, nombreUsuario2;
    int calculo, auxiliar, auxiliar2;
    int [] arrayAuxiliar = new int[5];
    Intent intent;
    int contador = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below; until then those lookups
        // have no views to find.
        setContentView(R.layout.activity_oraculo_si);

        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(contexto);
        txtMostrar= (TextView) findViewById(R.id.txtMostrar);
        sendero1 = (LinearLayout) findViewById(R.id.sendero1);
        txtCabecera1= (TextView) findViewById(R.id.txtCabecera1);
        txtInfo1= (TextView) findViewById(R.id.txtInfo1);
        imagen1= (ImageView) findViewById(R.id.imagen1342);
        txtInfoCarta1= (TextView) findViewById(R.id.txtInfoCarta1);


        txtMostrar1=(TextView) findViewById(R.id.txtMostrar1);
        usuario = (Button) findViewById(R.id.usuario);
        imagenUsuario = (ImageButton) findViewById(R.id.imagenUsuario);
        imagenUsuario2 = (ImageButton) findViewById(R.id.imagenUsuario2);
        btVolver = (Button) findViewById(R.id.btVolver);
        botonRetroceder= (LinearLayout) findViewById(R.id.botonRetroceder);
        inicio= (ImageButton) findViewById(R.id.inicio);
        perfiles= (ImageButton) findViewById(R.id.perfiles);
        informacion= (ImageButton) findViewById(R.id.informacion);

        // Index 0 repeats carta1 so that indices 1 to 22 line up with the card numbers: carta1
        // sits at 1 and carta22 at 22. The draw never yields 0. The name and text tables use the
        // same layout, so a single index picks a matching image, name and answer.
        final int[] imagenesCartas={R.drawable.carta1,R.drawable.carta1,R.drawable.carta2, R.drawable.carta3, R.drawable.carta4, R.drawable.carta5, R.drawable.carta6, R.drawable.carta7, R.drawable.carta8, R.drawable.carta9, R.drawable.carta10, R.drawable.carta11, R.drawable.carta12, R.drawable.carta13, R.drawable.carta14, R.drawable.carta15, R.drawable.carta16, R.drawable.carta17,R.drawable.carta18, R.drawable.carta19, R.drawable.carta20,R.drawable.carta21, R.drawable.carta22};
        // These two-slot arrays hold the same view twice, and the code writes through slot 1.
        final ImageView[] imagenesCartasImvi={imagen1, imagen1};
        final TextView[] imagenesCartasTxtvc={txtInfoCarta1, txtInfoCarta1};
        final TextView[] imagenesCartasTxtvi={txtMostrar1, txtMostrar1};
        // Slot 1 holds ElMago and slot 22 holds ElLoco, with slot 0 copying slot 1. For example, a
        // draw of 6 gives LosEnamorados here, carta6 in the image table and OraculoSi6 in the text
        // table. Reordering any one table breaks that pairing.
        final String[] imagenesNombres={getResources().getString(R.string.ElMago), getResources().getString(R.string.ElMago), getResources().getString(R.string.LaSacerdotisa), getResources().getString(R.string.LaEmperatriz),
                getResources().getString(R.string.ElEmperador), getResources().getString(R.string.ElSumoSacerdote), getResources().getString(R.string.LosEnamorados),getResources().getString(R.string.ElCarro), getResources().getString(R.string.LaJusticia), getResources().getString(R.string.ElErmitano),
                getResources().getString(R.string.LaRuedaDeLaFortuna), getResources().getString(R.string.LaFuerza), getResources().getString(R.string.ElColgado), getResources().getString(R.string.CartaSinNombre), getResources().getString(R.string.LaTemplanza),
                getResources().getString(R.string.ElDiablo), getResources().getString(R.string.LaTorre), getResources().getString(R.string.LaEstrella),getResources().getString(R.string.LaLuna), getResources().getString(R.string.ElSol), getResources().getString(R.string.ElJuicioFinal),
                getResources().getString(R.string.ElMundo), getResources().getString(R.string.ElLoco)};
        // OraculoSi1 to OraculoSi22 fill slots 1 to 22, and slot 0 repeats OraculoSi1. The order
        // must stay aligned with imagenesCartas and imagenesNombres.
        final String[] imagenesTextos={getResources().getString(R.string.OraculoSi1), getResources().getString(R.string.OraculoSi1), getResources().getString(R.string.OraculoSi2), getResources().getString(R.string.OraculoSi3), getResources().getString(R.string.OraculoSi4),
                getResources().getString(R.string.OraculoSi5), getResources().getString(R.string.OraculoSi6), getResources().getString(R.string.OraculoSi7), getResources().getString(R.string.OraculoSi8), getResources().getString(R.string.OraculoSi9),
                getResources().getString(R.string.OraculoSi10), getResources().getString(R.string.OraculoSi11), getResources().getString(R.string.OraculoSi12), getResources().getString(R.string.OraculoSi13), getResources().getString(R.string.OraculoSi14),
                getResources().getString(R.string.OraculoSi15), getResources().getString(R.string.OraculoSi16),getResources().getString(R.string.OraculoSi17), getResources().getString(R.string.OraculoSi18), getResources().getString(R.string.OraculoSi19),
                getResources().getString(R.string.OraculoSi20),getResources().getString(R.string.OraculoSi21), getResources().getString(R.string.OraculoSi22)};

        // The stored ids become part of later keys. For a stored id "2", the name is read from
        // "Usuario2Nombre". If the id itself is missing, the fallback text is built into the key,
        // and that lookup also returns the fallback unless such a key happens to exist.
        usuarioElegido=preferencias.getString("UsuarioElegido","No se ha encontrado");
        usuarioElegido2=preferencias.getString("UsuarioElegido2","No se ha encontrado");
        String usuarios=preferencias.getString("Usuario"+usuarioElegido+"doctorados", "No se ha encontrado");
        nombreUsuario=preferencias.getString("Usuario"+usuarioElegido+"Nombre","No se ha encontrado");
        nombreUsuario2=preferencias.getString("Usuario"+usuarioElegido2+"Nombre","No se ha encontrado");

        // Html.fromHtml renders the markup in the resource, so tags in OraculoIntro show as
        // formatting instead of literal text.
        txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntro)));


        // The split is on runs of whitespace: "first second" gives two parts, and a name with a
        // leading space gives an empty first element.
        String [] separarNombre = nombreUsuario.split("\\s+");
        String [] separarNombre2 = nombreUsuario2.split("\\s+");


//ESTABLEZCO LA IMAGEN TIPO CARTA QUE SE MOSTRARÁ.

        imagenesCartasImvi[1].setImageResource(imagenesCartas[1]);
        // The image and data strings are read for both selected users with the same key scheme,
        // under the "Imagen" and "Datos" suffixes, and the same fallback applies.
        String imageUri = preferencias.getString("Usuario"+usuarioElegido+"Imagen", "No se ha encontrado");
        String imageUri2 = preferencias.getString("Usuario"+usuarioElegido2+"Imagen", "No se ha encontrado");
        String datos = preferencias.getString("Usuario"+usuarioElegido+"Datos", "No se ha encontrado");
        String datos2 = preferencias.getString("Usuario"+usuarioElegido2+"Datos", "No se ha encontrado");



        // The draw gives 1 to 22. Math.random() lies in [0, 1), so 0.999 * 22 truncates to 21, and
        // adding 1 gives 22. Index 0 is never drawn.
        int calculo=(int)(Math.random()*(imagenesCartas.length-1))+1;

        //COLOCO LA IMAGEN DE CARTA.
        imagenesCartasImvi[1].setImageResource(imagenesCartas[1]);

        //CAMBIO EL TEXTO DE SALIDA PRINCIPAL.
        imagenesCartasTxtvi[1].setText(imagenesTextos[calculo]);

        //CAMBIO LA IMAGEN DE CARTA.
        imagenesCartasImvi[1].setImageResource(imagenesCartas[calculo]);

        //CAMBIO EL TEXTO DE LA IMAGEN DE CARTA.
        imagenesCartasTxtvc[1].setText(imagenesNombres[calculo]);

    }

    /**
     * Dispatches on the clicked view's id. Icon and caption ids that share a case behave the same,
     * and unmatched ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagenDones:
                intent = new Intent(this, Semillas.class);
                startActivity(intent);
                break;
            case R.id.imagenSobrecargas:
                intent = new Intent(this, Sobrecargas.class);
                startActivity(intent);
                break;
            case R.id.imagenCrisis:
                intent = new Intent(this, Crisis.class);
                startActivity(intent);
                break;
            case R.id.botonRetroceder:
            case R.id.btVolver:
                // The inherited back handling is called directly, so this screen returns to
                // whatever lies below it. It does not start MainActivity the way the course
                // screens do.
                super.onBackPressed();
                break;


            case R.id.inicio:
            case R.id.inicioTexto:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.perfiles:
                SharedPreferences preferencias2= PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor2= preferencias2.edit();
                // Perfiles reads this key to choose where to return. The icon and the caption
                // both store "OraculoSi".
                editor2.putString("activityHaciaPerfiles","OraculoSi");
                editor2.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.perfilesTexto:
                SharedPreferences preferencias4= PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor4= preferencias4.edit();
                editor4.putString("activityHaciaPerfiles","OraculoSi");
                editor4.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.informacion:
            case R.id.premiumTexto:
                SharedPreferences preferencias3 = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Both branches open Premium, so the "contadorUso" key does not change the
                // destination.
                if(preferencias3.contains("contadorUso")){
                    intent= new Intent(this,Premium.class);
                }
                else
                {
                    intent= new Intent(this,Premium.class);
                }
                startActivity(intent);
                break;
            // Tapping the intro text flips it between the short and expanded versions, both
            // rendered through Html.fromHtml.
            case R.id.txtMostrar:
                if(contadorMostrar==1)
                {
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntroAmpliado)));
                }
                else
                {
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntro)));
                }
                // Multiplying by -1 flips the sign. The first tap shows the expanded text and sets
                // -1; the next restores the intro and sets 1, so taps alternate. A recreated
                // activity starts again at 1 with the short intro, so the counter and the text
                // stay in step.
                contadorMostrar=contadorMostrar*(-1);
                break;
            default:
                break;
        }
    }
}
