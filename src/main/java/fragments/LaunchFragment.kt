package fragments

import androidx.fragment.app.Fragment

/**
 * The launch screen.
 */
class LaunchFragment : Fragment()
