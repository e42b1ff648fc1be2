/*
 * Builds the onboarding pager's pages by position. Two positions get their own fragment classes;
 * the other three are plain Fragments that only inflate a layout.
 */
package com.valsarex.kabbalah.onboarding.fragmentos;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valsarex.kabbalah.R;

/**
 * Las cinco páginas de MainOnBoarding, una por punto indicador. La página 3 es FragmentoDescubre,
 * a la que vuelve MainIntroduceDatos con INITIAL_PAGE 3.
 */
public class OnBoardingFragmentAdapter extends FragmentStateAdapter {

    public OnBoardingFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new FragmentoBienvenido();
            case 1:
                // The Fragment(int) constructor inflates the given layout itself, so these pages
                // need no class of their own.
                return new Fragment(R.layout.fragment_onboarding_interesado);
            case 2:
                return new Fragment(R.layout.fragment_onboarding_continuar);
            case 3:
                return new FragmentoDescubre();
        }
        // Position 4, like any position the switch does not match, gets the payment layout.
        return new Fragment(R.layout.fragment_onboarding_pago);
    }

    @Override
    public int getItemCount() {
        return 5;
    }
}
