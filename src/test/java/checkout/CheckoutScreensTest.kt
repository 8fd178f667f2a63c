/*
 * Drives the checkout screens inside the main activity against the rule's shop server: the form,
 * its address and profile editors, the options screen that places the order, the pages list and a
 * dismissible sheet. Screens are swapped into the activity's container with show. Clicks drain the
 * main looper so that their navigation runs, and waitFor polls until answers from background calls
 * arrive. All screens share one CheckoutViewModel scoped to the activity, so tests set addresses
 * and fields on it before showing a screen and read the results back from it.
 */
package checkout

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cyrotra.android.R
import app.cyrotra.android.network.models.checkoutFields.CustomCheckoutField
import app.cyrotra.android.network.models.userProfile.Billing
import app.cyrotra.android.network.models.userProfile.Shipping
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import fragments.DefaultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServerRule

@RunWith(RobolectricTestRunner::class)
class CheckoutScreensTest {
    /**
     * The server rule runs first so that its address is in place before the compose rule and the
     * activity start.
     */
    @get:Rule(order = 0) val shop = ShopServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    // Started once the rules run, so that the app talks to the stand-in shop server; the tests begin on its home screen.
    private val activity by lazy {
        // Waiting for DefaultFragment ensures the launch flow has finished before a test replaces
        // the container.
        shop.mainActivity().setup().get().also { waitFor { it.supportFragmentManager.findFragmentById(R.id.container) is DefaultFragment } }
    }
    /**
     * Scoped to the activity, so every checkout fragment gets this same instance.
     */
    private val checkout by lazy { ViewModelProvider(activity)[CheckoutViewModel::class.java] }
    private val billing = Billing("Ann", "Lee", "ann@example.org", "555", "DE", "Main St 1", "Berlin", "BE", "10115")
    private val shipping = Shipping("Ann", "Lee", "DE", "Side St 2", "Berlin", "BE", "10117")

    private fun show(fragment: Fragment) = fragment.also {
        // commitNow makes the fragment's view exist on return, so view lookups right after show
        // succeed.
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, it).commitNow()
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    private fun click(id: Int) {
        shown().requireView().findViewById<View>(id).performClick()
        // Idling runs what the click posted, such as a fragment transaction, before the test
        // inspects the result.
        ShadowLooper.idleMainLooper()
    }

    private fun <T : View> view(id: Int): T = shown().requireView().findViewById(id)

    // The calls run on their own threads: wait for their answers to reach the main thread.
    private fun waitFor(done: () -> Boolean) {
        // 200 rounds of 25 ms give about five seconds before the wait fails.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun continueFocusesFirstEmptyFieldThenOpensOptions() {
        // Billing lacks a phone and a city, and shipping lacks a state; the form reports the phone
        // first.
        checkout.billing = billing.copy(phone = "", city = null)
        checkout.shipping = shipping.copy(state = "")
        val form = show(CheckoutFragment().apply { arguments = bundleOf("radio_default_selection" to true) }) as CheckoutFragment
        assertSame(checkout, form.checkoutViewModel())
        assertEquals("Main St 1", view<TextView>(R.id.tv_address).text.toString())
        click(R.id.btn_continue)
        assertEquals("Enter phone number", view<TextView>(R.id.tv_phone).error)
        assertTrue(view<TextView>(R.id.tv_phone).isFocused)
        // With billing complete, the next blocker is the shipping state, and the form stays shown.
        checkout.billing = billing
        click(R.id.btn_continue)
        assertEquals("Enter shipping state", view<TextView>(R.id.tv_shipping_state).error)
        assertSame(form, shown())
        checkout.shipping = shipping
        click(R.id.btn_continue)
        // With both addresses complete, continue sets sameAddress and opens the options screen.
        assertTrue(checkout.sameAddress.get())
        assertTrue(shown() is CheckoutOptionsFragment)
    }

