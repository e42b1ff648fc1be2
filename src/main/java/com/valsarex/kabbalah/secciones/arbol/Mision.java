/*
 * Shows the selected profile's main and secondary mission arcana in up to six card slots. onCreate
 * hides every slot, then reads the default SharedPreferences. With no stored profile it redirects
 * to MainIntroduceDatos, and with none selected it redirects to Perfiles. Otherwise it takes the
 * profile's name and icon from its basic-data string, then scans its extended-data string first
 * for "-Adol=" entries and then for "-Inf=" entries, filling the next free slot for each match
 * through the shared counter contador. onClick routes navigation taps to other screens and toggles
 * the intro text between its short and expanded forms.
 */
package com.valsarex.kabbalah.secciones.arbol;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.onboarding.introducedatos.MainIntroduceDatos;
import com.valsarex.kabbalah.perfiles.Perfiles;
import com.valsarex.kabbalah.secciones.arbol.avanzado.Sobrecargas;

public class Mision extends AppCompatActivity {
    Intent intent;
    String usuarioElegido, nombreUsuario;
    /**
     * contadorMostrar is a sign flag (1 or -1) that the txtMostrar click flips. contador counts
     * the slots filled so far. It starts at 0 and is incremented before use, so the first match
     * lands in slot 1, and both arcana loops share it.
     */
    int contadorMostrar = 1, contador = 0;
    /**
     * This activity itself, used in onCreate and onClick to fetch the default SharedPreferences.
     */
    final Context contexto = this;
    TextView txtCabecera1, txtInfo1, txtInfoCarta1, txtMostrar1, txtCabecera2, txtInfo2, txtInfoCarta2, txtMostrar2,
            txtCabecera3, txtInfo3, txtInfoCarta3, txtMostrar3, txtCabecera4, txtInfo4, txtInfoCarta4, txtMostrar4,
            txtCabecera5, txtInfo5, txtInfoCarta5, txtMostrar5, txtCabecera6, txtInfo6, txtInfoCarta6, txtMostrar6,
            txtMostrar03, txtMostrar, txtMostrar02;
    LinearLayout botonRetroceder, sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9,
            sendero10, layout1, layout2, layout3, layout4, layout5, layout6;
    Button btVolver, usuario;
    ImageButton imagenUsuario, inicio, perfiles, informacion;
    ImageView imagen1, imagen2, imagen3, imagen4, imagen5, imagen6,
            imagen11, imagen12, imagen13, imagen14, imagen15, imagen16;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mision);

        txtMostrar = (TextView) findViewById(R.id.txtMostrar);

        // Sendero
        sendero1 = (LinearLayout) findViewById(R.id.sendero1);
        // Every path row starts hidden, so only rows for arcana actually found become visible when
        // the loops below set them VISIBLE.
        sendero1.setVisibility(View.GONE);
        sendero2 = (LinearLayout) findViewById(R.id.sendero2);
        sendero2.setVisibility(View.GONE);
        sendero3 = (LinearLayout) findViewById(R.id.sendero3);
        sendero3.setVisibility(View.GONE);
        sendero4 = (LinearLayout) findViewById(R.id.sendero4);
        sendero4.setVisibility(View.GONE);
        sendero5 = (LinearLayout) findViewById(R.id.sendero5);
        sendero5.setVisibility(View.GONE);
        sendero6 = (LinearLayout) findViewById(R.id.sendero6);
        sendero6.setVisibility(View.GONE);
        sendero7 = (LinearLayout) findViewById(R.id.sendero7);
        sendero7.setVisibility(View.GONE);
        sendero8 = (LinearLayout) findViewById(R.id.sendero8);
        sendero8.setVisibility(View.GONE);
        sendero9 = (LinearLayout) findViewById(R.id.sendero9);
        sendero9.setVisibility(View.GONE);
        sendero10 = (LinearLayout) findViewById(R.id.sendero10);
        sendero10.setVisibility(View.GONE);

        // Rellenamos el sendero con datos e imagenes
        LinearLayout[] senderos = {sendero1, sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10};

        // Sendero 1
        txtCabecera1 = (TextView) findViewById(R.id.txtCabecera1);
        // Each slot's header, info text, image, card name and description start GONE and stay
        // hidden unless a loop assigns something to that slot.
        txtCabecera1.setVisibility(View.GONE);
        txtInfo1 = (TextView) findViewById(R.id.txtInfo1);
        txtInfo1.setVisibility(View.GONE);
        imagen1 = (ImageView) findViewById(R.id.imagen1342);
        imagen1.setVisibility(View.GONE);

        txtInfoCarta1 = (TextView) findViewById(R.id.txtInfoCarta1);
        txtInfoCarta1.setVisibility(View.GONE);
        txtMostrar1 = (TextView) findViewById(R.id.txtMostrar1);
        txtMostrar1.setVisibility(View.GONE);

        txtCabecera2 = (TextView) findViewById(R.id.txtCabecera2);
        txtCabecera2.setVisibility(View.GONE);
        txtInfo2 = (TextView) findViewById(R.id.txtInfo2);
        txtInfo2.setVisibility(View.GONE);
        imagen2 = (ImageView) findViewById(R.id.imagen2);
        imagen2.setVisibility(View.GONE);

        txtInfoCarta2 = (TextView) findViewById(R.id.txtInfoCarta2);
        txtInfoCarta2.setVisibility(View.GONE);
        txtMostrar2 = (TextView) findViewById(R.id.txtMostrar2);
        txtMostrar2.setVisibility(View.GONE);

        txtCabecera3 = (TextView) findViewById(R.id.txtCabecera3);
        txtCabecera3.setVisibility(View.GONE);
        txtInfo3 = (TextView) findViewById(R.id.txtInfo3);
        txtInfo3.setVisibility(View.GONE);
        imagen3 = (ImageView)findViewById(R.id.imagen3);
        imagen3.setVisibility(View.GONE);

        txtInfoCarta3 = (TextView) findViewById(R.id.txtInfoCarta3);
        txtInfoCarta3.setVisibility(View.GONE);
        txtMostrar3 = (TextView) findViewById(R.id.txtAmor);
        txtMostrar3.setVisibility(View.GONE);

        txtCabecera4 = (TextView) findViewById(R.id.txtCabecera4);
        txtCabecera4.setVisibility(View.GONE);
        txtInfo4 = (TextView) findViewById(R.id.txtInfo4);
        txtInfo4.setVisibility(View.GONE);
        imagen4 = (ImageView)findViewById(R.id.imagen4);
        imagen4.setVisibility(View.GONE);

        txtInfoCarta4 = (TextView) findViewById(R.id.txtInfoCarta4);
        txtInfoCarta4.setVisibility(View.GONE);
        txtMostrar4 = (TextView) findViewById(R.id.txtMostrar4);
        txtMostrar4.setVisibility(View.GONE);

        txtCabecera5 = (TextView) findViewById(R.id.txtCabecera5);
        txtCabecera5.setVisibility(View.GONE);
        txtInfo5 = (TextView) findViewById(R.id.txtInfo5);
        txtInfo5.setVisibility(View.GONE);
        imagen5 = (ImageView)findViewById(R.id.imagen5);
        imagen5.setVisibility(View.GONE);

        txtInfoCarta5 = (TextView) findViewById(R.id.txtInfoCarta5);
        txtInfoCarta5.setVisibility(View.GONE);
        txtMostrar5 = (TextView) findViewById(R.id.txtMostrar5);
        txtMostrar5.setVisibility(View.GONE);

        txtCabecera6 = (TextView) findViewById(R.id.txtCabecera6);
        txtCabecera6.setVisibility(View.GONE);
        txtInfo6 = (TextView) findViewById(R.id.txtInfo6);
        txtInfo6.setVisibility(View.GONE);
        imagen6 = (ImageView) findViewById(R.id.imagen6);
        imagen6.setVisibility(View.GONE);

        txtInfoCarta6 = (TextView) findViewById(R.id.txtInfoCarta6);
        txtInfoCarta6.setVisibility(View.GONE);
        txtMostrar6 = (TextView) findViewById(R.id.txtMostrar6);
        txtMostrar6.setVisibility(View.GONE);

        // Imagenes
        imagen11 = (ImageView) findViewById(R.id.imagen11);
        // The companion images start GONE. For each filled slot n, the loops switch imagen(10+n)
        // to INVISIBLE, which reserves its space in the layout without drawing it.
        imagen11.setVisibility(View.GONE);
        imagen12 = (ImageView) findViewById(R.id.imagen12);
        imagen12.setVisibility(View.GONE);
        imagen13 = (ImageView) findViewById(R.id.imagen13);
        imagen13.setVisibility(View.GONE);
        imagen14 = (ImageView) findViewById(R.id.imagen14);
        imagen14.setVisibility(View.GONE);
        imagen15 = (ImageView) findViewById(R.id.imagen15);
        imagen15.setVisibility(View.GONE);
        imagen16 = (ImageView) findViewById(R.id.imagen16);
        imagen16.setVisibility(View.GONE);

        // Relacionando cada variable con su respectivo objeto del xml
        usuario = findViewById(R.id.usuario);
        imagenUsuario = findViewById(R.id.imagenUsuario);
        btVolver = findViewById(R.id.btVolver);
        botonRetroceder = findViewById(R.id.botonRetroceder);
        inicio = findViewById(R.id.inicio);
        perfiles = findViewById(R.id.perfiles);
        informacion = findViewById(R.id.informacion);

        // Index 0 repeats carta1 so that card i sits at index i for i from 1 to 22, the same
        // numbers the loops test.
        int[] cartas = {
                R.drawable.carta1,
                R.drawable.carta1, R.drawable.carta2, R.drawable.carta3, R.drawable.carta4, R.drawable.carta5, R.drawable.carta6,
                R.drawable.carta7, R.drawable.carta8, R.drawable.carta9, R.drawable.carta10, R.drawable.carta11, R.drawable.carta12,
                R.drawable.carta13, R.drawable.carta14, R.drawable.carta15, R.drawable.carta16, R.drawable.carta17, R.drawable.carta18,
                R.drawable.carta19, R.drawable.carta20, R.drawable.carta21, R.drawable.carta22
        };

        // Index 0 duplicates slot 1 so these arrays can be indexed directly by contador, which
        // runs from 1 to 6. Index 0 is never reached because contador is incremented before it is
        // read.
        TextView[] textosCabecera = {txtCabecera1, txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5, txtCabecera6};
        TextView[] textosInfo = {txtInfo1, txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5, txtInfo6};
        // Holds 17 entries. Indices 1 to 6 are the slot images, and indices 11 to 16 are the
        // companion images reached through contador+10. Indices 0 and 7 to 10 repeat imagen1 to
        // fill the gaps. Example: for contador 3, [3] is imagen3 and [13] is imagen13.
        ImageView[] imagenesArcanos = {imagen1, imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen1, imagen1, imagen1, imagen1, imagen11, imagen12, imagen13, imagen14, imagen15, imagen16};
        TextView[] textosInfoCarta = {txtInfoCarta1, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6};
        TextView[] textosMostrar = {txtMostrar1,txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6};

        // Indexed by the icon number parsed from the profile. Index 0 is avatar_1, indices 1 to 27
        // are the letter icons a to z with iconoletra_enie at 15, and indices 28 to 33 are
        // avatar_1 to avatar_6.
        int[] iconosPerfiles = {
                R.drawable.avatar_1, R.drawable.iconoletra_a, R.drawable.iconoletra_b, R.drawable.iconoletra_c,
                R.drawable.iconoletra_d, R.drawable.iconoletra_e, R.drawable.iconoletra_f, R.drawable.iconoletra_g,
                R.drawable.iconoletra_h, R.drawable.iconoletra_i, R.drawable.iconoletra_j, R.drawable.iconoletra_k,
                R.drawable.iconoletra_l, R.drawable.iconoletra_m, R.drawable.iconoletra_n, R.drawable.iconoletra_enie,
                R.drawable.iconoletra_o, R.drawable.iconoletra_p, R.drawable.iconoletra_q, R.drawable.iconoletra_r,
                R.drawable.iconoletra_s, R.drawable.iconoletra_t, R.drawable.iconoletra_u, R.drawable.iconoletra_v,
                R.drawable.iconoletra_w, R.drawable.iconoletra_x, R.drawable.iconoletra_y, R.drawable.iconoletra_z,
                R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6,
        };

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);

        // Comprobamos que haya usuarios
        if (prefs.getString("Usuario1DatosBasicos", "0").equals("0") &&
                prefs.getString("Usuario2DatosBasicos", "0").equals("0") &&
                prefs.getString("Usuario3DatosBasicos", "0").equals("0") &&
                prefs.getString("Usuario4DatosBasicos", "0").equals("0") &&
                prefs.getString("Usuario5DatosBasicos", "0").equals("0")) {
            // Si no hay usuarios enviamos el usuario a la activity MainIntroduceDatos y le mostramos un toast
            SharedPreferences.Editor editor = prefs.edit();
            // A profile key that is absent returns the "0" default and so counts as missing. This
            // branch runs only when all five are missing, and it marks that no profile exists
            // before switching to data entry.
            editor.putString("activitySinUsuario", "1");
            editor.putString("activityHaciaPerfiles", "Mision");
            // commit writes synchronously, so both values are stored before the next activity is
            // started.
            editor.commit();

            // Creamos un toast y se lo mostramos al usuario
            Toast.makeText(this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG).show();
            // finish only schedules this activity to close. The startActivity call below still
            // runs, and this screen is not left underneath the new one.
            finish();

            intent = new Intent(this, MainIntroduceDatos.class);
            startActivity(intent);
        } else if(prefs.getString("UsuarioElegido", "0").equals("0")) {
            // Directamente enviamos al usuario a la activity Perfiles y le mostramos un toast
            SharedPreferences.Editor editor = prefs.edit();
            // Reached when at least one profile exists but UsuarioElegido is absent or "0". The
            // Perfiles screen is opened with this activity's name recorded under the same key used
            // by the profile buttons in onClick.
            editor.putString("activityHaciaPerfiles", "Mision");
            editor.commit();

            // Creamos un toast y se lo mostramos al usuario
            Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();

            finish();

            intent = new Intent(this, Perfiles.class);
            startActivity(intent);

        } else {

            // Index 0 repeats ElMago so that the name of arcanum i is at index i, matching the
            // numbering of cartas. Index 22 is ElLoco.
            String[] textosNombresArcanos = {
                    getResources().getString(R.string.ElMago), getResources().getString(R.string.ElMago), getResources().getString(R.string.LaSacerdotisa), getResources().getString(R.string.LaEmperatriz),
                    getResources().getString(R.string.ElEmperador), getResources().getString(R.string.ElSumoSacerdote), getResources().getString(R.string.LosEnamorados), getResources().getString(R.string.ElCarro),
                    getResources().getString(R.string.LaJusticia), getResources().getString(R.string.ElErmitano), getResources().getString(R.string.LaRuedaDeLaFortuna), getResources().getString(R.string.LaFuerza),
                    getResources().getString(R.string.ElColgado), getResources().getString(R.string.CartaSinNombre), getResources().getString(R.string.LaTemplanza), getResources().getString(R.string.ElDiablo),
                    getResources().getString(R.string.LaTorre), getResources().getString(R.string.LaEstrella), getResources().getString(R.string.LaLuna), getResources().getString(R.string.ElSol),
                    getResources().getString(R.string.ElJuicioFinal), getResources().getString(R.string.ElMundo), getResources().getString(R.string.ElLoco)
            };

            // Index 0 is empty because the loops start at i = 1. Description i belongs to arcanum
            // i.
            String[] textosArcanosAdolescencia = {
                    "", getResources().getString(R.string.Adolescencia1), getResources().getString(R.string.Adolescencia2), getResources().getString(R.string.Adolescencia3),
                    getResources().getString(R.string.Adolescencia4), getResources().getString(R.string.Adolescencia5), getResources().getString(R.string.Adolescencia6), getResources().getString(R.string.Adolescencia7),
                    getResources().getString(R.string.Adolescencia8), getResources().getString(R.string.Adolescencia9), getResources().getString(R.string.Adolescencia10), getResources().getString(R.string.Adolescencia11),
                    getResources().getString(R.string.Adolescencia12), getResources().getString(R.string.Adolescencia13), getResources().getString(R.string.Adolescencia14), getResources().getString(R.string.Adolescencia15),
                    getResources().getString(R.string.Adolescencia16), getResources().getString(R.string.Adolescencia17), getResources().getString(R.string.Adolescencia18), getResources().getString(R.string.Adolescencia19),
                    getResources().getString(R.string.Adolescencia20), getResources().getString(R.string.Adolescencia21), getResources().getString(R.string.Adolescencia22)

            };

            String[] textosArcanosInfancia = {
                    "", getResources().getString(R.string.Infancia1), getResources().getString(R.string.Infancia2), getResources().getString(R.string.Infancia3),
                    getResources().getString(R.string.Infancia4), getResources().getString(R.string.Infancia5), getResources().getString(R.string.Infancia6), getResources().getString(R.string.Infancia7),
                    getResources().getString(R.string.Infancia8), getResources().getString(R.string.Infancia9), getResources().getString(R.string.Infancia10), getResources().getString(R.string.Infancia11),
                    getResources().getString(R.string.Infancia12), getResources().getString(R.string.Infancia13), getResources().getString(R.string.Infancia14), getResources().getString(R.string.Infancia15),
                    getResources().getString(R.string.Infancia16), getResources().getString(R.string.Infancia17), getResources().getString(R.string.Infancia18), getResources().getString(R.string.Infancia19),
                    getResources().getString(R.string.Infancia20), getResources().getString(R.string.Infancia21), getResources().getString(R.string.Infancia22)

            };

            // Obtenemos el nombre del usuario elegido para mostrarlo
            usuarioElegido = prefs.getString("UsuarioElegido", "No se ha encontrado");

            // In this branch UsuarioElegido is present and not "0", so a stored value of, say, "2"
            // reads the key "Usuario2DatosBasicos".
            String textoUsuario = prefs.getString("Usuario" + usuarioElegido + "DatosBasicos", "No se ha encontrado");

            // Filtramos el texto obteniendo el nombre
            int inicioNombre = textoUsuario.indexOf("-nombre=") + 8;
            // "-nombre=" is 8 characters long, so adding 8 skips past the marker. Example: with
            // "... -nombre=Ana -imagen=3 -...", the remaining text starts "Ana -imagen=3", the
            // first " -" is at index 3, and the name becomes "Ana". The stored string must have "
            // -" after each value; otherwise indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException.
            String nombreTemporal = textoUsuario.substring(inicioNombre);

            nombreUsuario = "";
            int finNombre = nombreTemporal.indexOf(" -");
            nombreUsuario = nombreTemporal.substring(0, finNombre);

            // Filtramos el texto obteniendo la id de icono
            int inicioImg = textoUsuario.indexOf("-imagen=") + 8;
            String iconoTemporal = textoUsuario.substring(inicioImg);

            int finImg = iconoTemporal.indexOf(" -");
            // The icon value is taken the same way, for example "3", and is later parsed as an
            // index into iconosPerfiles. It must therefore be digits in the range 0 to 33.
            String iconoUsuario = iconoTemporal.substring(0, finImg);

            // Html.fromHtml interprets markup in the combined text, so formatting in the
            // MisionIntro resource is rendered after the user's name.
            txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.MisionIntro)));

            // If the key is missing, the default text contains no "-Adol=" markers, so the first
            // loop fills no slot.
            String textoDatosAmpliados = prefs.getString("Usuario" + usuarioElegido + "DatosAmpliados", "No se ha encontrado");

            // Busquedas sin uso del resultado
            for(int i=1;i <= 100;i++){
                textoDatosAmpliados.indexOf("-CrisCD=" + i + " ");
            }

            String dato02 = prefs.getString("Usuario" + usuarioElegido + "DatosAmpliados", "No se ha encontrado");

            for(int i=1;i <= 100;i++){
                dato02.indexOf("-CrisLD=" + i + " ");
            }

            System.out.println("Datos ampliados: " + dato02);

            usuario.setText(nombreUsuario);
            // Gives slot 1 a default card image. It stays GONE unless a loop match makes it
            // visible, and that match also replaces the image.
            imagenesArcanos[1].setImageResource(cartas[1]);
            imagenUsuario.setImageResource(iconosPerfiles[Integer.parseInt(iconoUsuario)]);

            // Mostramos los arcanos de la mision principal (Adolescencia)
            for (int i=1;i <= 22;i++){
                // The trailing space keeps i = 1 from matching inside "-Adol=12 ". Each number
                // from 1 to 22 is tested in ascending order, so slots fill in arcanum order.
                if (textoDatosAmpliados.indexOf("-Adol=" + i + " ") != -1) {
                    // Slots exist only from 1 to 6 (textosCabecera has 7 entries), so matches from
                    // this loop and the next one together must not push contador past 6.
                    contador++;
                    System.out.println("SOLUCION01: ---" + i + "---");
                    System.out.println("Contador01: " + contador);
                    // The header is built as the resource text, a space, the number, a comma and
                    // the arcanum name. Example: i = 7 appends " 7, " and the ElCarro string.
                    textosCabecera[contador].setText(getResources().getString(R.string.MisionPrincipalEn) + " " + i + ", " + textosNombresArcanos[i]);
                    textosCabecera[contador].setVisibility(View.VISIBLE);

                    textosInfo[contador].setText(getResources().getString(R.string.CaminoConLineaAzul));
                    textosInfo[contador].setVisibility(View.VISIBLE);

                    imagenesArcanos[contador].setImageResource(cartas[i]);
                    imagenesArcanos[contador].setVisibility(View.VISIBLE);
                    // Hides the companion image paired with this slot while keeping its space.
                    // Example: slot 2 hides imagen12.
                    imagenesArcanos[contador+10].setVisibility(View.INVISIBLE);

                    textosMostrar[contador].setText(textosArcanosAdolescencia[i]);
                    textosMostrar[contador].setVisibility(View.VISIBLE);

                    textosInfoCarta[contador].setText(textosNombresArcanos[i]);
                    textosInfoCarta[contador].setVisibility(View.VISIBLE);

                    // senderos is indexed like the other arrays, so slot n reveals the row sendero
                    // n.
                    senderos[contador].setVisibility(View.VISIBLE);


                }
            }

            // Mostramos los arcanos de la mision secundaria (Infancia)
            for (int i=1;i <= 22;i++){
                // Continues numbering after the main-mission matches. Example: if two "-Adol="
                // entries were found, the first "-Inf=" match fills slot 3. The trailing space
                // plays the same role as in the first loop.
                if (dato02.indexOf("-Inf=" + i + " ") != -1) {
                    contador++;
                    System.out.println("SOLUCION02: ---" + i + "---");
                    System.out.println("Contador02: " + contador);
                    textosCabecera[contador].setText(getResources().getString(R.string.MisionSecundariaEn) + " " + i + ", " + textosNombresArcanos[i]);
                    textosCabecera[contador].setVisibility(View.VISIBLE);

                    // This loop differs from the first only in the header resource, this info text
                    // and the Infancia descriptions used below.
                    textosInfo[contador].setText(getResources().getString(R.string.CaminoConLineaVerde));
                    textosInfo[contador].setVisibility(View.VISIBLE);

                    imagenesArcanos[contador].setImageResource(cartas[i]);
                    imagenesArcanos[contador].setVisibility(View.VISIBLE);
                    imagenesArcanos[contador+10].setVisibility(View.INVISIBLE);

                    textosMostrar[contador].setText(textosArcanosInfancia[i]);
                    textosMostrar[contador].setVisibility(View.VISIBLE);

                    textosInfoCarta[contador].setText(textosNombresArcanos[i]);
                    textosInfoCarta[contador].setVisibility(View.VISIBLE);

                    senderos[contador].setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Dispatches taps by view id, with several ids sharing one case through fall-through.
     * Destinations are started without finishing this activity, so going back returns here.
     */
    public void onClick(View v) {
            switch (v.getId()) {
                case R.id.botonRetroceder:
                case R.id.btVolver:
                    // Both back controls behave like the system back action and leave this screen.
                    super.onBackPressed();
                    break;
                case R.id.botonTuArbol:
                    intent = new Intent(this, Arbol.class);
                    startActivity(intent);
                    break;
                case R.id.imagenDones:
                case R.id.botonTuKarma:
                    intent = new Intent(this, Semillas.class);
                    startActivity(intent);
                    break;
                case R.id.botonTusCrisis:
                    intent = new Intent(this, Crisis.class);
                    startActivity(intent);
                    break;
                case R.id.botonTusDones:
                    intent = new Intent(this, Doctorados.class);
                    startActivity(intent);
                    break;
                case R.id.botonTuEnergia:
                    intent = new Intent(this, Cargas.class);
                    startActivity(intent);
                    break;
                case R.id.botonTuMision:
                    // Starts a fresh Mision on top of this one. Its onCreate repeats the profile
                    // checks and rebuilds all slots.
                    intent = new Intent(this, Mision.class);
                    startActivity(intent);
                    break;
                case R.id.inicioTexto:
                case R.id.inicio:
                    intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    break;
                case R.id.informacion:
                case R.id.premiumTexto:
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contexto);
                    if(prefs.contains("contadorUso")) {
                        intent = new Intent(this, Premium.class);
                    } else {
                        intent = new Intent(this, Premium.class);
                    }

                    startActivity(intent);
                    break;
                case R.id.perfiles:
                case R.id.perfilesTexto:
                case R.id.imagenUsuario:
                case R.id.usuario:
                    SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                    SharedPreferences.Editor editor = prefs2.edit();
                    // Records this activity's name under the same key that onCreate writes, using
                    // commit so it is stored before Perfiles starts.
                    editor.putString("activityHaciaPerfiles", "Mision");
                    editor.commit();

                    intent = new Intent(this, Perfiles.class);
                    startActivity(intent);
                    break;
                case R.id.txtMostrar:
                    // contadorMostrar starts at 1, so the first tap shows the expanded intro and
                    // the next tap restores the short one, alternating from then on.
                    if(contadorMostrar == 1){
                        txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.MisionIntroAmpliado)));
                    } else {
                        txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.MisionIntro)));
                    }

                    // Multiplying by -1 flips the flag between 1 and -1 on each tap.
                    contadorMostrar = contadorMostrar * -1;
                    break;
                case R.id.imagenSobrecargas:
                    // Opens Sobrecargas from the avanzado package, the only destination in this
                    // switch taken from that subpackage.
                    intent = new Intent(this, Sobrecargas.class);
                    startActivity(intent);
                    break;
            }
    }
}
