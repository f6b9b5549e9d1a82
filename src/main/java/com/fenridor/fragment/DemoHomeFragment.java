package com.fenridor.fragment;

import androidx.fragment.app.Fragment;

/**
 * Declares no views or fields. Only the no-argument constructor is defined.
 */
public class DemoHomeFragment extends Fragment {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public DemoHomeFragment() {
        // Required empty public constructor
    }
}
