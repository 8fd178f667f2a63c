/*
 * Registers a user by sending the params map to the given path, with the repository's no-argument
 * buildQuery query.
 */
package repository

class RegisterUserCall(private val repository: AdditionalFieldRepository,
                       private val path: String,
                       private val params: HashMap<String, Any>){
    suspend operator fun invoke() =
        repository.api.registerUser(
            path,
            repository.buildQuery(),
            params
        )
}
