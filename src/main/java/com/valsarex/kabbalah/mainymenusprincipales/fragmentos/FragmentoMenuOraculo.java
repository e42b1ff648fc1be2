/*
 * Shows two oracle entries whose look depends on a stored subscription flag. onCreateView binds
 * two images and their two lock icons. Each onStart reads the "Suscripcion" preference and sets
 * their alpha, dimming the images and showing the locks unless the value is exactly "Activada".
 */
package com.valsarex.kabbalah.mainymenusprincipales.fragmentos;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.valsarex.kabbalah.R;

public class FragmentoMenuOraculo extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public FragmentoMenuOraculo() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentoMenuOraculo.
     */
    public static FragmentoMenuOraculo newInstance(String param1, String param2) {
        FragmentoMenuOraculo fragment = new FragmentoMenuOraculo();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The params stay null when the fragment was not built through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    ImageView imagenSiNoPorque, imagenSiNoPorqueParaque, candadoSiNoPorque, candadoSiNoPorqueParaque;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_fragmento_menu_oraculo, container, false);

        // Bound here for onStart, which the lifecycle runs after this method.
        imagenSiNoPorque = v.findViewById(R.id.imagenSiNoPorque);

        imagenSiNoPorqueParaque = v.findViewById(R.id.imagenSiNoPorqueParaque);

        candadoSiNoPorque = v.findViewById(R.id.candadoSiNoPorque);

        candadoSiNoPorqueParaque = v.findViewById(R.id.candadoSiNoPorqueParaque);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        final SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(getContext());

        preferencias.edit();

        //Buscador de suscripción

        String suscripcion = preferencias.getString("Suscripcion", "Error");

        // The locked look is applied first on every start: images at alpha 152 of 255, about 60
        // percent, and locks fully opaque. A subscription that is no longer active therefore shows
        // as locked on the next start.
        imagenSiNoPorque.setImageAlpha(152);

        imagenSiNoPorqueParaque.setImageAlpha(152);

        candadoSiNoPorque.setImageAlpha(255);

        candadoSiNoPorqueParaque.setImageAlpha(255);

        // The default "Error" for a missing key, or any other value, keeps the locked look. When
        // unlocked, the images become opaque and the locks go to alpha 0, invisible but still laid
        // out.
        if(suscripcion.equals("Activada")){
            imagenSiNoPorque.setImageAlpha(255);

            imagenSiNoPorqueParaque.setImageAlpha(255);

            candadoSiNoPorque.setImageAlpha(0);

            candadoSiNoPorqueParaque.setImageAlpha(0);
        }



    }

}
