/*
 * Fetches the async dashboard at the given path through the repository's api, with the query that
 * buildQuery builds from no arguments.
 */
package repository

class AsyncDashboardCall(private val repository: SplashRepository,
                         private val path: String){
    suspend operator fun invoke() =
        repository.api.asyncDashboard(
            path,
            repository.buildQuery()
        )
}
