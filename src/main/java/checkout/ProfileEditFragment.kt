package checkout

import androidx.fragment.app.Fragment

/**
 * The profile editor, opened from the checkout with its flags as arguments.
 */
class ProfileEditFragment : Fragment()
