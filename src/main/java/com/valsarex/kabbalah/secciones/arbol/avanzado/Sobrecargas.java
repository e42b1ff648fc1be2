/*
 * Shows which of the 22 paths carry a sobrecarga for the profile currently chosen in the default
 * SharedPreferences, filling up to ten hidden card slots in the layout. onCreate first hides every
 * slot. It then sends the user to profile creation when no profile exists, or to profile selection
 * when none is chosen. Otherwise it parses the chosen profile's stored strings and reveals one
 * slot per match. Parsing relies on plain text markers such as -nombre=, -imagen= and -Sobr=
 * inside those strings, so the stored format must keep the markers and the " -" separators.
 * onClick handles navigation to other screens and toggles the introduction between its short and
 * extended text.
 */
package com.valsarex.kabbalah.secciones.arbol.avanzado;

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
import com.valsarex.kabbalah.secciones.arbol.Crisis;
import com.valsarex.kabbalah.secciones.arbol.Semillas;

/**
 * Its state is the view fields bound once in onCreate plus two counters; onClick is public,
 * returns void and takes one View, the signature Android requires for a method named in a layout's
 * onClick attribute.
 */
public class Sobrecargas extends AppCompatActivity {

    /**
     * Views for the ten result slots: slot n uses txtCabeceraN, txtInfoN, imagenN, txtInfoCartaN
     * and txtMostrarN, while txtMostrar on its own holds the introduction text.
     */
    TextView txtMostrar, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar5, txtMostrar6, txtMostrar7, txtMostrar8,
            txtMostrar9, txtMostrar10, txtMostrar02, txtMostrar03, txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5,
            txtCabecera6, txtCabecera7, txtCabecera8, txtCabecera9, txtCabecera10, txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5,
            txtInfo6, txtInfo7, txtInfo8, txtInfo9, txtInfo10, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6,
            txtInfoCarta7, txtInfoCarta8, txtInfoCarta9, txtInfoCarta10;

    Button usuario, btVolver;
    /**
     * Each senderoN wraps the views of slot N, so a slot only shows once its sendero and its
     * children are set VISIBLE.
     */
    LinearLayout sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10, botonRetroceder;

    // Datos del usuario elegido
    String usuarioElegido, nombreUsuario;

    // Para cargar las imágenes
    ImageView imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, imagen8, imagen9, imagen10;

    ImageButton imagenUsuario, inicio, perfiles, informacion;
    /**
     * contadorMostrar flips between 1 and -1 on each tap of txtMostrar; contador counts the slots
     * filled so far and starts at 0 so that the first match lands in slot 1.
     */
    int contadorMostrar = 1, contador = 0;

    //Array para las imagenes de las cartas y seleccionarlos
    int cartas[] = {R.drawable.carta1,
            R.drawable.carta1,
            R.drawable.carta2,
            R.drawable.carta3,
            R.drawable.carta4,
            R.drawable.carta5,
            R.drawable.carta6,
            R.drawable.carta7,
            R.drawable.carta8,
            R.drawable.carta9,
            R.drawable.carta10,
            R.drawable.carta11,
            R.drawable.carta12,
            R.drawable.carta13,
            R.drawable.carta14,
            R.drawable.carta15,
            R.drawable.carta16,
            R.drawable.carta17,
            R.drawable.carta18,
            R.drawable.carta19,
            R.drawable.carta20,
            R.drawable.carta21,
            R.drawable.carta22
    };


