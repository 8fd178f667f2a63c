package app.cyrotra.android.network.models.asyncDashboard

/**
 * One dashboard section; enable is 1 when the section is shown.
 */
data class DashboardDataItem(
    val item_type: String? = null,
    val enable: Int? = null,
    val label: String? = null,
    val position: String? = null,
    val style: Style? = null,
    val value: Any? = null
)
