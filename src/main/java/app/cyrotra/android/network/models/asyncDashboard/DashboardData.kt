package app.cyrotra.android.network.models.asyncDashboard

/**
 * The dashboard: its sections in the server's order.
 */
class DashboardData : ArrayList<DashboardDataItem>()
