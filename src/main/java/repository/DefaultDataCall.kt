/*
 * Loads the default data at the given path through the repository's api, with buildQuery's
 * no-argument query.
 */
package repository

class DefaultDataCall(private val repository: SplashRepository,
                      private val path: String){
    suspend operator fun invoke() =
        repository.api.defaultData(
            path,
            repository.buildQuery()
        )
}
