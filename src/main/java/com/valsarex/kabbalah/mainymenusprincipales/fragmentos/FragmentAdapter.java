/*
 * Builds each page fragment of the main screen's ViewPager2 on demand, choosing it by position;
 * getItemCount and the switch together fix the positions at five.
 */
package com.valsarex.kabbalah.mainymenusprincipales.fragmentos;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Las cinco páginas de MainActivity, en el orden de su barra de navegación: diario, oráculo,
 * árbol, compatibilidad y curso.
 */
public class FragmentAdapter extends FragmentStateAdapter {

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new FragmentoMenuDiario();
            case 1:
                return new FragmentoMenuOraculo();
            case 3:
                return new FragmentoMenuCompatibilidad();
            case 4:
                return new FragmentoMenuCurso();
        }
        // Position 2 has no case and ends here, as does any position outside 0 to 4, so every call
        // returns a page.
        return new FragmentoMenuArbol();
    }

    @Override
    public int getItemCount() {
        return 5;
    }
}
