/*
 * Wraps one Context and exposes it as a read-only property.
 */
package provider

import android.content.Context

class ContextProvider(val context: Context)
