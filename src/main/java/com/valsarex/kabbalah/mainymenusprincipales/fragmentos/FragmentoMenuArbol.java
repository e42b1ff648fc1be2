/*
 * Shows a tree menu in which the Mission and Gifts entries are dimmed and padlocked unless a
 * stored subscription flag is active. onCreateView inflates the layout and caches eight image
 * views. onStart runs after it, and again each time the fragment comes back on screen; it reads
 * the default shared preferences and sets those views' alphas. Only the mission and gifts pairs
 * are changed, while the crisis and karma views keep the look the layout gives them.
 */
package com.valsarex.kabbalah.mainymenusprincipales.fragmentos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.valsarex.kabbalah.R;

public class FragmentoMenuArbol extends Fragment {


    // Parametro 1 y Parametro 2 Fragmento Menu Arbol
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // Parametros
    private String mParam1;
    private String mParam2;


    final Context contexto = this.getContext();

    ImageView imagenMision;
    ImageView candadoMision;
    ImageView imagenDones;
    ImageView candadoDones;
    ImageView imagenCrisis;
    ImageView candadoCrisis;
    ImageView imagenKarma;
    ImageView candadoKarma;


    public FragmentoMenuArbol() {

    }
    /**
     * Packs both strings into the arguments Bundle, which the framework keeps across recreation;
     * onCreate reads them back under the same two keys.
     */
    public static FragmentoMenuArbol newInstance(String param1, String param2 ) {
        FragmentoMenuArbol fragment = new FragmentoMenuArbol();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate (Bundle savedInstaceStat){

        super.onCreate(savedInstaceStat);
        // Arguments are null when the fragment is built with the bare constructor, and then both
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragmento_menu_arbol, container, false);

        // onStart dereferences these fields, and the lifecycle always runs onCreateView before
        // onStart.
        imagenMision = (ImageView) view.findViewById(R.id.imagenMision);
        imagenDones = (ImageView) view.findViewById(R.id.imagenDones);
        imagenCrisis = (ImageView) view.findViewById(R.id.imagenCrisis);
        imagenKarma = (ImageView) view.findViewById(R.id.imagenKarma);

        candadoMision = (ImageView) view.findViewById(R.id.candadoMision);
        candadoDones = (ImageView) view.findViewById(R.id.candadoDones);
        candadoCrisis = (ImageView) view.findViewById(R.id.candadoCrisis);
        candadoKarma = (ImageView) view.findViewById(R.id.candadoKarma);

        return view;
    }



    @Override
    public void onStart() {

        super.onStart();

        // Shared Preference
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedPref.edit();


        // Imagenes de Misión y Dones

        imagenMision.setImageAlpha(152);
        // The locked look is applied first on every start, so a lapsed subscription relocks on the
        // next visit: 152 of 255 draws the picture at about 60% opacity and the padlock fully
        // opaque.
        imagenDones.setImageAlpha(152);

        candadoMision.setImageAlpha(255);
        candadoDones.setImageAlpha(255);



        // A missing key yields "Error", so only the exact value "Activada" unlocks, restoring full
        // opacity and hiding the padlock with alpha 0.
        if(sharedPref.getString("Suscripcion", "Error").equals("Activada")){

            imagenMision.setImageAlpha(255);
            imagenDones.setImageAlpha(255);

            candadoMision.setImageAlpha(0);
            candadoDones.setImageAlpha(0);

        }


    }

}
