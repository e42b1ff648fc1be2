/*
 * Runs a three-card yes/no/why oracle screen. On creation it draws three different card numbers
 * from 1 to 22. Each number fills one slot with the card image, its name and the matching yes, no
 * or why text. The chosen users' names, pictures and data are read from the default
 * SharedPreferences, under keys built from "Usuario" plus the stored user id. onClick switches on
 * the clicked view's id to open other sections, go back, or switch the intro text between its
 * short and expanded forms.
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

/**
 * Activity that finds its views once in onCreate and keeps them in fields, so later clicks can
 * still reach views such as txtMostrar.
 */
public class OraculoSiNoPorque extends AppCompatActivity {

    //Variables globales.
    int contadorMostrar = 1;
    int[] arrayAuxiliar = new int[5];
    int contador = 0, calculo, auxiliar, auxiliar2;
    Button btVolver;
    /**
     * The activity itself, passed to PreferenceManager so every preference read and write in this
     * class uses the same default SharedPreferences file.
     */
    final Context contexto = this;

    //Variables derivadas de elementos
    Intent intent;
    /**
     * Filled in onCreate from the keys "UsuarioElegido" and "UsuarioElegido2". When a key is
     * absent the value is the literal default "No se ha encontrado", so later lookups build keys
     * such as "UsuarioNo se ha encontradoNombre" and fall back to the default again.
     */
    String usuarioElegido, usuarioElegido2, nombreUsuario, nombreUsuario2;
    Button usuario;
    LinearLayout sendero1, sendero2, sendero3, botonRetroceder;
    TextView txtCabecera1, txtInfo1, txtCabecera2, txtInfo2, txtCabecera3, txtInfo3;
    TextView txtCabecera4, txtInfo4, txtMostrar, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4;
    TextView txtMostrar02, txtMostrar03;
    ImageButton imagenUsuario, imagenUsuario2, perfiles, informacion, inicio;
    ImageView imagen1, imagen2, imagen3, imagen4; //Imagenes de las cartas.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before setContentView, and setContentView runs before every
        // findViewById below, because lookups made before the layout is set return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oraculo_si_no_porque);

        //Elementos.
        txtMostrar = (TextView) findViewById(R.id.txtMostrar);
        sendero1 = (LinearLayout) findViewById(R.id.sendero1);
        sendero2 = (LinearLayout) findViewById(R.id.sendero2);
        sendero3 = (LinearLayout) findViewById(R.id.sendero3);

