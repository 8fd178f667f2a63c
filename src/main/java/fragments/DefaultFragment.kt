package fragments

import androidx.fragment.app.Fragment

/**
 * The home screen.
 */
class DefaultFragment : Fragment()