    //Array para las imagenes del usuario
    int iconos[] = {R.drawable.avatar_1,
            R.drawable.iconoletra_a,
            R.drawable.iconoletra_b,
            R.drawable.iconoletra_c,
            R.drawable.iconoletra_d,
            R.drawable.iconoletra_e,
            R.drawable.iconoletra_f,
            R.drawable.iconoletra_g,
            R.drawable.iconoletra_h,
            R.drawable.iconoletra_i,
            R.drawable.iconoletra_j,
            R.drawable.iconoletra_k,
            R.drawable.iconoletra_l,
            R.drawable.iconoletra_m,
            R.drawable.iconoletra_n,
            R.drawable.iconoletra_enie,
            R.drawable.iconoletra_o,
            R.drawable.iconoletra_p,
            R.drawable.iconoletra_q,
            R.drawable.iconoletra_r,
            R.drawable.iconoletra_s,
            R.drawable.iconoletra_t,
            R.drawable.iconoletra_u,
            R.drawable.iconoletra_v,
            R.drawable.iconoletra_w,
            R.drawable.iconoletra_x,
            R.drawable.iconoletra_y,
            R.drawable.iconoletra_z,

            R.drawable.avatar_1,
            R.drawable.avatar_2,
            R.drawable.avatar_3,
            R.drawable.avatar_4,
            R.drawable.avatar_5,
            R.drawable.avatar_6
    };

    //para el Shared Preferences
    final Context contexto = this;

    /**
     * Shared by every navigation branch; each branch overwrites it just before calling
     * startActivity.
     */
    Intent intent;

