package com.valsarex.kabbalah.onboarding.introducedatos.fragmentos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valsarex.kabbalah.R;

/**
 * Tercera página de MainIntroduceDatos: la fecha de nacimiento.
 */
public class FragmentoDatos3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragmento_datos3, container, false);
    }
}
