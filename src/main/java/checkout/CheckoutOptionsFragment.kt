package checkout

import androidx.fragment.app.Fragment

class CheckoutOptionsFragment : Fragment()
