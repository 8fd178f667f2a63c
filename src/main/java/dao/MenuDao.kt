/*
 * Marker interface for menu data access; it declares no queries.
 */
package dao

interface MenuDao
