/*
 * Shows the card of the day. onCreateView inflates the layout, binds every view to a field and
 * hides two text views. onStart, which the fragment lifecycle runs after that binding, picks a
 * card number from the day of the month. It then fills the date header, the card name, image,
 * opportunity and caution texts, and five rows of star ratings. Every lookup table is 1-based,
 * with index 0 repeating index 1, so card, month and day numbers index it directly. The date comes
 * from a Calendar field created along with the fragment object.
 */
package com.valsarex.kabbalah.mainymenusprincipales.fragmentos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valsarex.kabbalah.R;

import java.util.Calendar;

public class FragmentoMenuDiario extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The framework recreates fragments through this empty constructor, so any values must come
     * back through getArguments instead.
     */
    public FragmentoMenuDiario() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentoMenuDiario.
     */
    public static FragmentoMenuDiario newInstance(String param1, String param2) {
        FragmentoMenuDiario fragment = new FragmentoMenuDiario();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Values passed through the arguments Bundle rather than a constructor come back when the
        // framework recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was made with the empty constructor instead of
        // newInstance, and the two params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    LinearLayout sendero1, layout1, layout2, layout3, layout4, layout5;

    TextView txtCabeceraDia, txtCabecera1, txtInfo1, txtInfoCarta1, txtMostrar1, txtMostrar2, txtMostrar02, txtMostrar03;

    ImageView imagen1;

    ImageButton imagenUsuario, perfiles, informacion, inicio;

    Button usuario, btVolver;

    FloatingActionButton botonRetroceder;

    /**
     * Filled in onStart and indexed by card number 1 to 22, with index 0 repeating index 1.
     */
    String [] cuidado, oportunidad;

    String nombreUsuario, usuarioElegido;

    /**
     * Calendar day of the month, 1 to 31, kept unreduced for the header; onStart shadows it with a
     * local that holds the card number.
     */
    int dia;

    /**
     * Month as 1 to 12 once onStart adds one to the zero-based Calendar value, matching the padded
     * meses table.
     */
    int mes;

    int contadorMostrar = 1;

    /**
     * Created with the fragment object and never reset, so every onStart reads the date of that
     * creation, not of the current start.
     */
    Calendar calendario = Calendar.getInstance();

    int contador = 0;

    final Context contexto = getContext();

    LinearLayout sendero2, sendero3, sendero4, sendero5, sendero6, sendero7, sendero8, sendero9, sendero10;

    ImageView imageView11, imageView12, imageView13, imageView14, imageView15;

    ImageView imageView21, imageView22, imageView23, imageView24, imageView25;

    ImageView imageView31, imageView32, imageView33, imageView34, imageView35;

    ImageView imageView41, imageView42, imageView43, imageView44, imageView45;

    ImageView imageView51, imageView52, imageView53, imageView54, imageView55;

    Intent intent;

    @Override
    public void onStart() {
        super.onStart();

        /*Así decidimos sobre la carta del día*/

        dia = calendario.get(Calendar.DAY_OF_MONTH);

        mes = calendario.get(Calendar.MONTH);

        // Calendar.MONTH counts January as 0; the increment makes January 1, so it indexes
        // meses[1] and skips the padding slot.
        mes++;

        // Built here from the fields, which only hold views after onCreateView has bound them.
        // Element [r][c] is star c of rating row r, and row 0 is never read by the fill loops
        // below.
        ImageView estrellas [][] = {
                        {                //la primera posición de cada fila se repite
                                imageView11, imageView11, imageView12, imageView13, imageView14, imageView15                    //por eso se toma la primera como 0 y no se usa
                        },

                        {
                                imageView11, imageView11, imageView12, imageView13, imageView14, imageView15
                        },

                        {
                                imageView21, imageView21, imageView22, imageView23, imageView24, imageView25
                        },

                        {
                                imageView31, imageView31, imageView32, imageView33, imageView34, imageView35
                        },

                        {
                                imageView41, imageView41, imageView42, imageView43, imageView44, imageView45
                        },

                        {
                                imageView51, imageView51, imageView52, imageView53, imageView54, imageView55
                        }

                };

        // The drawable for card k sits at index k, for k from 1 to 22.
        int cartas [] = {
                R.drawable.carta1, //No se usa
                R.drawable.carta1, //El Mago
                R.drawable.carta2, //La Sacerdotisa
                R.drawable.carta3, //La Emperatriz
                R.drawable.carta4, //El Emperador
                R.drawable.carta5, //El Sumo Sacerdote
                R.drawable.carta6, //Los Enamorados
                R.drawable.carta7, //El Carro
                R.drawable.carta8, //La Justicia
                R.drawable.carta9, //El Ermitaño
                R.drawable.carta10, //La Rueda De La Fortuna
                R.drawable.carta11, //La Fuerza
                R.drawable.carta12, //El Colgado
                R.drawable.carta13, //Carta Sin Nombre
                R.drawable.carta14, //La Templanza
                R.drawable.carta15, //El Diablo
                R.drawable.carta16, //La Torre
                R.drawable.carta17, //La Estrella
                R.drawable.carta18, //La Luna
                R.drawable.carta19, //El Sol
                R.drawable.carta20, //El Juicio Final
                R.drawable.carta21, //El Mundo
                R.drawable.carta22 //El Loco
        };

        // Each wrapper holds one view twice so the code can use index 1, in step with the padded
        // tables; txtMostrar adds its second view at index 2.
        TextView txtCabecera [] = {
                txtCabecera1, txtCabecera1
        };

        TextView txtInfo []= {
                txtInfo1, txtInfo1
        };

        ImageView imagen []= {
                imagen1, imagen1
        };

        TextView txtInfoCarta [] = {
                txtInfoCarta1, txtInfoCarta1
        };

        TextView txtMostrar [] = {
                txtMostrar1, txtMostrar1, txtMostrar2
        };

        // The default shared preferences supply the chosen profile id and that profile's name.
        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Card names by number 1 to 22; the same name goes to both the title and the hidden
        // card-info text.
        final String nombresS [] = {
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

        // Kept in a field, indexed by card number like nombresS; each entry is the opportunity
        // text for that card.
        oportunidad = new String [] {
                getResources().getString(R.string.Oportunidad1),
                getResources().getString(R.string.Oportunidad1),
                getResources().getString(R.string.Oportunidad2),
                getResources().getString(R.string.Oportunidad3),
                getResources().getString(R.string.Oportunidad4),
                getResources().getString(R.string.Oportunidad5),
                getResources().getString(R.string.Oportunidad6),
                getResources().getString(R.string.Oportunidad7),
                getResources().getString(R.string.Oportunidad8),
                getResources().getString(R.string.Oportunidad9),
                getResources().getString(R.string.Oportunidad10),
                getResources().getString(R.string.Oportunidad11),
                getResources().getString(R.string.Oportunidad12),
                getResources().getString(R.string.Oportunidad13),
                getResources().getString(R.string.Oportunidad14),
                getResources().getString(R.string.Oportunidad15),
                getResources().getString(R.string.Oportunidad16),
                getResources().getString(R.string.Oportunidad17),
                getResources().getString(R.string.Oportunidad18),
                getResources().getString(R.string.Oportunidad19),
                getResources().getString(R.string.Oportunidad20),
                getResources().getString(R.string.Oportunidad21),
                getResources().getString(R.string.Oportunidad22)
        };

        // Caution texts by card number, parallel to oportunidad, so both texts shown come from the
        // same card.
        cuidado =new String [] {
                getResources().getString(R.string.Cuidado1),
                getResources().getString(R.string.Cuidado1),
                getResources().getString(R.string.Cuidado2),
                getResources().getString(R.string.Cuidado3),
                getResources().getString(R.string.Cuidado4),
                getResources().getString(R.string.Cuidado5),
                getResources().getString(R.string.Cuidado6),
                getResources().getString(R.string.Cuidado7),
                getResources().getString(R.string.Cuidado8),
                getResources().getString(R.string.Cuidado9),
                getResources().getString(R.string.Cuidado10),
                getResources().getString(R.string.Cuidado11),
                getResources().getString(R.string.Cuidado12),
                getResources().getString(R.string.Cuidado13),
                getResources().getString(R.string.Cuidado14),
                getResources().getString(R.string.Cuidado15),
                getResources().getString(R.string.Cuidado16),
                getResources().getString(R.string.Cuidado17),
                getResources().getString(R.string.Cuidado18),
                getResources().getString(R.string.Cuidado19),
                getResources().getString(R.string.Cuidado20),
                getResources().getString(R.string.Cuidado21),
                getResources().getString(R.string.Cuidado22)
        };

        //número de estrellas rellenas de cada fila para cada carta
        int estrelllas [] [] = {
                {0,0,0,0,0,0},
                {0,3,5,5,4,5},
                {0,5,3,5,3,3},
                {0,5,3,5,1,3},
                {0,1,2,2,5,5},

                {0,3,2,5,1,2},
                {0,5,3,3,2,4},
                {0,3,2,3,5,5},
                {0,5,3,4,2,3},
                {0,3,5,5,1,3},

                {0,3,3,2,5,5},
                {0,5,4,2,3,2},
                {0,3,2,2,2,3},
                {0,4,2,4,2,3},
                {0,4,3,5,1,2},

                {0,2,3,3,2,3},
                {0,2,3,2,3,3},
                {0,2,4,4,4,3},
                {0,4,4,3,2,1},
                {0,5,5,5,4,4},

                {0,3,2,4,4,5},
                {0,5,5,4,5,5},
                {0,4,2,5,4,3},

        };

        // Read as meses[mes] after the increment, so entries 1 to 12 are January to December.
        String meses [] = {
                getResources().getString(R.string.Enero),
                getResources().getString(R.string.Enero),
                getResources().getString(R.string.Febrero),
                getResources().getString(R.string.Marzo),
                getResources().getString(R.string.Abril),
                getResources().getString(R.string.Mayo),
                getResources().getString(R.string.Junio),
                getResources().getString(R.string.Julio),
                getResources().getString(R.string.Agosto),
                getResources().getString(R.string.Septiembre),
                getResources().getString(R.string.Octubre),
                getResources().getString(R.string.Noviembre),
                getResources().getString(R.string.Diciembre)
        };

        // Indexed by the raw day 1 to 31 and read only for the English header.
        String dias [] = {
                getResources().getString(R.string.dia1),
                getResources().getString(R.string.dia1),
                getResources().getString(R.string.dia2),
                getResources().getString(R.string.dia3),
                getResources().getString(R.string.dia4),
                getResources().getString(R.string.dia5),
                getResources().getString(R.string.dia6),
                getResources().getString(R.string.dia7),
                getResources().getString(R.string.dia8),
                getResources().getString(R.string.dia9),
                getResources().getString(R.string.dia10),
                getResources().getString(R.string.dia11),
                getResources().getString(R.string.dia12),
                getResources().getString(R.string.dia13),
                getResources().getString(R.string.dia14),
                getResources().getString(R.string.dia15),
                getResources().getString(R.string.dia16),
                getResources().getString(R.string.dia17),
                getResources().getString(R.string.dia18),
                getResources().getString(R.string.dia19),
                getResources().getString(R.string.dia20),
                getResources().getString(R.string.dia21),
                getResources().getString(R.string.dia22),
                getResources().getString(R.string.dia23),
                getResources().getString(R.string.dia24),
                getResources().getString(R.string.dia25),
                getResources().getString(R.string.dia26),
                getResources().getString(R.string.dia27),
                getResources().getString(R.string.dia28),
                getResources().getString(R.string.dia29),
                getResources().getString(R.string.dia30),
                getResources().getString(R.string.dia31)
        };

        // The chosen profile id is spliced into the name key: id 2 reads "Usuario2Nombre". When no
        // id is stored, the default text is spliced in instead.
        usuarioElegido = preferencias.getString("UsuarioElegido", "No se ha encontrado");
        nombreUsuario = preferencias.getString("Usuario" + usuarioElegido + "Nombre", "No se ha encontrado");

        imagen[1].setImageResource(cartas[1]);

        /*Así decidimos sobre el dato que nos interesa sobre la carta del día*/

        int dia = this.dia;

        //solo hay 22 cartas: los días mayores se reducen sumando sus cifras
        if(dia > 22) {
            // 29 gives 2 + 9 = 11 and 31 gives 3 + 1 = 4. Days 23 to 31 all land between 3 and 11,
            // so one pass keeps the index within 1 to 22.
            dia = dia / 10 + dia %10;
        }

        // Compares the localized Idioma string; if it matches neither value, the header keeps its
        // layout text. Both branches use this.dia, the real date: on the 14th, Spanish shows "14
        // de" plus the month name, and English shows the month name plus dias[14].
        if(getResources().getString(R.string.Idioma).equals("Español")){
            txtCabeceraDia.setText(this.dia + " de " + meses[mes]);
        } else if(getResources().getString(R.string.Idioma).equals("English")){
            txtCabeceraDia.setText(meses[mes] + " " + dias[this.dia]);
        }

        // From here every lookup uses the reduced card number, so on the 29th every card view
        // shows card 11.
        txtCabecera[1].setText(nombresS[dia]);
        // The info text is the same fixed string for every card.
        txtInfo[1].setText(getResources().getString(R.string.Suelta12));
        imagen[1].setImageResource(cartas[dia]);
        // The opportunity text goes to the first shown text view and the caution text to the
        // second.
        txtMostrar[1].setText(oportunidad[dia]);
        txtMostrar[2].setText(cuidado[dia]);
        txtInfoCarta[1].setText(nombresS[dia]);


        // The card's row gives how many stars to fill in each of the five rating rows, and e[0] is
        // always 0 and ignored. For card 1 the row is {0,3,5,5,4,5}: three stars in row 1, five in
        // row 2, and so on.
        int e [] = estrelllas [dia];

        int n1, n2, n3, n4, n5;

        n1 = e [1];
        n2 = e [2];
        n3 = e [3];
        n4 = e [4];
        n5 = e [5];

        // Fills the first n stars of a row, columns 1 to n. Every count in the table is between 1
        // and 5, matching the five star views per row. Stars past the count are not touched and
        // keep the image the layout gives them.
        for(int i = 1; i<=n1; i++){
            estrellas[1][i].setImageResource(R.drawable.estrella_rellena);
        }

        for(int i = 1; i<=n2; i++){
            estrellas[2][i].setImageResource(R.drawable.estrella_rellena);
        }

        for(int i = 1; i<=n3; i++){
            estrellas[3][i].setImageResource(R.drawable.estrella_rellena);
        }

        for(int i = 1; i<=n4; i++){
            estrellas[4][i].setImageResource(R.drawable.estrella_rellena);
        }

        for(int i = 1; i<=n5; i++){
            estrellas[5][i].setImageResource(R.drawable.estrella_rellena);
        }

    }




    /**
     * Binds every view field that onStart uses. The lifecycle runs it before onStart, so the star
     * grid and the wrapper arrays built there see these views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_fragmento_menu_diario, container, false);

        sendero1 = v.findViewById(R.id.sendero1);

        layout1 = v.findViewById(R.id.layout1);

        layout2 = v.findViewById(R.id.layout2);

        layout3 = v.findViewById(R.id.layout3);

        layout4 = v.findViewById(R.id.layout4);

        layout5 = v.findViewById(R.id.layout5);

        txtCabeceraDia = v.findViewById(R.id.txtCabeceraDia);

        txtCabecera1 = v.findViewById(R.id.txtCabecera1);

        txtInfo1 = v.findViewById(R.id.txtInfo1);

        // The info text and the card-info text start hidden; onStart fills them but never makes
        // them visible.
        txtInfo1.setVisibility(View.GONE);

        imagen1 = v.findViewById(R.id.imagen1342);

        txtInfoCarta1 = v.findViewById(R.id.txtInfoCarta1);

        txtInfoCarta1.setVisibility(View.GONE);

        txtMostrar1 = v.findViewById(R.id.txtMostrar1);

        txtMostrar2 = v.findViewById(R.id.txtMostrar2);

        imageView11 = v.findViewById(R.id.imageView11);

        imageView12 = v.findViewById(R.id.imageView12);

        imageView13 = v.findViewById(R.id.imageView13);

        imageView14 = v.findViewById(R.id.imageView14);

        imageView15 = v.findViewById(R.id.imageView15);

        // Star 1 of rating row 2 is the view with id circulito_v_1, not an imageView-numbered id.
        imageView21 = v.findViewById(R.id.circulito_v_1);

        imageView22 = v.findViewById(R.id.imageView22);

        imageView23 = v.findViewById(R.id.imageView23);

        imageView24 = v.findViewById(R.id.imageView24);

        imageView25 = v.findViewById(R.id.imageView25);

        imageView31 = v.findViewById(R.id.imageView31);

        imageView32 = v.findViewById(R.id.imageView32);

        imageView33 = v.findViewById(R.id.imageView33);

        imageView34 = v.findViewById(R.id.imageView34);

        imageView35 = v.findViewById(R.id.imageView35);

        imageView41 = v.findViewById(R.id.imageView41);

        imageView42 = v.findViewById(R.id.imageView42);

        imageView43 = v.findViewById(R.id.imageView43);

        imageView44 = v.findViewById(R.id.imageView44);

        imageView45 = v.findViewById(R.id.imageView45);

        imageView51 = v.findViewById(R.id.imageView51);

        imageView52 = v.findViewById(R.id.imageView52);

        imageView53 = v.findViewById(R.id.imageView53);

        imageView54 = v.findViewById(R.id.imageView54);

        imageView55 = v.findViewById(R.id.imageView55);

        usuario = v.findViewById(R.id.usuario);

        imagenUsuario = v.findViewById(R.id.imagenUsuario);

        btVolver = v.findViewById(R.id.btVolver);


        botonRetroceder = v.findViewById(R.id.botonRetroceder);

        inicio = v.findViewById(R.id.inicio);
        perfiles = v.findViewById(R.id.perfiles);
        informacion = v.findViewById(R.id.informacion);

        return v;
    }


}
