/*
 * Marker interface for page data access; it declares no queries.
 */
package dao

interface PageDao
