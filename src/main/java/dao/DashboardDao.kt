/*
 * Marker interface for dashboard data access; it declares no queries.
 */
package dao

interface DashboardDao
