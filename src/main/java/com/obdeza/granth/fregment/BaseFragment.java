/*
 * A Fragment subclass that adds nothing of its own.
 */
package com.obdeza.granth.fregment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
