/*
 * Lists the gifts stored for the chosen profile, one per card number from 1 to 22, in up to ten
 * prebuilt slots of the layout, and sends taps on the navigation views to the other tree screens.
 * onCreate first hides every slot and then reads the default SharedPreferences. With no profile it
 * sends the user to data entry, and with none chosen it sends them to Perfiles. Otherwise it
 * parses the chosen profile's name and icon and fills the next free slot for each "-Doct=N "
 * marker, through parallel arrays indexed from 1. onClick also toggles the intro text between
 * short and expanded forms.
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

/**
 * View references are fields so that onClick can still reach txtMostrar after onCreate; the
 * per-slot arrays and the card tables are locals that live only during onCreate.
 */
public class Doctorados extends AppCompatActivity {

    // Variables
    // Para el intent
    Intent intent;
    // Para la preferencia compartida
    final Context contexto = this;

    // Asignamos todos los textos y layouts para que salgan en el orden correcto
    TextView txtMostrar, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6, txtMostrar7, txtMostrar8, txtMostrar9, txtMostrar10;
    /**
     * Ten slots: the header, info line, image, card caption and body text with a given number
     * belong together with the sendero container of the same number, and onCreate shows or hides
     * them as a group.
     */
    TextView txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5, txtCabecera6, txtCabecera7, txtCabecera8, txtCabecera9, txtCabecera10;
    TextView txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5, txtInfo6, txtInfo7, txtInfo8, txtInfo9, txtInfo10;
    ImageView imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, imagen8, imagen9, imagen10;
    TextView txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6, txtInfoCarta7, txtInfoCarta8, txtInfoCarta9, txtInfoCarta10;
    /**
     * botonRetroceder is a container that onClick handles like btVolver, as the back action.
     */
    LinearLayout sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10, botonRetroceder;
    /**
     * usuario shows the chosen profile's name and imagenUsuario its icon; both, like perfiles,
     * lead to Perfiles in onClick.
     */
    Button btVolver, usuario;
    ImageButton imagenUsuario, inicio, perfiles, informacion;

    // Para elegir entre minimizar el texto o no
    int contadorMostrar = 1;

    // Contador para el numero de cartas
    int contador = 0;

