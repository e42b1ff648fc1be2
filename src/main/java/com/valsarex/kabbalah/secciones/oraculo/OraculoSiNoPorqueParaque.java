/*
 * Shows a four-card oracle reading, one card each for the Si, No, Porque and Paraque texts, and
 * routes taps on the screen to other activities. onCreate inflates the layout, builds parallel
 * arrays of card drawables, card names and the four answer texts, draws four distinct card numbers
 * from 1 to 22, and writes each card's image, name and matching text into its own slot. onClick
 * dispatches on the tapped view's id: it toggles the intro text between a short and an expanded
 * version, or starts another activity, writing a preference first when the target is Perfiles. The
 * intro toggle counter and the last built intent are the state kept between calls.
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

public class OraculoSiNoPorqueParaque extends AppCompatActivity {

    LinearLayout sendero1, sendero2, sendero3, sendero4, botonRetroceder, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10;
    ImageButton imagenUsuario, imagenUsuario2, inicio, perfiles, informacion;
    Button usuario, btVolver;
    Intent intent;
    ImageView imagen1, imagen2, imagen3, imagen4;
    TextView txtInfo1, txtMostrar, txtInfo2, txtInfo3, txtInfo4;
    TextView txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4;
    TextView txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4, txtMostrar02, txtMostrar03;
    TextView txtCabecera1, txtCabecera2, txtCabecera3, txtCabecera4;

    //Varias variables para uso general
    int contadorMostrar = 1;
    int auxiliar;
    int[] arrayAuxiliar = new int[5];
    int contador = 0;
    /**
     * Set to this activity when it is constructed; onCreate and onClick both pass it to
     * getDefaultSharedPreferences, so they read the same default preference file.
     */
    final Context contexto = this;
    String usuarioElegido, nombreUsuario, nombreUsuario2, usuarioElegido2;
    int auxiliar2, calculo;
    //Fin de variables

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below; without it every lookup
        // would return null and the later setText calls would fail.
        setContentView(R.layout.activity_oraculo_si_no_porque_paraque);

        //Sección de obtención de Views
        txtMostrar = findViewById(R.id.txtMostrar);

        sendero1 = findViewById(R.id.sendero1);
        sendero2 = findViewById(R.id.sendero2);
        sendero3 = findViewById(R.id.sendero3);
        sendero4 = findViewById(R.id.sendero4);

        txtCabecera1 = findViewById(R.id.txtCabecera1);
        txtInfo1 = findViewById(R.id.txtInfo1);
        // The first card image is looked up by the id imagen1342 rather than imagen1, and the
        // third slot's text view by txtAmor, so field names and layout ids do not match one to one
        // here.
        imagen1 = findViewById(R.id.imagen1342);
        txtInfoCarta1 = findViewById(R.id.txtInfoCarta1);
        txtMostrar1 = findViewById(R.id.txtMostrar1);

        txtCabecera2 = findViewById(R.id.txtCabecera2);
        txtInfo2 = findViewById(R.id.txtInfo2);
        imagen2 = findViewById(R.id.imagen2);
        txtInfoCarta2 = findViewById(R.id.txtInfoCarta2);
        txtMostrar2 = findViewById(R.id.txtMostrar2);

        txtCabecera3 = findViewById(R.id.txtCabecera3);
        txtInfo3 = findViewById(R.id.txtInfo3);
        imagen3 = findViewById(R.id.imagen3);
        txtInfoCarta3 = findViewById(R.id.txtInfoCarta3);
        txtMostrar3 = findViewById(R.id.txtAmor);

        txtCabecera4 = findViewById(R.id.txtCabecera4);
        txtInfo4 = findViewById(R.id.txtInfo4);
        imagen4 = findViewById(R.id.imagen4);
        txtInfoCarta4 = findViewById(R.id.txtInfoCarta4);
        txtMostrar4 = findViewById(R.id.txtMostrar4);

        usuario = findViewById(R.id.usuario);
        imagenUsuario = findViewById(R.id.imagenUsuario);
        imagenUsuario2 = findViewById(R.id.imagenUsuario2);

        btVolver = findViewById(R.id.btVolver);
        botonRetroceder = findViewById(R.id.botonRetroceder);

        inicio = findViewById(R.id.inicio);
        perfiles = findViewById(R.id.perfiles);
        informacion = findViewById(R.id.informacion);
        //Fin de sección de obtención de Views

        int[] cartasOraculo = {R.drawable.carta1, R.drawable.carta1, R.drawable.carta2, R.drawable.carta3, R.drawable.carta4, R.drawable.carta5, R.drawable.carta6, R.drawable.carta7,
                R.drawable.carta8, R.drawable.carta9, R.drawable.carta10, R.drawable.carta11, R.drawable.carta12, R.drawable.carta13,R.drawable.carta14,R.drawable.carta15,
                R.drawable.carta16, R.drawable.carta17 ,R.drawable.carta18, R.drawable.carta19, R.drawable.carta20, R.drawable.carta21,R.drawable.carta22};

        // Slot arrays are used 1-based: index 0 repeats the first slot so that the loop index i
        // from 1 to 4 addresses slots 1 to 4 directly. The card arrays above follow the same rule,
        // with index k holding card k for k from 1 to 22.
        ImageView[] imagenesCarta = {imagen1, imagen1, imagen2, imagen3, imagen4};
        // Receives the drawn card's name from nombresCartas, parallel to imagenesCarta.
        TextView[] infoCarta = {txtInfoCarta1, txtInfoCarta1, txtInfoCarta2, txtInfoCarta3, txtInfoCarta4};
        // Receives the answer text for the drawn card; slot 1 takes oraculoSi, 2 oraculoNo, 3
        // oraculoPorque and 4 oraculoParaque.
        TextView[] mostrarInfo = {txtMostrar1, txtMostrar1, txtMostrar2, txtMostrar3, txtMostrar4};

        //Sección carga SharedPreference
        SharedPreferences ajustes = PreferenceManager.getDefaultSharedPreferences(contexto);
        //Fin sección carga SharedPreference

        String[] nombresCartas = {getResources().getString(R.string.ElMago), getResources().getString(R.string.ElMago), getResources().getString(R.string.LaSacerdotisa),
                getResources().getString(R.string.LaEmperatriz), getResources().getString(R.string.ElEmperador), getResources().getString(R.string.ElSumoSacerdote), getResources().getString(R.string.LosEnamorados),
                getResources().getString(R.string.ElCarro), getResources().getString(R.string.LaJusticia), getResources().getString(R.string.ElErmitano), getResources().getString(R.string.LaRuedaDeLaFortuna), getResources().getString(R.string.LaFuerza),
                getResources().getString(R.string.ElColgado), getResources().getString(R.string.CartaSinNombre), getResources().getString(R.string.LaTemplanza), getResources().getString(R.string.ElDiablo), getResources().getString(R.string.LaTorre),
                getResources().getString(R.string.LaEstrella), getResources().getString(R.string.LaLuna), getResources().getString(R.string.ElSol), getResources().getString(R.string.ElJuicioFinal),getResources().getString(R.string.ElMundo),getResources().getString(R.string.ElLoco)};

        // Entry k holds string OraculoSik for k from 1 to 22, and entry 0 repeats entry 1, so the
        // array lines up with cartasOraculo and nombresCartas by card number.
        String[] oraculoSi = {getResources().getString(R.string.OraculoSi1), getResources().getString(R.string.OraculoSi1), getResources().getString(R.string.OraculoSi2),
                getResources().getString(R.string.OraculoSi3), getResources().getString(R.string.OraculoSi4), getResources().getString(R.string.OraculoSi5), getResources().getString(R.string.OraculoSi6),
                getResources().getString(R.string.OraculoSi7), getResources().getString(R.string.OraculoSi8), getResources().getString(R.string.OraculoSi9), getResources().getString(R.string.OraculoSi10),
                getResources().getString(R.string.OraculoSi11), getResources().getString(R.string.OraculoSi12), getResources().getString(R.string.OraculoSi13), getResources().getString(R.string.OraculoSi14),
                getResources().getString(R.string.OraculoSi15), getResources().getString(R.string.OraculoSi16), getResources().getString(R.string.OraculoSi17), getResources().getString(R.string.OraculoSi18),
                getResources().getString(R.string.OraculoSi19), getResources().getString(R.string.OraculoSi20), getResources().getString(R.string.OraculoSi21), getResources().getString(R.string.OraculoSi22)
        };

        // Same 23-entry, 1-based layout as oraculoSi, indexed by the card drawn for the No slot.
        String[] oraculoNo = {getResources().getString(R.string.OraculoNo1), getResources().getString(R.string.OraculoNo1), getResources().getString(R.string.OraculoNo2),
            getResources().getString(R.string.OraculoNo3), getResources().getString(R.string.OraculoNo4), getResources().getString(R.string.OraculoNo5), getResources().getString(R.string.OraculoNo6),
            getResources().getString(R.string.OraculoNo7), getResources().getString(R.string.OraculoNo8), getResources().getString(R.string.OraculoNo9), getResources().getString(R.string.OraculoNo10),
            getResources().getString(R.string.OraculoNo11), getResources().getString(R.string.OraculoNo12), getResources().getString(R.string.OraculoNo13), getResources().getString(R.string.OraculoNo14),
            getResources().getString(R.string.OraculoNo15), getResources().getString(R.string.OraculoNo16), getResources().getString(R.string.OraculoNo17), getResources().getString(R.string.OraculoNo18),
            getResources().getString(R.string.OraculoNo19), getResources().getString(R.string.OraculoNo20), getResources().getString(R.string.OraculoNo21), getResources().getString(R.string.OraculoNo22)
        };

        // Same 23-entry, 1-based layout, indexed by the card drawn for the Porque slot.
        String[] oraculoPorque = {getResources().getString(R.string.OraculoPorque1), getResources().getString(R.string.OraculoPorque1), getResources().getString(R.string.OraculoPorque2),
                getResources().getString(R.string.OraculoPorque3), getResources().getString(R.string.OraculoPorque4), getResources().getString(R.string.OraculoPorque5), getResources().getString(R.string.OraculoPorque6),
                getResources().getString(R.string.OraculoPorque7), getResources().getString(R.string.OraculoPorque8), getResources().getString(R.string.OraculoPorque9), getResources().getString(R.string.OraculoPorque10),
                getResources().getString(R.string.OraculoPorque11), getResources().getString(R.string.OraculoPorque12), getResources().getString(R.string.OraculoPorque13), getResources().getString(R.string.OraculoPorque14),
                getResources().getString(R.string.OraculoPorque15), getResources().getString(R.string.OraculoPorque16), getResources().getString(R.string.OraculoPorque17), getResources().getString(R.string.OraculoPorque18),
                getResources().getString(R.string.OraculoPorque19), getResources().getString(R.string.OraculoPorque20), getResources().getString(R.string.OraculoPorque21), getResources().getString(R.string.OraculoPorque22)
        };

        // Same 23-entry, 1-based layout, indexed by the card drawn for the Paraque slot.
        String[] oraculoParaque = {getResources().getString(R.string.OraculoParaque1), getResources().getString(R.string.OraculoParaque1), getResources().getString(R.string.OraculoParaque2),
                getResources().getString(R.string.OraculoParaque3), getResources().getString(R.string.OraculoParaque4), getResources().getString(R.string.OraculoParaque5), getResources().getString(R.string.OraculoParaque6),
                getResources().getString(R.string.OraculoParaque7), getResources().getString(R.string.OraculoParaque8), getResources().getString(R.string.OraculoParaque9), getResources().getString(R.string.OraculoParaque10),
                getResources().getString(R.string.OraculoParaque11), getResources().getString(R.string.OraculoParaque12), getResources().getString(R.string.OraculoParaque13), getResources().getString(R.string.OraculoParaque14),
                getResources().getString(R.string.OraculoParaque15), getResources().getString(R.string.OraculoParaque16), getResources().getString(R.string.OraculoParaque17), getResources().getString(R.string.OraculoParaque18),
                getResources().getString(R.string.OraculoParaque19), getResources().getString(R.string.OraculoParaque20), getResources().getString(R.string.OraculoParaque21), getResources().getString(R.string.OraculoParaque22)
        };

        //Sección de carga de información obtenido desde SharePreferences
        usuarioElegido = ajustes.getString("UsuarioElegido", "No se ha encontrado");
        // A second selected profile, read with the same fallback string as the first when the key
        // is absent.
        usuarioElegido2 = ajustes.getString("UsuarioElegido2", "No se ha encontrado");
        String doctoradosUsuario = ajustes.getString("Usuario"+usuarioElegido+"doctorados","No se ha encontrado");

        // Profile keys are built as "Usuario" plus the stored selection plus a suffix. If no
        // selection was saved, the key becomes "UsuarioNo se ha encontradoNombre", which is
        // normally absent, so the fallback string is returned as the name.
        nombreUsuario = ajustes.getString("Usuario"+usuarioElegido+"Nombre", "No se ha encontrado");
        nombreUsuario2 = ajustes.getString("Usuario"+usuarioElegido2+"Nombre", "No se ha encontrado");


        //Sección de carga de texto en los Views
        txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntro)));

        // Splits on runs of whitespace, so a name such as "Ana  Maria" yields two parts, not an
        // empty middle one.
        String[] Nombre = nombreUsuario.split("\\s+");
        String[] Nombre2 = nombreUsuario2.split("\\s+");

        // Shows card 1 in the first slot until the loop below sets the drawn card.
        imagenesCarta[1].setImageResource(cartasOraculo[1]);

        String imagenUriString = ajustes.getString("Usuario"+usuarioElegido+"Imagen", "No se ha encontrado");
        String imagenUri2String = ajustes.getString("Usuario"+usuarioElegido2+"Imagen", "No se ha encontrado");

        String datosUsuario = ajustes.getString("Usuario"+usuarioElegido+"Datos", "No se ha encontrado");
        String datosUsuario2 = ajustes.getString("Usuario"+usuarioElegido2+"Datos", "No se ha encontrado");
        //Fin de sección de carga de información obtenida desde SharePreferences

        //Numero aleatorio cartas
        double numeroAleatorioSi = Math.random();
        // Math.random() is in [0, 1), so this gives a card index from 1 to 22. For example, 0.999
        // * 22 = 21.98, truncated to 21, plus 1 gives 22. Index 0 is never drawn, but the last
        // entry of the arrays can be.
        int cartaAzarSi = (int) (numeroAleatorioSi * 22) + 1;

        // Drawn the same way as the Si card; the loops below make the four numbers distinct.
        double numeroAleatorioNo = Math.random();
        int cartaAzarNo = (int) (numeroAleatorioNo * 22) + 1;

        double numeroAleatorioPorque = Math.random();
        int cartaAzarPorque = (int) (numeroAleatorioPorque * 22) + 1;

        double numeroAleatorioParaque = Math.random();
        int cartaAzarParaque = (int) (numeroAleatorioParaque * 22) + 1;

        //En caso de repetición de carta se vuelven a generar los numeros hasta que sean tods cartas Unicas.
        while (cartaAzarNo == cartaAzarSi){
            // Redrawn as often as needed until it differs from the Si card; each draw is accepted
            // with probability 21/22.
            numeroAleatorioNo = Math.random();
            cartaAzarNo = (int) (numeroAleatorioNo * 22) + 1;
        }

        // Rejects a match with either earlier card, so 20 of the 22 values are accepted on each
        // try.
        while (cartaAzarPorque == cartaAzarSi || cartaAzarPorque == cartaAzarNo){
            numeroAleatorioPorque = Math.random();
            cartaAzarPorque = (int) (numeroAleatorioPorque * 22) + 1;
        }

        // With three values excluded, 19 of 22 draws are accepted, about 1.16 tries on average.
        // These loops end only because 22 cards exceed the four slots; cutting the deck below four
        // would make one of them spin forever.
        while (cartaAzarParaque == cartaAzarSi || cartaAzarParaque == cartaAzarNo || cartaAzarParaque == cartaAzarPorque ){
            numeroAleatorioParaque = Math.random();
            cartaAzarParaque = (int) (numeroAleatorioParaque * 22) + 1;
        }

        // Runs over slots 1 to 4 only, matching the 1-based slot arrays, so index 0 is never
        // written.
        for(int i = 1; i<=4; i++) {

            // Sets the slot's image from its position; the matching branch below then replaces it
            // with the drawn card's image.
            imagenesCarta[i].setImageResource(cartasOraculo[i]);

            if(i == 1){
                // Slot 1 shows the Si text, image and name of the same card number, so all three
                // views describe one card.
                mostrarInfo[i].setText(oraculoSi[cartaAzarSi]);
                imagenesCarta[i].setImageResource(cartasOraculo[cartaAzarSi]);
                infoCarta[i].setText(nombresCartas[cartaAzarSi]);
            } else if(i == 2){
                // Slot 2 uses the No card, which the first loop made differ from the Si card.
                mostrarInfo[i].setText(oraculoNo[cartaAzarNo]);
                imagenesCarta[i].setImageResource(cartasOraculo[cartaAzarNo]);
                infoCarta[i].setText(nombresCartas[cartaAzarNo]);
            } else if(i == 3){
                // Slot 3 uses the Porque card, distinct from the Si and No cards.
                mostrarInfo[i].setText(oraculoPorque[cartaAzarPorque]);
                imagenesCarta[i].setImageResource(cartasOraculo[cartaAzarPorque]);
                infoCarta[i].setText(nombresCartas[cartaAzarPorque]);
            } else if(i== 4){
                // Slot 4 uses the Paraque card, distinct from the other three.
                mostrarInfo[i].setText(oraculoParaque[cartaAzarParaque]);
                imagenesCarta[i].setImageResource(cartasOraculo[cartaAzarParaque]);
                infoCarta[i].setText(nombresCartas[cartaAzarParaque]);
            }

        }

    }

    /**
     * Handles taps for every listed view by id; an id that matches no case is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txtMostrar:

                // contadorMostrar starts at 1 and flips sign on every tap. First tap: 1 shows the
                // expanded intro and becomes -1; second tap: -1 shows the short intro and becomes
                // 1 again.
                if (contadorMostrar == 1) {
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntroAmpliado)));
                } else {
                    txtMostrar.setText(Html.fromHtml(getResources().getString(R.string.OraculoIntro)));
                }
                contadorMostrar = contadorMostrar*-1;

                break;

            case R.id.imagenDones:

                // Each navigation case stores the new intent in the shared field before starting
                // it.
                intent = new Intent(this, Semillas.class);
                startActivity(intent);

                break;

            case R.id.imagenCrisis:

                intent = new Intent(this, Crisis.class);
                startActivity(intent);

                break;

            case R.id.imagenSobrecargas:

                intent = new Intent(this, Sobrecargas.class);
                startActivity(intent);

                break;

            case R.id.inicio:

                // The home icon and the inicioTexto label both open MainActivity.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);

                break;

            case R.id.inicioTexto:

                intent = new Intent(this, MainActivity.class);
                startActivity(intent);

                break;

            case R.id.perfiles:

                // Before Perfiles starts, the name of this activity is written under
                // activityHaciaPerfiles.
                SharedPreferences ajustes = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor obj_editor2 = ajustes.edit();
                obj_editor2.putString("activityHaciaPerfiles", "OraculoSiNoPorqueParaque");
                // commit writes synchronously, so the value is already saved when startActivity
                // runs and Perfiles reads the preferences.
                obj_editor2.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);

                break;

            case R.id.perfilesTexto:

                // The perfilesTexto label repeats the same write-then-start steps as the Perfiles
                // icon.
                SharedPreferences ajustes1 = PreferenceManager.getDefaultSharedPreferences(contexto);
                SharedPreferences.Editor obj_editor3 = ajustes1.edit();
                // Like the icon, this entry stores this activity's name.
                obj_editor3.putString("activityHaciaPerfiles", "OraculoSiNoPorqueParaque");
                // Saved synchronously before Perfiles is started, as in the icon case.
                obj_editor3.commit();

                intent = new Intent(this, Perfiles.class);
                startActivity(intent);

                break;

            // Both back controls fall through to one branch.
            case R.id.btVolver:
            case R.id.botonRetroceder:

                // Performs the default back action, which finishes this activity when nothing else
                // handles it.
                super.onBackPressed();

                break;

            case R.id.informacion:

                // contains only checks that the key contadorUso exists; its stored value is not
                // read.
                boolean premium = PreferenceManager.getDefaultSharedPreferences(contexto).contains("contadorUso");

                if (premium == true) {
                    // Both branches build an intent for Premium, so the screen opened is the same
                    // whatever the flag holds.
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }

                startActivity(intent);

                break;

            case R.id.premiumTexto:

                // The premiumTexto label repeats the informacion case: the key test and then the
                // Premium screen.
                boolean premium2 = PreferenceManager.getDefaultSharedPreferences(contexto).contains("contadorUso");

                if (premium2 == true) {
                    intent = new Intent(this, Premium.class);
                } else {
                    intent = new Intent(this, Premium.class);
                }

                // Starts the Premium screen chosen just above.
                startActivity(intent);

                break;


        }
    }
}
