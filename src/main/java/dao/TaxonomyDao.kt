/*
 * An empty interface; dao.SharedState is the shown class that implements it.
 */
package dao

interface TaxonomyDao
