package com.valsarex.kabbalah.onboarding.introducedatos.fragmentos;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Las tres páginas de MainIntroduceDatos: nombre, apellidos y fecha de nacimiento. Los ids de
 * página son los de por defecto, así FragmentoDatos2 las encuentra por las etiquetas f0, f1 y f2.
 */
public class IntroduceDatosFragmentAdapter extends FragmentStateAdapter {

    public IntroduceDatosFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 and 1 gives FragmentoDatos3. The count and the default
        // getItemId must stay as they are, since FragmentoDatos3 finds the other pages by tag.
        switch (position) {
            case 0:
                return new FragmentoDatos1();
            case 1:
                return new FragmentoDatos2();
        }
        return new FragmentoDatos3();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
