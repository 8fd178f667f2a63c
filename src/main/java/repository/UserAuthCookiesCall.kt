/*
 * Requests auth cookies for the user name, passing the nullable password to the repository's
 * buildQuery as its query argument.
 */
package repository

class UserAuthCookiesCall(private val repository: AdditionalFieldRepository,
                          private val userName: String,
                          private val password: String?){
    suspend operator fun invoke() =
        repository.api.userAuthCookies(
            userName,
            repository.buildQuery(password)
        )
}
