/*
 * Shows a consultation screen. It reads up to five stored profiles from the default
 * SharedPreferences, cuts a first name, two surnames and an icon index out of each, and displays
 * the profile whose slot number is saved under "UsuarioElegido". It also sets a price line chosen
 * from the device locale's country name, and scrolls the page down when the email field gets
 * focus. The preferences object and its editor are created in onCreate and reused by onClick, so
 * onClick relies on onCreate having run first, which the Activity lifecycle ensures. onClick sends
 * taps to the profile list, the premium screen or the main screen.
 */
package com.valsarex.kabbalah.consulta;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.valsarex.kabbalah.R;
import com.valsarex.kabbalah.mainymenusprincipales.MainActivity;
import com.valsarex.kabbalah.pago.Premium;
import com.valsarex.kabbalah.perfiles.Perfiles;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Keeps the parsed data of all five profile slots as separate fields per slot. The view and
 * preference fields are assigned in onCreate and read again in onClick.
 */
public class ConsultaPrivada extends AppCompatActivity {

    /**
     * The activity itself, used as the Context for the default SharedPreferences lookup in
     * onCreate.
     */
    final Context contexto = this;
    TextView usuario1;
    TextView usuario1sub;
    TextView elegirUsuario1;
    TextView elegirUsuario2;
    ImageView imagenUsuario1;
    ImageView imagenDestinoConjunto;
    ImageView imagenTalentoConjunto;
    /**
     * Raw stored strings for slots 1 to 5. A slot whose key is absent holds the text "No se ha
     * encontrado".
     */
    String datosBasicos1;
    String datosBasicos2;
    String datosBasicos3;
    String datosBasicos4;
    String datosBasicos5;
    /**
     * These start as copies of the raw strings, so the check against "No se ha encontrado" below
     * works on them. For a stored slot they are then replaced by the parsed first name.
     */
    String perfilUsuario1;
    String perfilUsuario2;
    String perfilUsuario3;
    String perfilUsuario4;
    String perfilUsuario5;
    String usuario1PrimerApellido;
    String usuario2PrimerApellido;
    String usuario3PrimerApellido;
    String usuario4PrimerApellido;
    String usuario5PrimerApellido;
    String usuario1SegundoApellido;
    String usuario2SegundoApellido;
    String usuario3SegundoApellido;
    String usuario4SegundoApellido;
    String usuario5SegundoApellido;
    /**
     * Icon index for each slot, kept as text. It is turned into an int only when that slot is
     * displayed.
     */
    String usuario1imagen;
    String usuario2imagen;
    String usuario3imagen;
    String usuario4imagen;
    String usuario5imagen;
    /**
     * Name and surnames of the selected profile, copied from one slot in onCreate. They stay null
     * when the stored selection is not one of "1" to "5".
     */
    String nombre;
    String primerApellido;
    String segundoApellido;
    /**
     * Created in onCreate and shared with onClick, which writes through the same editor.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    EditText editTextEmail;
    NestedScrollView vista;
    TextView txtExito7;
    ImageButton inicio;
    ImageButton perfiles;
    ImageButton informacion;
    Button borrarPerfil;
    ImageButton imagenBorrarPerfil;
    ImageView candadoDestinoConjunto;
    ImageView candadoTalentoConjunto;
    ImageView imagenUsuario2;
    TextView usuario2;
    TextView usuario2sub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulta_privada);
        imagenUsuario1 = findViewById(R.id.imagenUsuario1);
        elegirUsuario1 = findViewById(R.id.elegirUsuario1);
        usuario1 = findViewById(R.id.usuario1);
        usuario1sub = findViewById(R.id.usuario1sub);
        txtExito7 = findViewById(R.id.txtExito7);
        editTextEmail = findViewById(R.id.editTextEmail);
        vista = findViewById(R.id.vista);
        inicio = findViewById(R.id.inicio);
        perfiles = findViewById(R.id.perfiles);
        informacion = findViewById(R.id.informacion);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexto);
        editor = sharedPreferences.edit();


        // Every slot is read with the same default text, so a missing key can be told apart from a
        // stored profile by comparing against that exact text.
        datosBasicos1 = sharedPreferences.getString("Usuario1DatosBasicos", "No se ha encontrado");
        datosBasicos2 = sharedPreferences.getString("Usuario2DatosBasicos", "No se ha encontrado");
        datosBasicos3 = sharedPreferences.getString("Usuario3DatosBasicos", "No se ha encontrado");
        datosBasicos4 = sharedPreferences.getString("Usuario4DatosBasicos", "No se ha encontrado");
        datosBasicos5 = sharedPreferences.getString("Usuario5DatosBasicos", "No se ha encontrado");
        // These read the same keys as the raw strings above. Each one is overwritten with the
        // parsed name further down.
        perfilUsuario1 = sharedPreferences.getString("Usuario1DatosBasicos", "No se ha encontrado");
        perfilUsuario2 = sharedPreferences.getString("Usuario2DatosBasicos", "No se ha encontrado");
        perfilUsuario3 = sharedPreferences.getString("Usuario3DatosBasicos", "No se ha encontrado");
        perfilUsuario4 = sharedPreferences.getString("Usuario4DatosBasicos", "No se ha encontrado");
        perfilUsuario5 = sharedPreferences.getString("Usuario5DatosBasicos", "No se ha encontrado");
        // The empty defaults mean an absent slot leaves blank surnames and blank image text rather
        // than null.
        usuario1PrimerApellido = "";
        usuario2PrimerApellido = "";
        usuario3PrimerApellido = "";
        usuario4PrimerApellido = "";
        usuario5PrimerApellido = "";
        usuario1SegundoApellido = "";
        usuario2SegundoApellido = "";
        usuario3SegundoApellido = "";
        usuario4SegundoApellido = "";
        usuario5SegundoApellido = "";
        usuario1imagen = "";
        usuario2imagen = "";
        usuario3imagen = "";
        usuario4imagen = "";
        usuario5imagen = "";

        // Each field is cut out in two steps. First the code finds the key and skips its length: 8
        // for -nombre=, 16 for -primerApellido=, 17 for -segundoApellido= and 8 for -imagen=. Then
        // it ends the value at the next " -". For "-nombre=Ana -primerApellido=Ruiz -...", the
        // first substring gives "Ana -primerApellido=Ruiz -...", and the second cut keeps "Ana".
        // Every value must therefore be followed by " -" in the stored text, or indexOf returns -1
        // and substring throws.
        if (perfilUsuario1.equals("No se ha encontrado")) {
        } else {
            perfilUsuario1 = datosBasicos1.substring(datosBasicos1.indexOf("-nombre=") + 8);
            perfilUsuario1 = perfilUsuario1.substring(0, perfilUsuario1.indexOf(" -"));
            usuario1PrimerApellido = datosBasicos1.substring(datosBasicos1.indexOf("-primerApellido=") + 16);
            usuario1PrimerApellido = usuario1PrimerApellido.substring(0, usuario1PrimerApellido.indexOf(" -"));
            usuario1SegundoApellido = datosBasicos1.substring(datosBasicos1.indexOf("-segundoApellido=") + 17);
            usuario1SegundoApellido = usuario1SegundoApellido.substring(0, usuario1SegundoApellido.indexOf(" -"));
            usuario1imagen = datosBasicos1.substring(datosBasicos1.indexOf("-imagen=") + 8);
            usuario1imagen = usuario1imagen.substring(0, usuario1imagen.indexOf(" -"));
        }
        // Slot 2 is parsed the same way as slot 1. Slots 3 to 5 repeat the same steps on their own
        // fields.
        if (perfilUsuario2.equals("No se ha encontrado")) {
        } else {
            perfilUsuario2 = datosBasicos2.substring(datosBasicos2.indexOf("-nombre=") + 8);
            perfilUsuario2 = perfilUsuario2.substring(0, perfilUsuario2.indexOf(" -"));
            usuario2PrimerApellido = datosBasicos2.substring(datosBasicos2.indexOf("-primerApellido=") + 16);
            usuario2PrimerApellido = usuario2PrimerApellido.substring(0, usuario2PrimerApellido.indexOf(" -"));
            usuario2SegundoApellido = datosBasicos2.substring(datosBasicos2.indexOf("-segundoApellido=") + 17);
            usuario2SegundoApellido = usuario2SegundoApellido.substring(0, usuario2SegundoApellido.indexOf(" -"));
            usuario2imagen = datosBasicos2.substring(datosBasicos2.indexOf("-imagen=") + 8);
            usuario2imagen = usuario2imagen.substring(0, usuario2imagen.indexOf(" -"));
        }
        if (perfilUsuario3.equals("No se ha encontrado")) {
        } else {
            perfilUsuario3 = datosBasicos3.substring(datosBasicos3.indexOf("-nombre=") + 8);
            perfilUsuario3 = perfilUsuario3.substring(0, perfilUsuario3.indexOf(" -"));
            usuario3PrimerApellido = datosBasicos3.substring(datosBasicos3.indexOf("-primerApellido=") + 16);
            usuario3PrimerApellido = usuario3PrimerApellido.substring(0, usuario3PrimerApellido.indexOf(" -"));
            usuario3SegundoApellido = datosBasicos3.substring(datosBasicos3.indexOf("-segundoApellido=") + 17);
            usuario3SegundoApellido = usuario3SegundoApellido.substring(0, usuario3SegundoApellido.indexOf(" -"));
            usuario3imagen = datosBasicos3.substring(datosBasicos3.indexOf("-imagen=") + 8);
            usuario3imagen = usuario3imagen.substring(0, usuario3imagen.indexOf(" -"));
        }
        if (perfilUsuario4.equals("No se ha encontrado")) {
        } else {
            perfilUsuario4 = datosBasicos4.substring(datosBasicos4.indexOf("-nombre=") + 8);
            perfilUsuario4 = perfilUsuario4.substring(0, perfilUsuario4.indexOf(" -"));
            usuario4PrimerApellido = datosBasicos4.substring(datosBasicos4.indexOf("-primerApellido=") + 16);
            usuario4PrimerApellido = usuario4PrimerApellido.substring(0, usuario4PrimerApellido.indexOf(" -"));
            usuario4SegundoApellido = datosBasicos4.substring(datosBasicos4.indexOf("-segundoApellido=") + 17);
            usuario4SegundoApellido = usuario4SegundoApellido.substring(0, usuario4SegundoApellido.indexOf(" -"));
            usuario4imagen = datosBasicos4.substring(datosBasicos4.indexOf("-imagen=") + 8);
            usuario4imagen = usuario4imagen.substring(0, usuario4imagen.indexOf(" -"));
        }
        if (perfilUsuario5.equals("No se ha encontrado")) {
        } else {
            perfilUsuario5 = datosBasicos5.substring(datosBasicos5.indexOf("-nombre=") + 8);
            perfilUsuario5 = perfilUsuario5.substring(0, perfilUsuario5.indexOf(" -"));
            usuario5PrimerApellido = datosBasicos5.substring(datosBasicos5.indexOf("-primerApellido=") + 16);
            usuario5PrimerApellido = usuario5PrimerApellido.substring(0, usuario5PrimerApellido.indexOf(" -"));
            usuario5SegundoApellido = datosBasicos5.substring(datosBasicos5.indexOf("-segundoApellido=") + 17);
            usuario5SegundoApellido = usuario5SegundoApellido.substring(0, usuario5SegundoApellido.indexOf(" -"));
            usuario5imagen = datosBasicos5.substring(datosBasicos5.indexOf("-imagen=") + 8);
            usuario5imagen = usuario5imagen.substring(0, usuario5imagen.indexOf(" -"));
        }


        // Icon table indexed by the stored image number. Index 0 and index 28 both map to
        // avatar_1. Indexes 1 to 27 hold the letter icons A to Z, with Ñ at 15 right after N at
        // 14. Indexes 29 to 33 hold avatar_2 to avatar_6. A stored "3" selects iconoletra_c, and a
        // stored "30" selects avatar_3.
        final int[] iconos = {R.drawable.avatar_1, //Persona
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
                R.drawable.avatar_1, //Persona
                R.drawable.avatar_2, //Hombre
                R.drawable.avatar_3, //Mujer
                R.drawable.avatar_4, //Nino
                R.drawable.avatar_5, //Nina
                R.drawable.avatar_6}; //Bebé


        editor.commit();

        // The selected slot number, as text. "1" to "5" pick a slot, while "0" and the missing-key
        // text both show the selection prompt. Any other value matches no branch and leaves the
        // views as the layout defines them.
        String usuarioElegido = sharedPreferences.getString("UsuarioElegido", "No se ha encontrado");

        // Whichever slot is chosen, its data goes into the first row's views (usuario1,
        // usuario1sub, imagenUsuario1). The surnames are joined with one space, so two blank
        // surnames show a single space. The image text is parsed into an index into iconos, so it
        // must be a number from 0 to 33.
        if (usuarioElegido.equals("1")) {
            usuario1.setText(perfilUsuario1);
            usuario1sub.setText(usuario1PrimerApellido + " " + usuario1SegundoApellido);
            imagenUsuario1.setImageResource(iconos[Integer.parseInt(usuario1imagen)]);
            nombre = perfilUsuario1;
            primerApellido = usuario1PrimerApellido;
            segundoApellido = usuario1SegundoApellido;
        }
        // Slot 2 is copied into the same first-row views and into the selected-profile fields.
        // Slots 3 to 5 below follow the same pattern.
        if (usuarioElegido.equals("2")) {
            usuario1.setText(perfilUsuario2);
            usuario1sub.setText(usuario2PrimerApellido + " " + usuario2SegundoApellido);
            imagenUsuario1.setImageResource(iconos[Integer.parseInt(usuario2imagen)]);
            nombre = perfilUsuario2;
            primerApellido = usuario2PrimerApellido;
            segundoApellido = usuario2SegundoApellido;
        }
        if (usuarioElegido.equals("3")) {
            usuario1.setText(perfilUsuario3);
            usuario1sub.setText(usuario3PrimerApellido + " " + usuario3SegundoApellido);
            imagenUsuario1.setImageResource(iconos[Integer.parseInt(usuario3imagen)]);
            nombre = perfilUsuario3;
            primerApellido = usuario3PrimerApellido;
            segundoApellido = usuario3SegundoApellido;
        }
        if (usuarioElegido.equals("4")) {
            usuario1.setText(perfilUsuario4);
            usuario1sub.setText(usuario4PrimerApellido + " " + usuario4SegundoApellido);
            imagenUsuario1.setImageResource(iconos[Integer.parseInt(usuario4imagen)]);
            nombre = perfilUsuario4;
            primerApellido = usuario4PrimerApellido;
            segundoApellido = usuario4SegundoApellido;
        }
        if (usuarioElegido.equals("5")) {
            usuario1.setText(perfilUsuario5);
            usuario1sub.setText(usuario5PrimerApellido + " " + usuario5SegundoApellido);
            imagenUsuario1.setImageResource(iconos[Integer.parseInt(usuario5imagen)]);
            nombre = perfilUsuario5;
            primerApellido = usuario5PrimerApellido;
            segundoApellido = usuario5SegundoApellido;
        }
        // The prompt text, 20sp size and centring are set on usuario1, and then it is hidden. As a
        // result only elegirUsuario1 is visible. setImageResource(0) clears the icon before the
        // image view is hidden too.
        if (usuarioElegido.equals("No se ha encontrado")) {
            usuario1.setText(getResources().getString(R.string.SeleccionaUnPerfil));
            usuario1.setTextSize(2, 20);
            usuario1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            usuario1.setVisibility(View.GONE);
            usuario1sub.setVisibility(View.GONE);
            elegirUsuario1.setVisibility(View.VISIBLE);
            imagenUsuario1.setImageResource(0);
            imagenUsuario1.setVisibility(View.GONE);
        }
        // A stored "0" gets the same prompt layout as a missing selection.
        if (usuarioElegido.equals("0")) {
            usuario1.setText(getResources().getString(R.string.SeleccionaUnPerfil));
            usuario1.setTextSize(2, 20);
            usuario1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            usuario1.setVisibility(View.GONE);
            usuario1sub.setVisibility(View.GONE);
            elegirUsuario1.setVisibility(View.VISIBLE);
            imagenUsuario1.setImageResource(0);
            imagenUsuario1.setVisibility(View.GONE);
        }

        // Any exception from the country lookup or from setText is swallowed here. txtExito7 then
        // keeps whatever text the layout gave it.
        try {
            // The match is on the country name as rendered in the default locale's own language.
            // That is why several spellings of one country appear, such as Mexico and México. A
            // name that matches no case gets the default USD line.
            switch (Locale.getDefault().getDisplayCountry()) {
                    //GBP
                case "Gibraltar":
                    txtExito7.setText("1 hora de duración por 25$ GBP. Paga al finalizar la consulta.");
                    break;
                //USD
                case "Ecuador":
                // All spellings listed for these countries lead to the same USD price text.
                case "ElSalvador":
                case "Salvador":
                case "El Salvador":
                case "Panama":
                case "Panamá":
                    txtExito7.setText("Por solamente 10$ USD. Paga al finalizar la consulta.");
                    break;
                case "Chile":
                    txtExito7.setText("Por solamente $5.000 CLP. Paga al finalizar la consulta.");
                    break;
                case "Colombia":
                    txtExito7.setText("Por solamente $30.000,00 COP. Paga al finalizar la consulta.");
                    break;
                case "Costa Rica":
                    txtExito7.setText("Por solamente $5.000,00 CRC. Paga al finalizar la consulta.");
                    break;
                case "Mexico":
                case "México":
                    txtExito7.setText("Por solamente $300.00 MXN. Paga al finalizar la consulta.");
                    break;
                case "Bolivia":
                    txtExito7.setText("Por solamente $20,00 BOB. Paga al finalizar la consulta.");
                    break;
                case "Paraguay":
                    txtExito7.setText("Por solamente $20 PYG. Paga al finalizar la consulta.");
                    break;
                case "Peru":
                case "Perú":
                    txtExito7.setText("Por solamente $20 PEN. Paga al finalizar la consulta.");
                    break;
                case "España":
                    txtExito7.setText("Por solo 20€. Paga al finalizar la consulta.");
                    break;
                default:
                    txtExito7.setText("Por solamente 20$ USD. Paga al finalizar la consulta.");
                    break;
            }
        } catch (Exception e) {
        }


        // Ventana se desplaza abajo cuando el campo se toca
        editTextEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus scrolls; losing focus does nothing. fullScroll(FOCUS_DOWN)
                // moves the NestedScrollView to its bottom edge, where the email field's
                // surroundings become visible.
                if (hasFocus) {
                    vista.fullScroll(View.FOCUS_DOWN);
                }
            }
        });

    }

    private boolean validarEmail(String email) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(email).matches();
    }

    /**
     * Dispatches on the id of the clicked view. Ids not listed fall through the switch and nothing
     * happens.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // Every view in the first profile row, including the selection prompt, opens the
            // profile list.
            case R.id.botonUsuario1:
            case R.id.numeroUsuario1:
            case R.id.elegirUsuario1:
            case R.id.usuario1:
            case R.id.usuario1sub:
            case R.id.imagenUsuario1: {
                Intent intent5 = new Intent(ConsultaPrivada.this, Perfiles.class);
                // Stores this screen's name under activityHaciaPerfiles. commit() writes
                // synchronously, so the value is saved before Perfiles starts.
                editor.putString("activityHaciaPerfiles", "ConsultaPrivada");
                editor.commit();
                startActivity(intent5);
                break;
            }
            case R.id.premiumTexto:
                // Both branches open Premium, so whether "contadorUso" exists does not
                // change where the user goes.
                if (sharedPreferences.contains("contadorUso")) {
                    Intent intent3 = new Intent(ConsultaPrivada.this, Premium.class);
                    startActivity(intent3);
                } else {
                    Intent intent3 = new Intent(ConsultaPrivada.this, Premium.class);
                    startActivity(intent3);
                }
                break;
            // Opens MainActivity without finishing this activity, so this screen stays on the back
            // stack.
            case R.id.inicioTexto: {
                Intent intent3 = new Intent(ConsultaPrivada.this, MainActivity.class);
                startActivity(intent3);
                break;
            }
            // Works like the profile-row case: it records the origin, commits it synchronously and
            // then opens Perfiles.
            case R.id.perfilesTexto: {
                Intent intent5 = new Intent(ConsultaPrivada.this, Perfiles.class);
                editor.putString("activityHaciaPerfiles", "ConsultaPrivada");
                editor.commit();
                startActivity(intent5);
                break;
            }

        }
    }


}