    @Test
    fun radioFlipsSelectionAndEditorsGetTheFlags() {
        val form = show(CheckoutFragment().apply { arguments = bundleOf("from_cart_screen" to true) }) as CheckoutFragment
        // The Compose radio is the only selectable node; clicking it selects it and flips
        // radioDefaultSelection to true.
        compose.onNode(isSelectable()).performClick().assertIsSelected()
        assertTrue(form.radioDefaultSelection)
        click(R.id.btn_edit_address)
        // Bundles are compared through toString because Bundle does not define equals; both
        // editors must receive all four flags.
        val flags = bundleOf("from_cart_screen" to true, "update_profile_in_checkout" to false,
            "radio_default_selection" to true, "is_edit_address" to true).toString()
        assertTrue(shown() is AddressFormFragment)
        assertEquals(flags, shown().arguments.toString())
        // Pops the address editor so that the profile button is on the shown checkout form again.
        activity.supportFragmentManager.popBackStackImmediate()
        click(R.id.btn_edit_profile)
        assertTrue(shown() is ProfileEditFragment)
        assertEquals(flags, shown().arguments.toString())
    }

    @Test
    fun addressFormEditsTheCheckoutAddress() {
        checkout.billing = billing
        val custom = CustomCheckoutField()
        // A custom field added to the view model appears in the address form as an extra EditText.
        checkout.customFields.add(custom)
        show(CheckoutFragment())
        click(R.id.btn_edit_address)
        assertEquals("Edit address", view<TextView>(R.id.tv_form_title).text.toString())
        val city = view<TextInputLayout>(R.id.til_city)
        assertEquals("Enter billing city", city.hint)
        assertEquals("Berlin", city.editText!!.text.toString())
        city.editText!!.setText("Hamburg")
        view<TextInputLayout>(R.id.til_phone).editText!!.setText("777")
        // The custom field's EditText is the second-last child of the form layout.
        view<ViewGroup>(R.id.ll_address_form).run { getChildAt(childCount - 2) as EditText }.setText("gift")
        click(R.id.btn_save_address)
        // Saving writes the edited city and phone into the view model's billing and the custom
        // text into the field's userInput, and the shown screen's city then reads Hamburg.
        assertEquals(billing.copy(city = "Hamburg", phone = "777"), checkout.billing)
        assertEquals("gift", custom.userInput)
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast())
        assertEquals("Hamburg", view<TextView>(R.id.tv_city).text.toString())
    }

    @Test
    fun dismissingTheSheetTellsItsListener() {
        var dismissed = 0
        // The listener counts its calls, so a single dismiss must produce exactly one.
        val sheet = DismissibleSheet().apply { listener = DismissListener { dismissed++ } }
        sheet.show(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        sheet.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(1, dismissed)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun pagesListShowsTheServersPagesInMenuOrder() {
        val pages = show(PagesFragment()) as PagesFragment
        // The progress bar hides once the call has finished, whether it succeeded or failed.
        waitFor { pages.binding().progressBar.visibility == View.GONE }
        val list = view<RecyclerView>(R.id.rv_pages)
        // Pages arrive in menu order, so 41 precedes 40.
        assertEquals(listOf("41", "40"), pages.pages.map { "${it.id}" })
        assertEquals("Privacy policy", (list.getChildAt(0) as TextView).text.toString())
        // With the server shut down, the same screen shows a failure row instead of pages.
        shop.server.shutdown()
        val failed = show(PagesFragment()) as PagesFragment
        waitFor { failed.binding().progressBar.visibility == View.GONE }
        assertEquals("The pages could not be loaded", (view<RecyclerView>(R.id.rv_pages).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun optionsPlaceTheOrderWithTheCheckoutsAddresses() {
        checkout.billing = billing
        checkout.shipping = shipping
        checkout.sameAddress.set(true)
        show(CheckoutOptionsFragment())
        // The options screen's root view is the TextView that shows the outcome.
        val text = shown().requireView() as TextView
        waitFor { text.text.isNotEmpty() }
        assertEquals("Order #501 placed", text.text.toString())
        // Takes recorded requests until the first POST, which is the order, and parses its JSON
        // body.
        val order = JsonParser.parseString(generateSequence { shop.server.takeRequest() }.first { it.method == "POST" }.body.readUtf8()).asJsonObject
        // sameAddress is true, so the order's shipping carries the billing street "Main St 1"
        // rather than "Side St 2".
        assertEquals("Main St 1", order["shipping"].asJsonObject["address_1"].asString)
        // Points the app at a path with no route, so the server's error message is appended to the
        // failure text.
        System.setProperty("shop.server", shop.server.url("/elsewhere").toString())
        show(CheckoutOptionsFragment())
        val failed = shown().requireView() as TextView
        waitFor { failed.text.startsWith("The shop could not place the order: ") }
        assertTrue(failed.text.endsWith("No route was found matching the URL and request method."))
    }
}