    /**
     * Binds and hides all slot views, builds the slot arrays, then takes one of three paths:
     * redirect to profile creation, redirect to profile selection, or parse the chosen profile and
     * fill the slots. The order matters because the arrays must exist before the loop writes
     * through them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sobrecargas);

        txtMostrar = findViewById(R.id.txtMostrar);

        // Visibilidad de los layouts y linearlayouts
        sendero1 = findViewById(R.id.sendero1);
        // Every slot starts GONE, so slots beyond the number of matches take no space in the
        // layout.
        sendero1.setVisibility(LinearLayout.GONE);
        sendero2 = findViewById(R.id.sendero2);
        sendero2.setVisibility(LinearLayout.GONE);
        sendero3 = findViewById(R.id.sendero3);
        sendero3.setVisibility(LinearLayout.GONE);
        sendero4 = findViewById(R.id.sendero4);
        sendero4.setVisibility(LinearLayout.GONE);
        sendero5 = findViewById(R.id.sendero5);
        sendero5.setVisibility(LinearLayout.GONE);
        sendero6 = findViewById(R.id.sendero6);
        sendero6.setVisibility(LinearLayout.GONE);
        sendero7 = findViewById(R.id.sendero7);
        sendero7.setVisibility(LinearLayout.GONE);
        sendero8 = findViewById(R.id.sendero8);
        sendero8.setVisibility(LinearLayout.GONE);
        sendero9 = findViewById(R.id.sendero9);
        sendero9.setVisibility(LinearLayout.GONE);
        sendero10 = findViewById(R.id.sendero10);
        sendero10.setVisibility(LinearLayout.GONE);

        // Index 0 repeats sendero1 so that senderos[n] is slot n; cabeceras, infos, imagenes,
        // infoCartas and mostrares use the same padding, and no branch reads index 0 because
        // contador is raised before use or set to 1.
        LinearLayout[] senderos = {sendero1, sendero1, sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10};

        txtCabecera1 = findViewById(R.id.txtCabecera1);
        txtCabecera1.setVisibility(TextView.GONE);
        txtInfo1 = findViewById(R.id.txtInfo1);
        txtInfo1.setVisibility(TextView.GONE);
        imagen1 = findViewById(R.id.imagen1342);
        imagen1.setVisibility(ImageView.GONE);
        txtInfoCarta1 = findViewById(R.id.txtInfoCarta1);
        txtInfoCarta1.setVisibility(TextView.GONE);
        txtMostrar1 = findViewById(R.id.txtMostrar1);
        txtMostrar1.setVisibility(TextView.GONE);

        txtCabecera2 = findViewById(R.id.txtCabecera2);
        txtCabecera2.setVisibility(TextView.GONE);
        txtInfo2 = findViewById(R.id.txtInfo2);
        txtInfo2.setVisibility(TextView.GONE);
        imagen2 = findViewById(R.id.imagen2);
        imagen2.setVisibility(ImageView.GONE);
        txtInfoCarta2 = findViewById(R.id.txtInfoCarta2);
        txtInfoCarta2.setVisibility(TextView.GONE);
        txtMostrar2 = findViewById(R.id.txtMostrar2);
        txtMostrar2.setVisibility(TextView.GONE);

        txtCabecera3 = findViewById(R.id.txtCabecera3);
        txtCabecera3.setVisibility(TextView.GONE);
        txtInfo3 = findViewById(R.id.txtInfo3);
        txtInfo3.setVisibility(TextView.GONE);
        imagen3 = findViewById(R.id.imagen3);
        imagen3.setVisibility(ImageView.GONE);
        txtInfoCarta3 = findViewById(R.id.txtInfoCarta3);
        txtInfoCarta3.setVisibility(TextView.GONE);
        txtMostrar3 = findViewById(R.id.txtAmor);
        txtMostrar3.setVisibility(TextView.GONE);

        txtCabecera4 = findViewById(R.id.txtCabecera4);
        txtCabecera4.setVisibility(TextView.GONE);
        txtInfo4 = findViewById(R.id.txtInfo4);
        txtInfo4.setVisibility(TextView.GONE);
        imagen4 = findViewById(R.id.imagen4);
        imagen4.setVisibility(ImageView.GONE);
        txtInfoCarta4 = findViewById(R.id.txtInfoCarta4);
        txtInfoCarta4.setVisibility(TextView.GONE);
        txtMostrar4 = findViewById(R.id.txtMostrar4);
        txtMostrar4.setVisibility(TextView.GONE);

        txtCabecera5 = findViewById(R.id.txtCabecera5);
        txtCabecera5.setVisibility(TextView.GONE);
        txtInfo5 = findViewById(R.id.txtInfo5);
        txtInfo5.setVisibility(TextView.GONE);
        imagen5 = findViewById(R.id.imagen5);
        imagen5.setVisibility(ImageView.GONE);
        txtInfoCarta5 = findViewById(R.id.txtInfoCarta5);
        txtInfoCarta5.setVisibility(TextView.GONE);
        txtMostrar5 = findViewById(R.id.txtMostrar5);
        txtMostrar5.setVisibility(TextView.GONE);

        txtCabecera6 = findViewById(R.id.txtCabecera6);
        txtCabecera6.setVisibility(TextView.GONE);
        txtInfo6 = findViewById(R.id.txtInfo6);
        txtInfo6.setVisibility(TextView.GONE);
        imagen6 = findViewById(R.id.imagen6);
        imagen6.setVisibility(ImageView.GONE);
        txtInfoCarta6 = findViewById(R.id.txtInfoCarta6);
        txtInfoCarta6.setVisibility(TextView.GONE);
        txtMostrar6 = findViewById(R.id.txtMostrar6);
        txtMostrar6.setVisibility(TextView.GONE);

        txtCabecera7 = findViewById(R.id.txtCabecera7);
        txtCabecera7.setVisibility(TextView.GONE);
        txtInfo7 = findViewById(R.id.txtInfo7);
        txtInfo7.setVisibility(TextView.GONE);
        imagen7 = findViewById(R.id.imagen7);
        imagen7.setVisibility(ImageView.GONE);
        txtInfoCarta7 = findViewById(R.id.txtInfoCarta7);
        txtInfoCarta7.setVisibility(TextView.GONE);
        txtMostrar7 = findViewById(R.id.txtMostrar7);
        txtMostrar7.setVisibility(TextView.GONE);

        txtCabecera8 = findViewById(R.id.txtCabecera8);
        txtCabecera8.setVisibility(TextView.GONE);
        txtInfo8 = findViewById(R.id.txtInfo8);
        txtInfo8.setVisibility(TextView.GONE);
        imagen8 = findViewById(R.id.imagen8);
        imagen8.setVisibility(ImageView.GONE);
        txtInfoCarta8 = findViewById(R.id.txtInfoCarta8);
        txtInfoCarta8.setVisibility(TextView.GONE);
        txtMostrar8 = findViewById(R.id.txtMostrar8);
        txtMostrar8.setVisibility(TextView.GONE);

        txtCabecera9 = findViewById(R.id.txtCabecera9);
        txtCabecera9.setVisibility(TextView.GONE);
        txtInfo9 = findViewById(R.id.txtInfo9);
        txtInfo9.setVisibility(TextView.GONE);
        imagen9 = findViewById(R.id.imagen9);
        imagen9.setVisibility(ImageView.GONE);
        txtInfoCarta9 = findViewById(R.id.txtInfoCarta9);
        txtInfoCarta9.setVisibility(TextView.GONE);
        txtMostrar9 = findViewById(R.id.txtMostrar9);
        txtMostrar9.setVisibility(TextView.GONE);

        txtCabecera10 = findViewById(R.id.txtCabecera10);
        txtCabecera10.setVisibility(TextView.GONE);
        txtInfo10 = findViewById(R.id.txtInfo10);
        txtInfo10.setVisibility(TextView.GONE);
        imagen10 = findViewById(R.id.imagen10);
        imagen10.setVisibility(ImageView.GONE);
        txtInfoCarta10 = findViewById(R.id.txtInfoCarta10);
        txtInfoCarta10.setVisibility(TextView.GONE);
        txtMostrar10 = findViewById(R.id.txtMostrar10);
        txtMostrar10.setVisibility(TextView.GONE);

        // usuario and imagenUsuario show the chosen profile; they and the navigation buttons below
        // keep their layout visibility and are handled in onClick.
        usuario = findViewById(R.id.usuario);
        imagenUsuario = findViewById(R.id.imagenUsuario);

        btVolver = findViewById(R.id.btVolver);
        botonRetroceder = findViewById(R.id.botonRetroceder);
        inicio = findViewById(R.id.inicio);
        perfiles = findViewById(R.id.perfiles);
        informacion = findViewById(R.id.informacion);

        //Array de los textViews con las cabeceras
        TextView[] cabeceras = {txtCabecera1, txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4, txtCabecera5, txtCabecera6, txtCabecera7, txtCabecera8,
                txtCabecera9, txtCabecera10
        };

        //Array de los Textviews con la información (1 frase)
        TextView[] infos = {txtInfo1, txtInfo1, txtInfo2, txtInfo3, txtInfo4, txtInfo5, txtInfo6, txtInfo7, txtInfo8, txtInfo9, txtInfo10
        };

        //Array para las imagenes en el Image View
        ImageView[] imagenes = {imagen1, imagen1, imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, imagen8, imagen9, imagen10
        };

        //Array para los campos de los nombres de las cartas
        TextView[] infoCartas = {txtInfoCarta1, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4, txtInfoCarta5, txtInfoCarta6, txtInfoCarta7, txtInfoCarta8,
                txtInfoCarta9, txtInfoCarta10
        };

        //Array de los textViews para el campo txtMostrar
        TextView[] mostrares = {txtMostrar1,
                txtMostrar1,
                txtMostrar2,
                txtMostrar3,
                txtMostrar4,
                txtMostrar5,
                txtMostrar6,
                txtMostrar7,
                txtMostrar8,
                txtMostrar9,
                txtMostrar10,
        };

        //Para acceder a los usuarios (mediante SharedPreferences)
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexto);

        //Sin perfiles creados se lanza la creación de perfil; sin perfil elegido, la selección de perfiles
        if (preferences.getString("Usuario1DatosBasicos", "0").equals("0")
                && preferences.getString("Usuario2DatosBasicos", "0").equals("0")
                && preferences.getString("Usuario3DatosBasicos", "0").equals("0")
                && preferences.getString("Usuario4DatosBasicos", "0").equals("0")
                && preferences.getString("Usuario5DatosBasicos", "0").equals("0")) {
            // Every profile key still holds the default "0", so two markers are committed
            // synchronously with commit() before leaving: activitySinUsuario set to "1" and this
            // screen's name under activityHaciaPerfiles.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("activitySinUsuario", "1");
            editor.putString("activityHaciaPerfiles", "Sobrecargas");
            editor.commit();
            Toast.makeText(Sobrecargas.this, getResources().getString(R.string.ToastParaEmpezar), Toast.LENGTH_LONG).show();
            // finish() does not end this method; the startActivity call below still runs, and this
            // instance is then removed, so Back from the next screen does not return to it.
            finish();
            //Lanzando ventana para crear primer perfil
            intent = new Intent(this, MainIntroduceDatos.class);
            startActivity(intent);
        } else if (preferences.getString("UsuarioElegido", "0").equals("0")) {
            // A profile exists but UsuarioElegido still holds the default "0", so only this
            // screen's name is stored and the profile list is opened.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("activityHaciaPerfiles", "Sobrecargas");
            editor.commit();
            Toast.makeText(Sobrecargas.this, getResources().getString(R.string.ToastSeleccionar), Toast.LENGTH_LONG).show();
            finish();
            //Lanzando ventana para seleccionar perfil
            intent = new Intent(this, Perfiles.class);
            startActivity(intent);
        } else {
            //String completo de los nombres de las cartas
            String[] descripcion = {getResources().getString(R.string.ElMago), getResources().getString(R.string.ElMago),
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

            //Textos para los textView txtMostrar
            String mostrar[] = {null,
                    getResources().getString(R.string.Sobrecarga1),
                    getResources().getString(R.string.Sobrecarga2),
                    getResources().getString(R.string.Sobrecarga3),
                    getResources().getString(R.string.Sobrecarga4),
                    getResources().getString(R.string.Sobrecarga5),
                    getResources().getString(R.string.Sobrecarga6),
                    getResources().getString(R.string.Sobrecarga7),
                    getResources().getString(R.string.Sobrecarga8),
                    getResources().getString(R.string.Sobrecarga9),
                    getResources().getString(R.string.Sobrecarga10),
                    getResources().getString(R.string.Sobrecarga11),
                    getResources().getString(R.string.Sobrecarga12),
                    getResources().getString(R.string.Sobrecarga13),
                    getResources().getString(R.string.Sobrecarga14),
                    getResources().getString(R.string.Sobrecarga15),
                    getResources().getString(R.string.Sobrecarga16),
                    getResources().getString(R.string.Sobrecarga17),
                    getResources().getString(R.string.Sobrecarga18),
                    getResources().getString(R.string.Sobrecarga19),
                    getResources().getString(R.string.Sobrecarga20),
                    getResources().getString(R.string.Sobrecarga21),
                    getResources().getString(R.string.Sobrecarga22)
            };

            //para ir cogiendo los datos del usuario elegido en el momento actual
            usuarioElegido = preferences.getString("UsuarioElegido", "No se ha encontrado");
            // UsuarioElegido goes verbatim into the key; a stored "3" reads Usuario3DatosBasicos,
            // and later Usuario3DatosAmpliados.
            String datosUsuarioBasicos = preferences.getString("Usuario" + usuarioElegido + "DatosBasicos", "No se ha encontrado");

            //Coge el nombre
            int posicionAntecedor = datosUsuarioBasicos.indexOf("-nombre=");
            // Adds 8, the length of -nombre=, to skip the marker; for a stored "-nombre=Abc
            // -imagen=5 -" the rest is "Abc -imagen=5 -", which the next lines cut at the first "
            // -" to give "Abc".
            nombreUsuario = datosUsuarioBasicos.substring(posicionAntecedor + 8);
            posicionAntecedor = nombreUsuario.indexOf(" -");
            // The name must be followed by " -"; if it is not, indexOf returns -1 and substring
            // throws StringIndexOutOfBoundsException.
            nombreUsuario = nombreUsuario.substring(0, posicionAntecedor);

            //Coge el indice de la imagen
            posicionAntecedor = datosUsuarioBasicos.indexOf("-imagen=");
            // Same scheme for -imagen=, also 8 characters long; the result must be a decimal index
            // into iconos, 0 to 33, or parseInt or the array access below throws.
            String indiceImagen = datosUsuarioBasicos.substring(posicionAntecedor + 8);
            posicionAntecedor = indiceImagen.indexOf(" -");
            indiceImagen = indiceImagen.substring(0, posicionAntecedor);

            //Volviendo a acceder a las preferencias
            String datosUsuarioReg = preferences.getString("Usuario" + usuarioElegido + "DatosAmpliados", "No se ha encontrado");

            //Mostrando nombre, texto y carta en la carta 1
            txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.SobrecargasIntro)));
            usuario.setText(nombreUsuario);
            imagenes[1].setImageResource(cartas[1]);
            imagenUsuario.setImageResource(iconos[Integer.parseInt(indiceImagen)]);

            //Indica si no se ha encontrado ninguna sobrecarga
            boolean vacio = true;

            //Para mirar las sobrecargas de los 22 senderos
            for (int i = 1; i <= 22; i++) {
                // The trailing space keeps numbers apart: for i = 1 the pattern "-Sobr=1 " is not
                // found inside "-Sobr=12 ", since a 2 follows the 1. Only presence is tested, so a
                // path listed twice still fills a single slot.
                posicionAntecedor = datosUsuarioReg.indexOf("-Sobr=" + i + " ");
                if (posicionAntecedor != -1) {
                    // Matches fill slots in ascending path order; with entries for paths 3 and 12,
                    // path 3 takes slot 1 and path 12 takes slot 2. The slot arrays reach index
                    // 10.
                    contador++;
                    // descripcion, cartas and mostrar are indexed by the path number i, 1 to 22,
                    // while the view arrays are indexed by the slot number contador.
                    cabeceras[contador].setText(getResources().getString(R.string.SobrecargaEn) + " " + i + ", " + descripcion[i]);
                    cabeceras[contador].setVisibility(TextView.VISIBLE);
                    infos[contador].setText(getResources().getString(R.string.CaminoConMasDeDosLineas));
                    infos[contador].setVisibility(TextView.VISIBLE);
                    imagenes[contador].setImageResource(cartas[i]);
                    imagenes[contador].setVisibility(ImageView.VISIBLE);
                    mostrares[contador].setText(mostrar[i]);
                    mostrares[contador].setVisibility(TextView.VISIBLE);
                    infoCartas[contador].setText(descripcion[i]);
                    infoCartas[contador].setVisibility(TextView.VISIBLE);
                    (senderos[contador]).setVisibility(LinearLayout.VISIBLE);
                    // Any single match is enough to skip the absence message below.
                    vacio = false;
                }
            }

            // No path matched: slot 1 shows the absence texts, while its image and card name stay
            // hidden because neither is made visible here.
            if (vacio) {
                // contador is still 0 at this point, so it is set to 1 directly to address slot 1.
                contador = 1;
                cabeceras[contador].setText(getResources().getString(R.string.AusenciaDeSobrecargas));
                cabeceras[contador].setVisibility(TextView.VISIBLE);
                infos[contador].setText(getResources().getString(R.string.NingunCaminoConMasDeDosLineas));
                infos[contador].setVisibility(TextView.VISIBLE);
                mostrares[contador].setText(getResources().getString(R.string.NingunnaAcumulacion));
                mostrares[contador].setVisibility(TextView.VISIBLE);
                (senderos[contador]).setVisibility(LinearLayout.VISIBLE);
            }
        }
    }


    /**
     * Dispatches clicks by view id; ids that share a case, such as an icon and its text label, act
     * the same. Only the Back case closes this screen; the other cases start an activity on top of
     * it.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            //En el caso de volver a la ventana anterior
            case R.id.btVolver:
            case R.id.botonRetroceder:
                // Runs the default Back handling, which closes this activity.
                super.onBackPressed();
                break;
            //En el caso de volver al inicio
            case R.id.inicio:
            case R.id.inicioTexto:
                // Opens MainActivity with no intent flags.
                intent = new Intent(Sobrecargas.this, MainActivity.class);
                startActivity(intent);
                break;
            //En el caso de ir a la ventana de la sección premium
            case R.id.premiumTexto:
            case R.id.informacion:
                if (PreferenceManager.getDefaultSharedPreferences(contexto).contains("contadorUso")) {
                    // Both branches open the Premium screen, whether or not contadorUso is stored.
                    intent = new Intent(Sobrecargas.this, Premium.class);
                } else {
                    intent = new Intent(Sobrecargas.this, Premium.class);
                }
                startActivity(intent);
                break;
            //En el caso de cambiar de perfil de usuario
            case R.id.usuario:
            case R.id.imagenUsuario:
            case R.id.perfiles:
            case R.id.perfilesTexto:
                // Writes the same activityHaciaPerfiles value that the redirect in onCreate
                // writes, then opens Perfiles without finishing this screen.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(contexto).edit();
                editor.putString("activityHaciaPerfiles", "Sobrecargas");
                editor.commit();
                intent = new Intent(Sobrecargas.this, Perfiles.class);
                startActivity(intent);
                break;
            case R.id.txtMostrar:
                //Alterna entre la introducción breve y la ampliada
                if (contadorMostrar == 1) {
                    // Starting from contadorMostrar = 1, the first tap shows the extended text and
                    // the sign flip leaves -1; the second tap restores the short text and leaves 1
                    // again.
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.SobrecargasIntroAmpliado)));
                } else {
                    txtMostrar.setText(Html.fromHtml(nombreUsuario + getResources().getString(R.string.SobrecargasIntro)));
                }
                // Multiplying by -1 keeps the value at either 1 or -1, so only the first branch
                // test is needed.
                contadorMostrar = contadorMostrar * (-1);
                break;
            case R.id.botonTusDones:
            case R.id.imagenCrisis:
                // Both the gifts button and the crisis image open Crisis.
                intent = new Intent(Sobrecargas.this, Crisis.class);
                startActivity(intent);
                break;
            case R.id.botonTuKarma:
            case R.id.botonSobrecargas:
                // Starts a new Sobrecargas instance, which rebuilds its slots from the current
                // preferences with fresh counters, since contador and contadorMostrar are instance
                // fields.
                intent = new Intent(Sobrecargas.this, Sobrecargas.class);
                startActivity(intent);
                break;
            case R.id.botonFlujosEnergeticos:
                // FlujosGeneral, EquilibrioCargas and EquilibrioSenderos are used without an
                // import, so they resolve to classes in this same package.
                intent = new Intent(Sobrecargas.this, FlujosGeneral.class);
                startActivity(intent);
                break;

            case R.id.botonEquilibrioEsferas:
                intent = new Intent(Sobrecargas.this, EquilibrioCargas.class);
                startActivity(intent);
                break;

            case R.id.botonEquilibrioCaminos:
                intent = new Intent(Sobrecargas.this, EquilibrioSenderos.class);
                startActivity(intent);
                break;

            case R.id.imagenDones:
                // The gifts image opens Semillas, unlike the gifts button, which opens Crisis.
                intent = new Intent(Sobrecargas.this, Semillas.class);
                startActivity(intent);
                break;

        }
    }
}