    // String para definir el usuario
    String usuarioElegido;
    // String para definir el nombre del usuario
    String nombreUsuario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctorados);

        // Asignamos todos los textos y layouts para que salgan en el orden correcto
        txtMostrar = (TextView)findViewById(R.id.txtMostrar);
        // Every slot starts GONE, so it takes no space, and only the slots filled below are made
        // visible again; unused slots therefore leave no empty gaps.
        sendero1 = (LinearLayout)findViewById(R.id.sendero1);
        sendero1.setVisibility(View.GONE);
        sendero2 = (LinearLayout)findViewById(R.id.sendero2);
        sendero2.setVisibility(View.GONE);
        sendero3 = (LinearLayout)findViewById(R.id.sendero3);
        sendero3.setVisibility(View.GONE);
        sendero4 = (LinearLayout)findViewById(R.id.sendero4);
        sendero4.setVisibility(View.GONE);
        sendero5 = (LinearLayout)findViewById(R.id.sendero5);
        sendero5.setVisibility(View.GONE);
        sendero6 = (LinearLayout)findViewById(R.id.sendero6);
        sendero6.setVisibility(View.GONE);
        sendero7 = (LinearLayout)findViewById(R.id.sendero7);
        sendero7.setVisibility(View.GONE);
        sendero8 = (LinearLayout)findViewById(R.id.sendero8);
        sendero8.setVisibility(View.GONE);
        sendero9 = (LinearLayout)findViewById(R.id.sendero9);
        sendero9.setVisibility(View.GONE);
        sendero10 = (LinearLayout)findViewById(R.id.sendero10);
        sendero10.setVisibility(View.GONE);
        // Index 0 repeats slot 1 so that indices line up with contador. contador is incremented
        // before use, so filling starts at 1. Every per-slot array below has the same padding, and
        // cartas and nombresCartas repeat card 1 at index 0 so they can be read directly with a
        // card number.
        LinearLayout[] senderos = {sendero1, sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10};
        txtCabecera1 = (TextView)findViewById(R.id.txtCabecera1);
        txtCabecera1.setVisibility(View.GONE);
        txtInfo1 = (TextView)findViewById(R.id.txtInfo1);
        txtInfo1.setVisibility(View.GONE);
        imagen1 = (ImageView)findViewById(R.id.imagen1342);
        imagen1.setVisibility(View.GONE);
        txtInfoCarta1 = (TextView)findViewById(R.id.txtInfoCarta1);
        txtInfoCarta1.setVisibility(View.GONE);
        txtMostrar1 = (TextView)findViewById(R.id.txtMostrar1);
        txtMostrar1.setVisibility(View.GONE);
        txtCabecera2 = (TextView)findViewById(R.id.txtCabecera2);
        txtCabecera2.setVisibility(View.GONE);
        txtInfo2 = (TextView)findViewById(R.id.txtInfo2);
        txtInfo2.setVisibility(View.GONE);
        imagen2 = (ImageView)findViewById(R.id.imagen2);
        imagen2.setVisibility(View.GONE);
        txtInfoCarta2 = (TextView)findViewById(R.id.txtInfoCarta2);
        txtInfoCarta2.setVisibility(View.GONE);
        txtMostrar2 = (TextView)findViewById(R.id.txtMostrar2);
        txtMostrar2.setVisibility(View.GONE);
        txtCabecera3 = (TextView)findViewById(R.id.txtCabecera3);
        txtCabecera3.setVisibility(View.GONE);
        txtInfo3 = (TextView)findViewById(R.id.txtInfo3);
        txtInfo3.setVisibility(View.GONE);
        imagen3 = (ImageView)findViewById(R.id.imagen3);
        imagen3.setVisibility(View.GONE);
        txtInfoCarta3 = (TextView)findViewById(R.id.txtInfoCarta3);
        txtInfoCarta3.setVisibility(View.GONE);
        txtMostrar3 = (TextView)findViewById(R.id.txtAmor);
        txtMostrar3.setVisibility(View.GONE);
        txtCabecera4 = (TextView)findViewById(R.id.txtCabecera4);
        txtCabecera4.setVisibility(View.GONE);
        txtInfo4 = (TextView)findViewById(R.id.txtInfo4);
        txtInfo4.setVisibility(View.GONE);
        imagen4 = (ImageView)findViewById(R.id.imagen4);
        imagen4.setVisibility(View.GONE);
        txtInfoCarta4 = (TextView)findViewById(R.id.txtInfoCarta4);
        txtInfoCarta4.setVisibility(View.GONE);
        txtMostrar4 = (TextView)findViewById(R.id.txtMostrar4);
        txtMostrar4.setVisibility(View.GONE);
        txtCabecera5 = (TextView)findViewById(R.id.txtCabecera5);
        txtCabecera5.setVisibility(View.GONE);
        txtInfo5 = (TextView)findViewById(R.id.txtInfo5);
        txtInfo5.setVisibility(View.GONE);
        imagen5 = (ImageView)findViewById(R.id.imagen5);
        imagen5.setVisibility(View.GONE);
        txtInfoCarta5 = (TextView)findViewById(R.id.txtInfoCarta5);
        txtInfoCarta5.setVisibility(View.GONE);
        txtMostrar5 = (TextView)findViewById(R.id.txtMostrar5);
        txtMostrar5.setVisibility(View.GONE);
        txtCabecera6 = (TextView)findViewById(R.id.txtCabecera6);
        txtCabecera6.setVisibility(View.GONE);
        txtInfo6 = (TextView)findViewById(R.id.txtInfo6);
        txtInfo6.setVisibility(View.GONE);
        imagen6 = (ImageView)findViewById(R.id.imagen6);
        imagen6.setVisibility(View.GONE);
        txtInfoCarta6 = (TextView)findViewById(R.id.txtInfoCarta6);
        txtInfoCarta6.setVisibility(View.GONE);
        txtMostrar6 = (TextView)findViewById(R.id.txtMostrar6);
        txtMostrar6.setVisibility(View.GONE);
        txtCabecera7 = (TextView)findViewById(R.id.txtCabecera7);
        txtCabecera7.setVisibility(View.GONE);
        txtInfo7 = (TextView)findViewById(R.id.txtInfo7);
        txtInfo7.setVisibility(View.GONE);
        imagen7 = (ImageView)findViewById(R.id.imagen7);
        imagen7.setVisibility(View.GONE);
        txtInfoCarta7 = (TextView)findViewById(R.id.txtInfoCarta7);
        txtInfoCarta7.setVisibility(View.GONE);
        txtMostrar7 = (TextView)findViewById(R.id.txtMostrar7);
        txtMostrar7.setVisibility(View.GONE);
        txtCabecera8 = (TextView)findViewById(R.id.txtCabecera8);
        txtCabecera8.setVisibility(View.GONE);
        txtInfo8 = (TextView)findViewById(R.id.txtInfo8);
        txtInfo8.setVisibility(View.GONE);
        imagen8 = (ImageView)findViewById(R.id.imagen8);
        imagen8.setVisibility(View.GONE);
        txtInfoCarta8 = (TextView)findViewById(R.id.txtInfoCarta8);
        txtInfoCarta8.setVisibility(View.GONE);
        txtMostrar8 = (TextView)findViewById(R.id.txtMostrar8);
        txtMostrar8.setVisibility(View.GONE);
        txtCabecera9 = (TextView)findViewById(R.id.txtCabecera9);
        txtCabecera9.setVisibility(View.GONE);
        txtInfo9 = (TextView)findViewById(R.id.txtInfo9);
        txtInfo9.setVisibility(View.GONE);
        imagen9 = (ImageView)findViewById(R.id.imagen9);
        imagen9.setVisibility(View.GONE);
        txtInfoCarta9 = (TextView)findViewById(R.id.txtInfoCarta9);
        txtInfoCarta9.setVisibility(View.GONE);
        txtMostrar9 = (TextView)findViewById(R.id.txtMostrar9);
        txtMostrar9.setVisibility(View.GONE);
        txtCabecera10 = (TextView)findViewById(R.id.txtCabecera10);
        txtCabecera10.setVisibility(View.GONE);
        txtInfo10 = (TextView)findViewById(R.id.txtInfo10);
        txtInfo10.setVisibility(View.GONE);
        imagen10 = (ImageView)findViewById(R.id.imagen10);
        imagen10.setVisibility(View.GONE);
        txtInfoCarta10 = (TextView)findViewById(R.id.txtInfoCarta10);
        txtInfoCarta10.setVisibility(View.GONE);
        txtMostrar10 = (TextView)findViewById(R.id.txtMostrar10);
        txtMostrar10.setVisibility(View.GONE);

        // The bottom bar and back views are never hidden here; they stay usable in all three
        // profile states handled below.
        usuario = (Button)findViewById(R.id.usuario);
        imagenUsuario = (ImageButton)findViewById(R.id.imagenUsuario);

        btVolver = (Button)findViewById(R.id.btVolver);
        botonRetroceder = (LinearLayout)findViewById(R.id.botonRetroceder);

        inicio = (ImageButton)findViewById(R.id.inicio);
        perfiles = (ImageButton)findViewById(R.id.perfiles);
        informacion = (ImageButton)findViewById(R.id.informacion);

        // Array de int con las imagenes de las cartas
        int[] cartas = {
                R.drawable.carta1,
                R.drawable.carta1, R.drawable.carta2, R.drawable.carta3, R.drawable.carta4, R.drawable.carta5,
                R.drawable.carta6, R.drawable.carta7, R.drawable.carta8, R.drawable.carta9, R.drawable.carta10,
                R.drawable.carta11, R.drawable.carta12, R.drawable.carta13, R.drawable.carta14, R.drawable.carta15,
                R.drawable.carta16, R.drawable.carta17, R.drawable.carta18, R.drawable.carta19, R.drawable.carta20,
                R.drawable.carta21, R.drawable.carta22
        };

        // Array de TextView con las cabeceras de los dones
        TextView[] cabeceras = {
                txtCabecera1, txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5,
                txtCabecera6, txtCabecera7, txtCabecera8, txtCabecera9, txtCabecera10
        };

        // Array de TextView con la informacion de los dones
        TextView[] infos = {
                txtInfo1, txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5,
                txtInfo6, txtInfo7, txtInfo8, txtInfo9, txtInfo10
        };

        // Array de ImageView con las imagenes de los dones
        ImageView[] imagenes = {
                imagen1, imagen1, imagen2, imagen3, imagen4, imagen5,
                imagen6, imagen7, imagen8, imagen9, imagen10
        };

        // Array de TextView con la informacion de las cartas de los dones
        TextView[] infosCarta = {
                txtInfoCarta1, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5,
                txtInfoCarta6, txtInfoCarta7, txtInfoCarta8, txtInfoCarta9, txtInfoCarta10
        };

        // Array de TextView con los textos de los dones para mostrar
        TextView[] mostrar = {
                txtMostrar1, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5,
                txtMostrar6, txtMostrar7, txtMostrar8, txtMostrar9, txtMostrar10
        };

        // Array de imagenes de Avatars y letras de usuarios
        int[] iconos = {
                R.drawable.avatar_1,
                R.drawable.iconoletra_a, R.drawable.iconoletra_b, R.drawable.iconoletra_c, R.drawable.iconoletra_d, R.drawable.iconoletra_e,
                R.drawable.iconoletra_f, R.drawable.iconoletra_g, R.drawable.iconoletra_h, R.drawable.iconoletra_i, R.drawable.iconoletra_j,
                R.drawable.iconoletra_k, R.drawable.iconoletra_l, R.drawable.iconoletra_m, R.drawable.iconoletra_n, R.drawable.iconoletra_enie,
                R.drawable.iconoletra_o, R.drawable.iconoletra_p, R.drawable.iconoletra_q, R.drawable.iconoletra_r, R.drawable.iconoletra_s,
                R.drawable.iconoletra_t, R.drawable.iconoletra_u, R.drawable.iconoletra_v, R.drawable.iconoletra_w, R.drawable.iconoletra_x,
                R.drawable.iconoletra_y, R.drawable.iconoletra_z,
                R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6
        };


        // Cogemos desde preferencias compartidas los correspondientes datos
        SharedPreferences ajustes = PreferenceManager.getDefaultSharedPreferences(contexto);

        // Comprobamos si existe algun usuario
        if (ajustes.getString("Usuario1DatosBasicos", "0").equals("0") && ajustes.getString("Usuario2DatosBasicos", "0").equals("0") &&
                ajustes.getString("Usuario3DatosBasicos", "0").equals("0") && ajustes.getString("Usuario4DatosBasicos", "0").equals("0") &&
                ajustes.getString("Usuario5DatosBasicos", "0").equals("0")){
            // Si no hay ningun usuario creado, enviamos a la creacion de usuario
            SharedPreferences.Editor editor = ajustes.edit();
            // None of Usuario1DatosBasicos to Usuario5DatosBasicos differs from the default "0",
            // so no profile exists. The flags record that the flow started without a profile and
            // from this screen.
            editor.putString("activitySinUsuario", "1");
            editor.putString("activityHaciaPerfiles", "Doctorados");
            // commit writes synchronously, so both flags are stored before the next activity is
            // started.
            editor.commit();
            Toast.makeText(this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG).show();
            // finish only schedules the closing of this activity; the new activity is still
            // started on the next lines, and nothing more runs because the if chain ends the
            // method.
            finish();
            intent = new Intent(this, MainIntroduceDatos.class);
            startActivity(intent);
        } else if (ajustes.getString("UsuarioElegido", "0").equals("0")){
            // Si no hay ningun usuario elegido, enviamos a la seleccion de perfil
            SharedPreferences.Editor editor = ajustes.edit();
            // Profiles exist but UsuarioElegido is still "0". Only the return screen is recorded
            // here, and activitySinUsuario is left as it was.
            editor.putString("activityHaciaPerfiles", "Doctorados");
            editor.commit();
            Toast.makeText(this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();
            finish();
            intent = new Intent(this, Perfiles.class);
            startActivity(intent);
        } else {
            // Contamos con un perfil elegido, mostramos su informacion

            String[] nombresCartas = {
                    getResources().getString(R.string.ElMago),
                    getResources().getString(R.string.ElMago),
                    getResources().getString(R.string.LaSacerdotisa),
                    getResources().getString(R.string.LaEmperatriz),
                    getResources().getString(R.string.ElEmperador),
                    getResources().getString(R.string.ElSumoSacerdote),
                    getResources().getString(R.string.LosEnamorados),
                    getResources().getString(R.string.ElCarro),
                    getResources().getString(R.string.LaJusticia),
                    getResources().getString(R.string.ElErmitano),
                    getResources().getString(R.string.LaRuedaDeLaFortuna),
                    getResources().getString(R.string.LaFuerza),
                    getResources().getString(R.string.ElColgado),
                    getResources().getString(R.string.CartaSinNombre),
                    getResources().getString(R.string.LaTemplanza),
                    getResources().getString(R.string.ElDiablo),
                    getResources().getString(R.string.LaTorre),
                    getResources().getString(R.string.LaEstrella),
                    getResources().getString(R.string.LaLuna),
                    getResources().getString(R.string.ElSol),
                    getResources().getString(R.string.ElJuicioFinal),
                    getResources().getString(R.string.ElMundo),
                    getResources().getString(R.string.ElLoco)
            };

            // Array de String con las recompensas de los caminos
            String[] dones = {
                    "", getResources().getString(R.string.Dones1), getResources().getString(R.string.Dones2), getResources().getString(R.string.Dones3),
                    getResources().getString(R.string.Dones4), getResources().getString(R.string.Dones5), getResources().getString(R.string.Dones6),
                    getResources().getString(R.string.Dones7), getResources().getString(R.string.Dones8), getResources().getString(R.string.Dones9),
                    getResources().getString(R.string.Dones10), getResources().getString(R.string.Dones11), getResources().getString(R.string.Dones12),
                    getResources().getString(R.string.Dones13), getResources().getString(R.string.Dones14), getResources().getString(R.string.Dones15),
                    getResources().getString(R.string.Dones16), getResources().getString(R.string.Dones17), getResources().getString(R.string.Dones18),
                    getResources().getString(R.string.Dones19), getResources().getString(R.string.Dones20), getResources().getString(R.string.Dones21),
                    getResources().getString(R.string.Dones22)
            };

            // Usuario elegido
            usuarioElegido = ajustes.getString("UsuarioElegido", "No se ha encontrado");

            // Cogemos la informacion, el nombre y el indice de la imagen del usuario
            String informacion = ajustes.getString("Usuario" + usuarioElegido + "DatosBasicos", "No se ha encontrado");
            // The basic data is a flat string of "-key=value" pairs, and "-nombre=" is 8
            // characters long, so +8 starts just after it. Example: "... -nombre=Ana -imagen=3
            // -..." leaves "Ana -imagen=3 -...", and the next line cuts at the first " -" to keep
            // "Ana".
            nombreUsuario = informacion.substring(informacion.indexOf("-nombre=") + 8);
            nombreUsuario = nombreUsuario.substring(0, nombreUsuario.indexOf(" -"));
            // The icon goes through the same two cuts, so the example above gives numeroImagen
            // "3". Both cuts need " -" after the value, because an indexOf result of -1 there
            // makes substring throw.
            String numeroImagenSinLimpiar = informacion.substring(informacion.indexOf("-imagen=") + 8);
            String numeroImagen = numeroImagenSinLimpiar.substring(0, numeroImagenSinLimpiar.indexOf(" -"));
            // The extended data holds the earned gifts as "-Doct=N " markers that the loop below
            // searches for. If the key is missing, the default text contains no marker, so the
            // empty-state message is shown.
            String datosAmpliados = ajustes.getString("Usuario" + usuarioElegido + "DatosAmpliados", "No se ha encontrado");

            // Personalizamos el texto que aparecera
            txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.DoctoradosIntro)));

            // Colocamos el nombre del usuario en el boton inferior
            usuario.setText(nombreUsuario);

            // Buscamos todos los dones y los asignamos sus valores con un for
            imagenes[1].setImageResource(cartas[1]);
            // iconos has 34 entries. Index 0 and index 28 both give avatar_1, 1 to 27 give the
            // letters a to z with enie at 15, and 28 to 33 give avatar_1 to avatar_6, so "3" shows
            // iconoletra_c. A value that is not a number throws NumberFormatException, and a value
            // outside 0 to 33 throws ArrayIndexOutOfBoundsException.
            imagenUsuario.setImageResource(iconos[Integer.parseInt(numeroImagen)]);

            // hayDones records whether any marker matched. It decides between the filled slots and
            // the empty-state message; slot 1's image already got card 1 just above, but it stays
            // hidden unless a gift fills that slot.
            boolean hayDones = false;
            // i walks the card numbers from 1 to 22. The loop also stops once contador reaches 10
            // (cabeceras.length - 1, because of the padding at 0), so at most ten gifts are shown
            // and any later ones are skipped.
            for (int i=1; i <= 22 && contador < cabeceras.length - 1; i++){
                // The trailing space in the marker keeps numbers apart. For "-Doct=1 -Doct=12 "
                // both i = 1 and i = 12 match, while "-Doct=12 " alone does not match i = 1.
                if (datosAmpliados.indexOf("-Doct=" + i + " ") != -1){
                    // Contamos con el don
                    contador++;
                    // Personalizamos el contenido de cada don
                    cabeceras[contador].setText(getResources().getString(R.string.DonEn) + " " + i + ", " + nombresCartas[i]);
                    // Slots fill in card order, not in stored order: markers for 12 and then 3 put
                    // card 3 in slot 1 and card 12 in slot 2. The header reads DonEn, the number
                    // and the card name, for example "<DonEn> 3, <LaEmperatriz text>".
                    cabeceras[contador].setVisibility(View.VISIBLE);
                    infos[contador].setText(getResources().getString(R.string.CaminoConLineaNaranja));
                    infos[contador].setVisibility(View.VISIBLE);
                    // The image, body text and caption all use the same card index i, so the
                    // header, picture, gift text and caption of a slot always refer to the same
                    // card; dones has an empty string at 0 that this loop never reads.
                    imagenes[contador].setImageResource(cartas[i]);
                    imagenes[contador].setVisibility(View.VISIBLE);
                    mostrar[contador].setText(dones[i]);
                    mostrar[contador].setVisibility(View.VISIBLE);
                    infosCarta[contador].setText(nombresCartas[i]);
                    infosCarta[contador].setVisibility(View.VISIBLE);
                    senderos[contador].setVisibility(View.VISIBLE);
                    hayDones = true;
                }
            }

            // Si no hay dones todavia, pondremos un mensaje informativo
            if (hayDones == false){
                // With no gift, slot 1 shows the three empty-state texts and its sendero. Its
                // image and card caption stay hidden, and contador is set to 1 only to index that
                // slot.
                contador = 1;
                cabeceras[contador].setText(getResources().getString(R.string.SinDonesTitulo));
                cabeceras[contador].setVisibility(View.VISIBLE);
                infos[contador].setText(getResources().getString(R.string.SinDonesSubtitulo));
                infos[contador].setVisibility(View.VISIBLE);
                mostrar[contador].setText(getResources().getString(R.string.SinDonesContenido));
                mostrar[contador].setVisibility(View.VISIBLE);
                senderos[contador].setVisibility(View.VISIBLE);
            }
        }
    }

    // Funcion onClick para cada botón y TextView
    public void onClick(View v){

        // Dispatches on the view id, and any id not listed does nothing. The method is public and
        // takes a single View, which is the signature an XML android:onClick handler needs.
        switch (v.getId()){

            case R.id.botonTuArbol:
                intent = new Intent(this, Arbol.class);
                startActivity(intent);
                break;

            case R.id.botonTuEnergia:
                intent = new Intent(this, Cargas.class);
                startActivity(intent);
                break;

            case R.id.botonTuKarma:
                intent = new Intent(this, Semillas.class);
                startActivity(intent);
                break;

            case R.id.botonTuMision:
                intent = new Intent(this, Mision.class);
                startActivity(intent);
                break;

            case R.id.botonTusCrisis:
                intent = new Intent(this, Crisis.class);
                startActivity(intent);
                break;

            // Starts a new Doctorados on top of this one, which runs onCreate again and reads the
            // preferences again.
            case R.id.botonTusDones:
                // Ya estamos en esta actividad.
                intent = new Intent(this, Doctorados.class);
                startActivity(intent);
                break;

            case R.id.imagenCrisis:
                intent = new Intent(this, Crisis.class);
                startActivity(intent);
                break;

            // imagenDones opens Semillas, the same screen that botonTuKarma opens, while
            // imagenCrisis matches botonTusCrisis.
            case R.id.imagenDones:
                intent = new Intent(this, Semillas.class);
                startActivity(intent);
                break;

            case R.id.imagenSobrecargas:
                intent = new Intent(this, Sobrecargas.class);
                startActivity(intent);
                break;

            case R.id.perfiles:
            case R.id.imagenUsuario:
            case R.id.usuario:
                // Ir a perfiles
                SharedPreferences ajustes2 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor editor = ajustes2.edit();
                // Records this screen under activityHaciaPerfiles, as onCreate does, before
                // opening Perfiles. ajustes2 is fetched again because onCreate keeps its
                // preferences object only as a local.
                editor.putString("activityHaciaPerfiles", "Doctorados");
                editor.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;

            // Same effect as the three cases above. The braces keep editorTexto scoped to this
            // case, since a local declared in one case of a switch is otherwise visible in the
            // later ones.
            case R.id.perfilesTexto: {
                // Ir a perfiles
                SharedPreferences.Editor editorTexto = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editorTexto.putString("activityHaciaPerfiles", "Doctorados");
                editorTexto.commit();
                intent = new Intent(this, Perfiles.class);
                startActivity(intent);
                break;
            }

            case R.id.informacion:
            case R.id.premiumTexto:
                // Ir a mas opciones
                SharedPreferences ajustes3 = PreferenceManager.getDefaultSharedPreferences(contexto);
                // Whether or not contadorUso exists, Premium is the screen that opens.
                if (ajustes3.contains("contadorUso")){
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }
                startActivity(intent);
                break;

            case R.id.inicio:
            case R.id.inicioTexto:
                // Ir al inicio
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.botonRetroceder:
            case R.id.btVolver:
                // Volver a la ultima pantalla.
                super.onBackPressed();
                break;

            case R.id.txtMostrar:
                // Si el contador es a 1, mostramos el texto ampliado
                if (contadorMostrar == 1){
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.DoctoradosIntroAmpliado)));
                } else {
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.DoctoradosIntro)));
                }

                // Cambiamos el contador, de 1 pasa a -1, y viceversa. le cambiamos de signo.
                contadorMostrar = contadorMostrar * -1;
                break;
        }
    }

}
