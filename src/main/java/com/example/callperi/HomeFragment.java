package com.example.callperi;

import androidx.fragment.app.Fragment;

/**
 * The home tab of HomeActivity's bottom navigation: shows fragment_home.
 */
public class HomeFragment extends Fragment {

    public HomeFragment() {
        super(R.layout.fragment_home);
    }
}