        // Each slot has a header, an info text, a card image, a card-name text and an oracle text.
        // Only the image, card-name and oracle views go into the slot arrays below.
        txtCabecera1 = (TextView) findViewById(R.id.txtCabecera1);
        txtInfo1 = (TextView) findViewById(R.id.txtInfo1);
        imagen1 = (ImageView) findViewById(R.id.imagen1342);
        txtInfoCarta1 = (TextView) findViewById(R.id.txtInfoCarta1);
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);

        txtCabecera2 = (TextView) findViewById(R.id.txtCabecera2);
        txtInfo2 = (TextView) findViewById(R.id.txtInfo2);
        imagen2 = (ImageView) findViewById(R.id.imagen2);
        txtInfoCarta2 = (TextView) findViewById(R.id.txtInfoCarta2);
        txtMostrar2 = (TextView) findViewById(R.id.txtMostrar2);

        txtCabecera3 = (TextView) findViewById(R.id.txtCabecera3);
        txtInfo3 = (TextView) findViewById(R.id.txtInfo3);
        imagen3 = (ImageView) findViewById(R.id.imagen3);
        txtInfoCarta3 = (TextView) findViewById(R.id.txtInfoCarta3);
        // The oracle text view of slot 3 is the one whose id is txtAmor.
        txtMostrar3 = (TextView) findViewById(R.id.txtAmor);

        usuario = (Button) findViewById(R.id.usuario);
        imagenUsuario = (ImageButton) findViewById(R.id.imagenUsuario);
        imagenUsuario2 = (ImageButton) findViewById(R.id.imagenUsuario2);
        // onClick has cases for the ids btVolver, botonRetroceder, inicio, perfiles and
        // informacion.
        btVolver = findViewById(R.id.btVolver);
        botonRetroceder = findViewById(R.id.botonRetroceder);
        inicio = findViewById(R.id.inicio);
        perfiles = findViewById(R.id.perfiles);
        informacion = findViewById(R.id.informacion);

        //Imagenes de las cartas.
        final int[] imagenes =
                new int[]{R.drawable.carta1, R.drawable.carta1, R.drawable.carta2,
                R.drawable.carta3, R.drawable.carta4, R.drawable.carta5, R.drawable.carta6, R.drawable.carta7, R.drawable.carta8,
                R.drawable.carta9, R.drawable.carta10, R.drawable.carta11, R.drawable.carta12, R.drawable.carta13, R.drawable.carta14,
                R.drawable.carta15, R.drawable.carta16, R.drawable.carta17, R.drawable.carta18, R.drawable.carta19, R.drawable.carta20,
                R.drawable.carta21, R.drawable.carta22}; //Equivalentes al 0.

        //ARRAYS PRINCIPALES
        final ImageView[] imagenesCarta = {imagen1, imagen1, imagen2, imagen3};
        // These slot arrays repeat their first entry, so index 0 is filler and index n is slot n.
        // The loop below uses i from 1 to 3, so textosCarta[2] is txtInfoCarta2 and
        // textosMostrar[3] is the txtAmor view.
        final TextView[] textosCarta = {txtInfoCarta1, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3};
        final TextView[] textosMostrar = {txtMostrar1, txtMostrar1, txtMostrar2, txtMostrar3};

        //FIN ARRAYS PRINCIPALES

        final SharedPreferences comprobarPantalla = PreferenceManager.getDefaultSharedPreferences(contexto);
        // Card names are indexed 1 to 22 like imagenes, with ElMago repeated at index 0, so a
        // drawn number picks the same card in every array. For example, n = 3 gives carta3 and
        // LaEmperatriz.
        String[] arrayNombreCartas = {getResources().getString(R.string.ElMago),getResources().getString(R.string.ElMago),
                                getResources().getString(R.string.LaSacerdotisa),getResources().getString(R.string.LaEmperatriz),
                                getResources().getString(R.string.ElEmperador),getResources().getString(R.string.ElSumoSacerdote),
                                getResources().getString(R.string.LosEnamorados),getResources().getString(R.string.ElCarro),
                                getResources().getString(R.string.LaJusticia),getResources().getString(R.string.ElErmitano),
                                getResources().getString(R.string.LaRuedaDeLaFortuna),getResources().getString(R.string.LaFuerza),
                                getResources().getString(R.string.ElColgado),getResources().getString(R.string.CartaSinNombre),
                                getResources().getString(R.string.LaTemplanza),getResources().getString(R.string.ElDiablo),
                                getResources().getString(R.string.LaTorre),getResources().getString(R.string.LaEstrella),
                                getResources().getString(R.string.LaLuna),getResources().getString(R.string.ElSol),
                                getResources().getString(R.string.ElJuicioFinal),getResources().getString(R.string.ElMundo),
                                getResources().getString(R.string.ElLoco)};

        // Yes texts follow the same layout: 23 entries with OraculoSi1 repeated at index 0, so
        // OraculoSi5 sits at index 5.
        String[] idarArrayOraculosSi = {getResources().getString(R.string.OraculoSi1),
                                        getResources().getString(R.string.OraculoSi1),
                                        getResources().getString(R.string.OraculoSi2),
                                        getResources().getString(R.string.OraculoSi3),
                                        getResources().getString(R.string.OraculoSi4),
                                        getResources().getString(R.string.OraculoSi5),
                                        getResources().getString(R.string.OraculoSi6),
                                        getResources().getString(R.string.OraculoSi7),
                                        getResources().getString(R.string.OraculoSi8),
                                        getResources().getString(R.string.OraculoSi9),
                                        getResources().getString(R.string.OraculoSi10),
                                        getResources().getString(R.string.OraculoSi11),
                                        getResources().getString(R.string.OraculoSi12),
                                        getResources().getString(R.string.OraculoSi13),
                                        getResources().getString(R.string.OraculoSi14),
                                        getResources().getString(R.string.OraculoSi15),
                                        getResources().getString(R.string.OraculoSi16),
                                        getResources().getString(R.string.OraculoSi17),
                                        getResources().getString(R.string.OraculoSi18),
                                        getResources().getString(R.string.OraculoSi19),
                                        getResources().getString(R.string.OraculoSi20),
                                        getResources().getString(R.string.OraculoSi21),
                                        getResources().getString(R.string.OraculoSi22)};

        // No texts use the same layout, so the number drawn for the No slot reads its text here at
        // the same index as its image and name.
        String[] idarArrayOraculosNo = {getResources().getString(R.string.OraculoNo1),
                                        getResources().getString(R.string.OraculoNo1),
                                        getResources().getString(R.string.OraculoNo2),
                                        getResources().getString(R.string.OraculoNo3),
                                        getResources().getString(R.string.OraculoNo4),
                                        getResources().getString(R.string.OraculoNo5),
                                        getResources().getString(R.string.OraculoNo6),
                                        getResources().getString(R.string.OraculoNo7),
                                        getResources().getString(R.string.OraculoNo8),
                                        getResources().getString(R.string.OraculoNo9),
                                        getResources().getString(R.string.OraculoNo10),
                                        getResources().getString(R.string.OraculoNo11),
                                        getResources().getString(R.string.OraculoNo12),
                                        getResources().getString(R.string.OraculoNo13),
                                        getResources().getString(R.string.OraculoNo14),
                                        getResources().getString(R.string.OraculoNo15),
                                        getResources().getString(R.string.OraculoNo16),
                                        getResources().getString(R.string.OraculoNo17),
                                        getResources().getString(R.string.OraculoNo18),
                                        getResources().getString(R.string.OraculoNo19),
                                        getResources().getString(R.string.OraculoNo20),
                                        getResources().getString(R.string.OraculoNo21),
                                        getResources().getString(R.string.OraculoNo22)};
        // Why texts again have 23 entries with OraculoPorque1 repeated at index 0, so the largest
        // draw, 22, is the last valid index.
        String[] idarArrayOraculosPorque = {getResources().getString(R.string.OraculoPorque1),
                                            getResources().getString(R.string.OraculoPorque1),
                                            getResources().getString(R.string.OraculoPorque2),
                                            getResources().getString(R.string.OraculoPorque3),
                                            getResources().getString(R.string.OraculoPorque4),
                                            getResources().getString(R.string.OraculoPorque5),
                                            getResources().getString(R.string.OraculoPorque6),
                                            getResources().getString(R.string.OraculoPorque7),
                                            getResources().getString(R.string.OraculoPorque8),
                                            getResources().getString(R.string.OraculoPorque9),
                                            getResources().getString(R.string.OraculoPorque10),
                                            getResources().getString(R.string.OraculoPorque11),
                                            getResources().getString(R.string.OraculoPorque12),
                                            getResources().getString(R.string.OraculoPorque13),
                                            getResources().getString(R.string.OraculoPorque14),
                                            getResources().getString(R.string.OraculoPorque15),
                                            getResources().getString(R.string.OraculoPorque16),
                                            getResources().getString(R.string.OraculoPorque17),
                                            getResources().getString(R.string.OraculoPorque18),
                                            getResources().getString(R.string.OraculoPorque19),
                                            getResources().getString(R.string.OraculoPorque20),
                                            getResources().getString(R.string.OraculoPorque21),
                                            getResources().getString(R.string.OraculoPorque22)};

        //Datos de los usuarios elegidos.
        usuarioElegido = comprobarPantalla.getString("UsuarioElegido", "No se ha encontrado");
        // Both user ids are spliced into keys of the form "Usuario" + id + field. For example, id
        // 2 gives "Usuario2Nombre" for the name read below.
        usuarioElegido2 = comprobarPantalla.getString("UsuarioElegido2", "No se ha encontrado");
        String doctorados = comprobarPantalla.getString("Usuario" + usuarioElegido + "doctorados", "No se ha encontrado");
        nombreUsuario = comprobarPantalla.getString("Usuario" + usuarioElegido + "Nombre", "No se ha encontrado");
        nombreUsuario2 = comprobarPantalla.getString("Usuario" + usuarioElegido2 + "Nombre", "No se ha encontrado");

        //Inicialización.
        txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntro)));
        String[] arrayAuxiliar;
        // Splits on runs of whitespace, so a name made of two words separated by several spaces
        // yields two elements. A name with leading whitespace yields an empty first element. The
        // next line replaces this array with the second user's split.
        arrayAuxiliar = nombreUsuario.split("\\s+");
        arrayAuxiliar = nombreUsuario2.split("\\s+");

        //Ajuste inicial de las cartas.
        imagenesCarta[1].setImageResource(imagenes[1]);

        // The picture and data keys of both users are read with the same "No se ha encontrado"
        // fallback as the names.
        String datosUsuario01 = comprobarPantalla.getString("Usuario" + usuarioElegido + "Imagen", "No se ha encontrado");
        String datosUsuario02 = comprobarPantalla.getString("Usuario" + usuarioElegido2 + "Imagen", "No se ha encontrado");
        String datosTest1 = comprobarPantalla.getString("Usuario" + usuarioElegido + "Datos", "No se ha encontrado");
        String datosTest2 = comprobarPantalla.getString("Usuario" + usuarioElegido2 + "Datos", "No se ha encontrado");

        //Tres cartas distintas entre sí.
        int calculoSi = (int)(Math.random() * 22 + 1), calculoNo = (int)(Math.random() * 22 + 1), calculoPorque = (int)(Math.random() * 22 + 1);

        // Math.random() * 22 + 1 truncates to 1..22, so slot 0 is never drawn. The loops redraw
        // until all three numbers differ. For example, Si = 5, No = 5 forces a new No, and Porque
        // must then avoid both.
        while (calculoNo == calculoSi){
            // Each redraw is independent, and 21 of the 22 values differ from calculoSi, so each
            // pass ends the loop with probability 21/22.
            calculoNo = (int)(Math.random() * 22 + 1);
        }

        while (calculoPorque == calculoSi || calculoPorque == calculoNo){
            // Only 20 of the 22 values avoid both earlier draws, so each pass ends this loop with
            // probability 20/22.
            calculoPorque = (int)(Math.random() * 22 + 1);
        }

        //Colocar el texto en cada lugar
        for(int i = 1; i <= 3; i++){
            // i is always 1, 2 or 3 and each case below sets its own image, so the card shown is
            // the drawn one, not imagenes[i].
            imagenesCarta[i].setImageResource(imagenes[i]);
            // Slot 1 shows Si, slot 2 shows No and slot 3 shows Porque. Each case uses one drawn
            // number to index the image, name and text arrays, so a slot's picture, name and
            // reading always agree. For example, calculoNo = 7 shows carta7, ElCarro and
            // OraculoNo7.
            switch (i){
                case 3:
                    textosMostrar[i].setText(idarArrayOraculosPorque[calculoPorque]);
                    imagenesCarta[i].setImageResource(imagenes[calculoPorque]);
                    textosCarta[i].setText(arrayNombreCartas[calculoPorque]);
                    break;
                case 2:
                    textosMostrar[i].setText(idarArrayOraculosNo[calculoNo]);
                    imagenesCarta[i].setImageResource(imagenes[calculoNo]);
                    textosCarta[i].setText(arrayNombreCartas[calculoNo]);
                    break;
                case 1:
                    textosMostrar[i].setText(idarArrayOraculosSi[calculoSi]);
                    imagenesCarta[i].setImageResource(imagenes[calculoSi]);
                    textosCarta[i].setText(arrayNombreCartas[calculoSi]);
                    break;
            }
        }
    }

    /**
     * Handles this screen's clicks by the clicked view's id. Each navigation case starts a new
     * activity and stores its Intent in the intent field. Ids not listed reach default and do
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // Crisis, Semillas and Sobrecargas are opened with a plain Intent that carries no
            // extras.
            case R.id.imagenCrisis:
                //Transición hacia la sección crisis.
                startActivity(intent = new Intent(this, Crisis.class));
                break;
            case R.id.imagenDones:
                //Transición hacia la sección de dones del espíritu.
                startActivity(intent = new Intent(this, Semillas.class));
                break;
            case R.id.imagenSobrecargas:
                //Transición hacia la sección sobrecargas.
                startActivity(intent = new Intent(this, Sobrecargas.class));
                break;
            //Controladores de premium.
            case R.id.premiumTexto:
                // Both branches open Premium, so whether "contadorUso" exists makes no
                // difference to where the user goes.
                final SharedPreferences comprobarPantalla3 = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (comprobarPantalla3.contains("contadorUso")) {
                    startActivity(intent = new Intent(this, Premium.class));
                } else {
                    startActivity(intent = new Intent(this, Premium.class));
                }
                break;

            case R.id.informacion:
                // Makes the same check as premiumTexto. Both branches start Premium, and the
                // "contadorUso" key is only tested here, never written.
                final SharedPreferences comprobarPantalla2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                if (comprobarPantalla2.contains("contadorUso")) { //Comprobación del número de veces de uso.
                    startActivity(intent = new Intent(this, Premium.class));
                } else {
                    startActivity(intent = new Intent(this, Premium.class));
                }
                break;

            case R.id.inicio:
                //Regreso hacia el Main.
                startActivity(intent = new Intent(this, MainActivity.class));
                break;

            case R.id.inicioTexto:
                //Regreso hacia el Main.
                startActivity(intent = new Intent(this, MainActivity.class));
                break;

            case R.id.perfiles:
                //Imagen de redireccionar a la sección perfiles.
                final SharedPreferences comprobarPantalla = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor guardarTest = comprobarPantalla.edit();
                // Records "OraculoSiNoPorque" under activityHaciaPerfiles before opening Perfiles.
                // commit writes synchronously, so the value is stored before startActivity runs.
                guardarTest.putString("activityHaciaPerfiles", "OraculoSiNoPorque");
                guardarTest.commit();
                startActivity(intent = new Intent(this, Perfiles.class));
                break;

            case R.id.perfilesTexto:
                //Transición hacia la sección Perfiles.
                final SharedPreferences comprobarPantalla11 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor guardarTest11 = comprobarPantalla11.edit();
                // Like the icon above, this entry point saves "OraculoSiNoPorque".
                guardarTest11.putString("activityHaciaPerfiles", "OraculoSiNoPorque");
                guardarTest11.commit();
                startActivity(intent = new Intent(this, Perfiles.class));
                break;

            case R.id.btVolver:
            // Both back controls share one case and call super.onBackPressed, so they act like the
            // system back action for this activity.
            case R.id.botonRetroceder:
                super.onBackPressed();
                break;

            case R.id.txtMostrar: //Ampliar o contraer el texto de la parte superior.
                // contadorMostrar flips sign on each click. Starting at 1, the first click shows
                // the expanded intro and sets it to -1. The second click shows the short intro and
                // sets it back to 1.
                if (contadorMostrar == 1) {
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntroAmpliado))); //Ampliado.
                } else {
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntro))); //Contraer.
                }
                // Within this class the value is only ever multiplied by -1, so it stays at 1 or
                // -1 and the test above alternates on every click.
                contadorMostrar = contadorMostrar * -1;
                break;

            // Any other clicked id is ignored.
            default:
                break;
        }
    }
}
